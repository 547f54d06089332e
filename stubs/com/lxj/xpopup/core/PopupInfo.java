// Stand-in for XPopup (com.lxj.xpopup, not served by the registry): the options XPopup.Builder sets on a popup.
package com.lxj.xpopup.core;

import android.graphics.Rect;
import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

import java.util.ArrayList;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean autoDismiss = true;
    public Boolean hasShadowBg = true;
    public Boolean hasBlurBg = false;
    public View atView;
    public PopupAnimation popupAnimation;
    public int maxWidth, maxHeight;
    public int popupWidth, popupHeight;
    /** Corner radius of the card a centre popup's theme draws behind its layout; 0 draws none. */
    public float borderRadius;
    public Boolean autoOpenSoftInput = false;
    public XPopupCallback xPopupCallback;
    public Boolean isMoveUpToKeyboard = true;
    public PopupPosition popupPosition;
    public Boolean hasStatusBar = true;
    public int navigationBarColor;
    /** >0 light, <0 dark, 0 unset. */
    public int isLightNavigationBar, isLightStatusBar;
    public int offsetX, offsetY;
    public Boolean enableDrag = true;
    public boolean isCenterHorizontal;
    public boolean isRequestFocus = true;
    public boolean autoFocusEditText = true;
    public boolean isClickThrough;
    public boolean isTouchThrough;
    public boolean isDarkTheme;
    public boolean isThreeDrag;
    public boolean isDestroyOnDismiss;
    /** Shown as a view over the activity rather than in a dialog window (this stand-in always does so). */
    public boolean isViewMode;
    public int shadowBgColor;
    public int animationDuration = -1;
    /** Touches inside these window rects do not dismiss the popup. */
    public ArrayList<Rect> notDismissWhenTouchInside;
}
