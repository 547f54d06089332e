// Stand-in for XPopup's com.lxj.xpopup.widget.PartShadowContainer (XPopup is not served by the registry): the
// shadowed area of a part-shadow popup; a tap in it beside the content (and beside notDismissWhenTouchInside)
// goes to its OnClickOutsideListener.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.OnClickOutsideListener;

public class PartShadowContainer extends FrameLayout {
    public PopupInfo popupInfo;
    private OnClickOutsideListener listener;

    public PartShadowContainer(Context context) {
        this(context, null);
    }

    public PartShadowContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClickOutsideListener(OnClickOutsideListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
            int x = (int) event.getRawX(), y = (int) event.getRawY();
            Rect rect = new Rect();
            View content = getChildAt(0);
            boolean inside = content != null && content.getGlobalVisibleRect(rect) && rect.contains(x, y);
            if (popupInfo != null && popupInfo.notDismissWhenTouchInside != null) {
                for (Rect r : popupInfo.notDismissWhenTouchInside) inside |= r.contains(x, y);
            }
            if (!inside) listener.onClickOutside();
        }
        return true;
    }
}
