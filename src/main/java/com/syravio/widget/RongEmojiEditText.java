/*
 * An AppCompatEditText that attaches an EmojiSpanHelper.EmojiTextWatcher in every constructor, so
 * that helper processes each text change.
 */
package com.syravio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.syravio.R;
import com.syravio.im.EmojiSpanHelper;

public class RongEmojiEditText extends AppCompatEditText {

    public final void initAttributes(AttributeSet attrs) {
        Context context = getContext();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Emojicon);
        a.recycle();

        // The current text, including any set from XML attributes, is set again before the watcher
        // is attached, so the watcher does not see this call.
        setText(getText());
        addTextChangedListener(new EmojiSpanHelper.EmojiTextWatcher(this));
    }

    public RongEmojiEditText(Context context) {
        super(context);

        addTextChangedListener(new EmojiSpanHelper.EmojiTextWatcher(this));

    }

    public RongEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);

    }

    public RongEmojiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

}
