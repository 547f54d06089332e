// Stand-in for XPopup (com.lxj.xpopup, not served by the registry): a tap in a part-shadow popup's shadow.
package com.lxj.xpopup.interfaces;

public interface OnClickOutsideListener {
    void onClickOutside();
}
