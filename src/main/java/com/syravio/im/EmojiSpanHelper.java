/*
 * Replaces emoji code points found in EmojiRegistry's resource map with drawable-backed spans, so
 * they render as images inside text. createEmojiText copies a string into a new
 * SpannableStringBuilder, while applyEmojiSpans and applyEmojiSpansWithSize add spans to an
 * existing Spannable in place. Both walk UTF-16 units, join surrogate pairs into code points and
 * skip any emoji followed by U+200D. Each EmojiImageSpan loads its drawable and sizes it from the
 * font height and the shared static density, which it fills lazily. EmojiTextWatcher reruns
 * createEmojiText on an EditText whenever newly entered text contains a mapped emoji.
 */
package com.syravio.im;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ReplacementSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.syravio.base.MainApp;

import java.lang.ref.WeakReference;
import java.util.Map;

import app.common.EmojiRegistry;

import timber.log.Timber;

public abstract class EmojiSpanHelper {
    /**
     * Shared display density in pixels per dp. It stays 0 until set here or by the first
     * EmojiImageSpan, which then reads it from the application's display metrics.
     */
    public static float density;

    public static float getDensity() {
        return density;
    }

    public static void setDensity(float change) {
        density = change;
    }

    /**
     * Returns a new SpannableStringBuilder holding text, with an EmojiImageSpan over each mapped,
     * standalone code point; the input string is left untouched. fontHeightInPx is passed to each
     * span, and 0 selects its default size.
     */
    public static CharSequence createEmojiText(String text, float fontHeightInPx) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Map<Integer, Integer> codePointToResId = EmojiRegistry.getEmojiResMap();
        // High surrogates are skipped and handled when the loop reaches the following low
        // surrogate, so a pair is spanned once, from i - 1 to i + 1. A lone low surrogate at index
        // 0 or after a non-high char is skipped, and so is a high surrogate at the end.
        for (int i = 0; i < text.length(); i++) {
            int codePoint;
            if (Character.isHighSurrogate(text.charAt(i))) {
                continue;
            }
            if (Character.isLowSurrogate(text.charAt(i))) {
                if (i <= 0) {
                    continue;
                }
                char high = text.charAt(i - 1);
                if (!Character.isSurrogatePair(high, text.charAt(i))) {
                    continue;
                }
                codePoint = Character.toCodePoint(high, text.charAt(i));
                if (codePointToResId != null && codePointToResId.containsKey(codePoint)
                        && isStandaloneEmoji(text, i)) {
                    // For "a" followed by a surrogate-pair emoji, i is 2 when the pair is found,
                    // and the span covers indices 1 to 3, both UTF-16 units.
                    builder.setSpan(new EmojiImageSpan(codePoint, fontHeightInPx), i - 1, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                // A BMP character is its own code point and gets a one-unit span.
                codePoint = text.charAt(i);
                if (codePointToResId != null && codePointToResId.containsKey(codePoint)
                        && isStandaloneEmoji(text, i)) {
                    builder.setSpan(new EmojiImageSpan(text.charAt(i), fontHeightInPx), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        return builder;
    }

    /**
     * Same as applyEmojiSpansWithSize with 0, which makes each span use the density-based default
     * shrink instead of a font height.
     */
    public static void applyEmojiSpans(Spannable spannable) {
        applyEmojiSpansWithSize(spannable, 0f);
    }

    /**
     * Walks the Spannable with the same surrogate handling as createEmojiText, but sets spans on
     * the given object rather than on a copy.
     */
    public static void applyEmojiSpansWithSize(Spannable spannable, float fontHeightInPx) {
        Map<Integer, Integer> codePointToResId = EmojiRegistry.getEmojiResMap();
        for (int i = 0; i < spannable.length(); i++) {
            int codePoint;
            if (Character.isHighSurrogate(spannable.charAt(i))) {
                continue;
            }
            if (Character.isLowSurrogate(spannable.charAt(i))) {
                if (i <= 0) {
                    continue;
                }
                char high = spannable.charAt(i - 1);
                if (!Character.isSurrogatePair(high, spannable.charAt(i))) {
                    continue;
                }
                codePoint = Character.toCodePoint(high, spannable.charAt(i));
                if (codePointToResId != null && codePointToResId.containsKey(codePoint)
                        && isStandaloneEmoji(spannable, i)) {
                    spannable.setSpan(
                            new EmojiImageSpan(codePoint, fontHeightInPx),
                            i - 1,
                            i + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                }
            } else {
                codePoint = spannable.charAt(i);
                if (codePointToResId != null && codePointToResId.containsKey(codePoint)
                        && isStandaloneEmoji(spannable, i)) {
                    spannable.setSpan(
                            new EmojiImageSpan(spannable.charAt(i), fontHeightInPx),
                            i,
                            i + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                }
            }
        }
    }

    /**
     * Returns true as soon as any code point, joined from surrogate pairs as in createEmojiText,
     * is a key in the emoji map; there is no standalone check. Null text or a null map gives
     * false.
     */
    public static boolean containsEmoji(String text) {
        Map<Integer, Integer> codePointToResId = EmojiRegistry.getEmojiResMap();
        if (text == null) {
            return false;
        }
        char[] c = text.toCharArray();
        for (int i = 0, len = c.length; i < len; i++) {
            int codePoint;
            if (Character.isHighSurrogate(c[i])) {
                continue;
            }
            if (Character.isLowSurrogate(c[i])) {
                if (i <= 0) {
                    continue;
                }
                char high = c[i - 1];
                if (!Character.isSurrogatePair(high, c[i])) {
                    continue;
                }
                codePoint = Character.toCodePoint(high, c[i]);
            } else {
                codePoint = c[i];
            }
            if (codePointToResId != null && codePointToResId.containsKey(codePoint)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Draws one emoji drawable in place of its characters. getSize reports the drawable's bounds
     * as the glyph size, and draw paints it aligned to the bottom of the line.
     */
    public static class EmojiImageSpan extends ReplacementSpan {

        public WeakReference<Drawable> drawableRef;
        public Drawable drawable;

        /**
         * Leaves drawable null when the context or map is missing, when the code point is not
         * mapped or when loading throws.
         */
        public EmojiImageSpan(int codePoint, float textSize) {
            Map<Integer, Integer> emojiResMap = EmojiRegistry.getEmojiResMap();
            Context context = MainApp.getInstance().getApplicationContext();
            if (getDensity() == 0f) {
                setDensity(context.getResources().getDisplayMetrics().density);
            }
            if (context == null || emojiResMap == null) {
                return;
            }

            if (emojiResMap.containsKey(codePoint)) {
                try {
                    drawable = ContextCompat.getDrawable(context, emojiResMap.get(codePoint));
                } catch (Exception e) {
                    Timber.i("EmojiImageSpan NotFoundException:" + e);
                    return;
                }

                // The offset is added to both intrinsic dimensions. With density 3, textSize 0
                // gives offset -12, so a 72 px drawable becomes 60; textSize 48 gives 48 - 63 =
                // -15, so it becomes 57. Negative results are clamped to 0 by setBounds below.
                int offset;
                if (textSize == 0f) {
                    offset = -(int) (getDensity() * 4);
                } else {
                    offset = (int) (textSize - getDensity() * 21);
                }
                int width = drawable.getIntrinsicWidth() + offset;
                int height = drawable.getIntrinsicHeight() + offset;
                drawable.setBounds(0, 0, Math.max(width, 0), Math.max(height, 0));
            }
        }

        /**
         * Reads the weak reference first. If it is empty, it refills it from loadDrawable, which
         * returns the strongly held drawable field.
         */
        public final Drawable getCachedDrawable() {
            Drawable d = null;
            if (drawableRef != null) {
                d = drawableRef.get();
            }
            if (d == null) {
                d = loadDrawable();
                drawableRef = new WeakReference<>(d);
            }
            return d;
        }

        public Drawable loadDrawable() {
            return drawable;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text,
                           int start, int end,
                           Paint.FontMetricsInt fm) {
            Drawable d = getCachedDrawable();
            Rect rect = d.getBounds();

            // Sets the font metrics so the line reserves the drawable's full height above the
            // baseline and nothing below it. The returned advance is the right edge of the bounds,
            // which is the sized width.
            if (fm != null) {
                fm.ascent = -rect.bottom;
                fm.descent = 0;

                fm.top = fm.ascent;
                fm.bottom = 0;
            }

            return rect.right;
        }

        @Override
        public void draw(@NonNull Canvas canvas,
                         CharSequence text,
                         int start, int end,
                         float x, int top, int y, int bottom,
                         @NonNull Paint paint) {
            Drawable b = getCachedDrawable();
            canvas.save();
            // Moves the drawable up from the line bottom by its own height plus one density unit.
            // With bottom 100, bounds bottom 57 and density 3, transY is 40.
            int transY = (int) (bottom - b.getBounds().bottom - getDensity());
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Returns false only when the next UTF-16 unit is U+200D, the zero-width joiner, so parts of
     * joined emoji sequences stay plain text; the last index always counts as standalone. For a
     * surrogate pair, index is the low surrogate, so the check looks past the pair.
     */
    public static boolean isStandaloneEmoji(CharSequence text, int index) {
        if (index >= text.length() - 1) {
            return true;
        }
        return text.charAt(index + 1) != 0x200D;
    }

    /**
     * Attach to one EditText; the watcher holds the view only weakly.
     */
    public static class EmojiTextWatcher implements TextWatcher {

        public int start;
        public int count;
        public boolean selfChange;
        public WeakReference<EditText> editTextWeakReference;

        public EmojiTextWatcher(EditText editText) {
            editTextWeakReference = new WeakReference<>(editText);
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Records where the change began and how many units were inserted, so afterTextChanged
            // reads only the new text.
            start = i;
            count = i2;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (selfChange || editTextWeakReference == null || editTextWeakReference.get() == null) {
                return;
            }

            int selectionEnd = editTextWeakReference.get().getSelectionStart();
            // Example: pasting a two-unit emoji at position 5 gives start 5 and count 2, so the
            // substring covers 5 to 7.
            String inputString = editable.subSequence(start, start + count).toString();
            boolean hasEmoji = containsEmoji(inputString);
            if (!hasEmoji) {
                return;
            }

            // setText fires this watcher again. selfChange makes that nested call return at once,
            // and it must be reset afterwards so later edits are processed.
            selfChange = true;
            // The whole text is rebuilt, not only the inserted range, using the EditText's own
            // text size as the span height.
            editTextWeakReference.get().setText(
                    EmojiSpanHelper.createEmojiText(editable.toString(), editTextWeakReference.get().getTextSize()), TextView.BufferType.SPANNABLE);
            // Puts the cursor back where it was before setText, clamped between 0 and the new
            // length.
            editTextWeakReference.get().setSelection(Math.min(editTextWeakReference.get().getText().length(), Math.max(0, selectionEnd)));
            selfChange = false;
        }
    }
}
