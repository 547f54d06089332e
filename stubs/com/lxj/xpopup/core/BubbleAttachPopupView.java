// Stand-in for XPopup's com.lxj.xpopup.core.BubbleAttachPopupView (XPopup is not served by the registry): an
// attached popup whose layout draws its own bubble.
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

public class BubbleAttachPopupView extends AttachPopupView {
    public BubbleAttachPopupView(@NonNull Context context) {
        super(context);
    }
}
