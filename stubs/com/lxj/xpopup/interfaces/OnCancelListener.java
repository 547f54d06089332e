// Stand-in for XPopup (com.lxj.xpopup, not served by the registry): the cancel button of a confirm or list popup.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
