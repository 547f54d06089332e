// Stand-in for XPopup (com.lxj.xpopup, not served by the registry): how a popup comes in.
package com.lxj.xpopup.enums;

public enum PopupAnimation { ScaleAlphaFromCenter, TranslateFromLeft, TranslateFromRight, TranslateFromTop, TranslateFromBottom, NoAnimation }
