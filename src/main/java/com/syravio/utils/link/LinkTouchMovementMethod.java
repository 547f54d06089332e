/*
 * Implements press-and-click on touchable spans through one shared instance. Its pressedSpan and
 * pressTime fields carry state from ACTION_DOWN to the later events of the same gesture.
 * findClickableSpan maps a touch point to a span. handleTouchEvent moves the pressed state and the
 * static highlightSpan through DOWN, MOVE, UP and cancel, and tells ISpanTouchFix views whether a
 * span was hit. On UP with no span, performTapClick turns a short tap on selectable text into a
 * plain view click.
 */
package com.syravio.utils.link;

import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.method.Touch;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.qmuiteam.qmui.link.ITouchableSpan;
import com.qmuiteam.qmui.widget.textview.ISpanTouchFix;

import timber.log.Timber;

/**
 * Tracks one pressed ITouchableSpan per gesture and tints it red while held. Events it does not consume
 * go to Touch for scrolling.
 */
public class LinkTouchMovementMethod extends LinkMovementMethod {
    public ITouchableSpan pressedSpan;

    /**
     * Created lazily by getInstance and shared by every widget that uses it, so its press fields
     * belong to whichever gesture is in progress.
     */
    public static LinkTouchMovementMethod instance;

    /**
     * A single span object: setting it on a new range moves it rather than adding a second tint,
     * and clearHighlight finds it by identity.
     */
    public static final ForegroundColorSpan highlightSpan =
            new ForegroundColorSpan(Color.RED);

    /**
     * Time of the last ACTION_DOWN, compared against the long-press timeout in performTapClick.
     */
    public long pressTime = 0;

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new LinkTouchMovementMethod();
        }
        return instance;
    }


    public final boolean performTapClick(TextView widget) {
        // A tap counts only on selectable text with no active selection, and only when UP arrives
        // within the long-press timeout. For example, with a 500 ms timeout, an UP 300 ms after
        // DOWN clicks and an UP 600 ms after does not.
        boolean isClick = widget != null
                && widget.isTextSelectable()
                && !widget.hasSelection()
                && System.currentTimeMillis() - pressTime < ViewConfiguration.getLongPressTimeout();
        if (isClick) {
            widget.performClick();
        }
        return isClick;
    }

    public ITouchableSpan findClickableSpan(TextView textView, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Subtracting the padding and adding the scroll offset turns the view-relative touch point
        // into layout coordinates.
        x -= textView.getTotalPaddingLeft();
        y -= textView.getTotalPaddingTop();

        x += textView.getScrollX();
        y += textView.getScrollY();

        Layout layout = textView.getLayout();
        int line = layout.getLineForVertical(y);
        int off = 0;
        try {
            off = layout.getOffsetForHorizontal(line, x);
            // Touches to the left or right of the line's text are marked with -1 instead of
            // snapping to the nearest character offset.
            if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
                off = -1;
            }

            // A zero-length query returns the spans covering that offset; when several do, the
            // first one returned wins.
            ITouchableSpan[] spans = buffer.getSpans(off, off, ITouchableSpan.class);
            //如果查找到span
            if (spans.length > 0) {
                return spans[0];
            } else {
                return null;
            }
        }catch (IndexOutOfBoundsException e){
            // Offset lookup failures are logged and treated as no span under the finger.
            Timber.e(e);
            return null;
        }
    }

    /**
     * Returning true consumes the event; false lets onTouchEvent pass it on to Touch for
     * scrolling.
     */
    public boolean handleTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        //手指落下
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //记录下时间
            pressTime = System.currentTimeMillis();
            //查找span
            pressedSpan = findClickableSpan(widget, buffer, event);
            if (pressedSpan != null) {
                //设置span的press等于true
                pressedSpan.setPressed(true);
                //对buffer着色
                int _start = buffer.getSpanStart(pressedSpan);
                int _end = buffer.getSpanEnd(pressedSpan);
                //存在span，添加着色
                if(_start >= 0 && _end >=0 && _end > _start) {
                    buffer.setSpan(highlightSpan, _start, _end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // Every branch updates setTouchSpanHit on ISpanTouchFix views, so the flag matches
            // whether this event hit a span.
            if (widget instanceof ISpanTouchFix) {
                //有span，那么当前按压动作是被处理了
                ((ISpanTouchFix) widget).setTouchSpanHit(pressedSpan != null);
            }
            return pressedSpan != null;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            ITouchableSpan touchedSpan = findClickableSpan(widget, buffer, event);
            //如果滑出了按压范围
            if (pressedSpan != null && touchedSpan != pressedSpan) {
                //设置未按压状态
                pressedSpan.setPressed(false);
                // Once the finger leaves the pressed span, it is dropped for the rest of the
                // gesture; moving back onto it does not press it again.
                pressedSpan = null;
                clearHighlight(buffer);
            }
            if (widget instanceof ISpanTouchFix) {
                ((ISpanTouchFix) widget).setTouchSpanHit(pressedSpan != null);
            }
            // MOVE is consumed only while a span stays pressed; otherwise Touch receives it.
            return pressedSpan != null;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            boolean handled = false;
            if (pressedSpan != null) {
                pressedSpan.setPressed(false);
                // onClick runs only if the finger stayed on the same span from DOWN to UP, because
                // MOVE clears pressedSpan otherwise.
                pressedSpan.onClick(widget);
                //单击事件已被响应
                handled = true;
            }
            pressedSpan = null;
            clearHighlight(buffer);
            if (widget instanceof ISpanTouchFix) {
                ((ISpanTouchFix) widget).setTouchSpanHit(handled);
            }
            // When no span was clicked, a short tap falls back to performTapClick.
            return handled || performTapClick(widget);
        } else {
            //其他动作（如取消）
            if (pressedSpan != null) {
                // Cancel and any other action unpress the span, remove the tint and always return
                // false.
                pressedSpan.setPressed(false);
            }
            if (widget instanceof ISpanTouchFix) {
                ((ISpanTouchFix) widget).setTouchSpanHit(false);
            }
            clearHighlight(buffer);
            return false;
        }
    }

    /**
     * 清除高亮
     */
    public final void clearHighlight(Spannable buffer) {
        int start;
        int end;
        start = 0;
        end = buffer.length();
        ForegroundColorSpan[] colorSpans = buffer.getSpans(start, end, ForegroundColorSpan.class);
        if (colorSpans != null && colorSpans.length > 0) {
            for (ForegroundColorSpan colorSpan : colorSpans) {
                // Only the shared highlightSpan is removed; other ForegroundColorSpans in the text
                // stay in place.
                if (colorSpan == highlightSpan) {
                    buffer.removeSpan(colorSpan);
                }
            }
        }
    }

    /**
     * Span handling runs first; Touch gets only the events that handleTouchEvent did not consume.
     */
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        //span未处理，则系统方法处理touch
        return handleTouchEvent(widget, buffer, event) || Touch.onTouchEvent(widget, buffer, event);
    }
}
