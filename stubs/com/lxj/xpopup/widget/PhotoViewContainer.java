// Stand-in for XPopup's com.lxj.xpopup.widget.PhotoViewContainer (XPopup is not served by the registry): the
// image viewer's page area, holding the popup's options.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.PopupInfo;

public class PhotoViewContainer extends FrameLayout {
    public PopupInfo popupInfo;

    public PhotoViewContainer(Context context) {
        this(context, null);
    }

    public PhotoViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPopupInfo(PopupInfo popupInfo) {
        this.popupInfo = popupInfo;
    }
}
