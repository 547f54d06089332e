// Stand-in for XPopup's com.lxj.xpopup.animator.PopupAnimator (XPopup is not served by the registry): moves a
// popup's content in and out; a popup kind that returns one from getPopupAnimator() is animated by it.
package com.lxj.xpopup.animator;

public abstract class PopupAnimator {
    public abstract void animateShow();

    public abstract void animateDismiss();
}
