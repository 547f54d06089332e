package com.syravio.widget;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * Marks a matched keyword in a text; the span keeps the whole text it was found in and leaves the
 * look of the characters unchanged.
 */
public class KeywordSpan extends CharacterStyle {
    public final String content;

    public KeywordSpan(String content) {
        this.content = content;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
    }
}
