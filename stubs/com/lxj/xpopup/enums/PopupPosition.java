// Stand-in for XPopup (com.lxj.xpopup, not served by the registry): where a popup stands beside its anchor, or the side a drawer opens from.
package com.lxj.xpopup.enums;

public enum PopupPosition { Left, Right, Top, Bottom }
