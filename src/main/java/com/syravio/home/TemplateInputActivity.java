/*
 * Shows a text template whose placeholders become tappable spans, lets the user fill each one
 * through a popup input dialog, and returns the finished text to the caller. onCreate reads the
 * template from the launching intent, and linkifyTemplate builds the shared content buffer from
 * it. Each span click opens a dialog, and replaceSpan writes the dialog's answer back into that
 * buffer in place of the span. Submitting is refused while any span still has no value; otherwise
 * buildResultText flattens the buffer to a string that goes back under the "result" extra with
 * RESULT_OK. Cancel finishes without setting a result.
 */
package com.syravio.home;

import com.lxj.xpopup.XPopup;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityDynamicTemplateInputBinding;
import com.syravio.utils.link.JYLinkify;
import com.syravio.widget.dialog.DynamicTemplateInputDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import link.LinkSpan;

public class TemplateInputActivity extends BaseActivity {

    public ActivityDynamicTemplateInputBinding binding;
    /**
     * Single editable buffer that every method here shares: spans are looked up in it, replaced in
     * it and flattened from it. It must be built in onCreate before any click or submit can
     * happen.
     */
    public SpannableStringBuilder content;
    public String template;

    @Override
    public int navigationBarColor() {
        return R.color.navigationBackground;
    }

    /**
     * Every span created here routes its clicks to onSpanClick through this listener. It is set in
     * the field initializer, so it already exists when onCreate builds the spans.
     */
    public OnSpanClickListener spanClickListener = this::onSpanClick;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDynamicTemplateInputBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolBar(binding.toolbar.toolbar);
        binding.toolbar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.lightBackground));
        // A missing or empty template ends the activity at once with no result, before content is
        // built.
        template = getIntent().getStringExtra("template");
        if (TextUtils.isEmpty(template)) {
            finish();
            return;
        }
        // The title is optional; a default label is used when it is absent or empty.
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            binding.toolbar.title.setText("填写文案");
        } else {
            binding.toolbar.title.setText(title);
        }
        content = linkifyTemplate(template);
        binding.contentText.setText(content);
        binding.contentText.enableLinkClick();
        binding.firstText.setOnClickListener(this::onCancel);
        binding.secondText.setOnClickListener(this::onSubmit);
    }

    private void onCancel(View v) {
        finish();
    }

    private void onSubmit(View v) {
        if (hasEmptySpan()) {
            showToast("请填写完整内容！");
            return;
        }
        String result = buildResultText();
        Intent data = new Intent();
        data.putExtra("result", result);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    // Turns every placeholder match into a clickable "(...)" span, dropping the two-character delimiters on each side.
    public final SpannableStringBuilder linkifyTemplate(String text) {
        // Worked trace: for a 12-character text with one match starting at 3 and ending at 10, the
        // prefix text[0,3) is copied first. Then "(" + text[5,8) + ")" is appended and becomes a
        // span. Finally the tail text[10,12) is appended.
        SpannableStringBuilder content = new SpannableStringBuilder();
        Matcher matcher = JYLinkify.TEMPLATE_PATTERN.matcher(text);
        int lastIndex = 0;
        while (matcher.find()) {
            int start = matcher.start();
            // Copies the plain text between the previous match and this one. The first match skips
            // this step because its leading text is copied just below instead.
            if (lastIndex != 0) {
                content.append(text.substring(lastIndex, start));
            }
            lastIndex = matcher.end();
            // This is only true before the first span is appended, because every span adds at
            // least the two parentheses.
            if (content.length() <= 0) {
                content.append(text.substring(0, start));
            }
            int spanStart = content.length();
            String url = "(" + text.substring(start + 2, lastIndex - 2) + ")";
            content.append(url);
            content.setSpan(createSpan(url, null, spanClickListener), spanStart, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // When there is no match at all, content is still empty, so the whole template is returned
        // as plain text with no spans.
        if (content.length() <= 0) {
            return content.append(text);
        }
        return content.append(text.substring(lastIndex));
    }

    public final boolean hasEmptySpan() {
        // Returns true as soon as any span has a null or empty value. Spans start with a null
        // value and only get one through replaceSpan.
        TemplateURLSpan[] spans = content.getSpans(0, content.length(), TemplateURLSpan.class);
        if (spans != null && spans.length > 0) {
            for (TemplateURLSpan span : spans) {
                if (TextUtils.isEmpty(span.value)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Removes the placeholder text of spans that were left unfilled.
    public final String buildResultText() {
        // Example: for "ab(name)cd" with an unfilled span "(name)", the result is "abcd".
        // Pattern.quote makes the parentheses match literally, and replaceFirst removes only the
        // first occurrence of that text in the flattened string.
        TemplateURLSpan[] spans = content.getSpans(0, content.length(), TemplateURLSpan.class);
        String result = content.toString();
        if (spans != null && spans.length > 0) {
            for (TemplateURLSpan span : spans) {
                if (TextUtils.isEmpty(span.value) && !TextUtils.isEmpty(span.text)) {
                    result = result.replaceFirst(Pattern.quote(span.text), "");
                }
            }
        }
        return result;
    }

    public final void applySpanResult(TemplateURLSpan span, String value) {
        replaceSpan(value, span);
    }

    /**
     * Returning true tells TemplateURLSpan.onClick to skip URLSpan's own handling of the url. The
     * hint drops the first "(" and the first ")", so "(name)" shows as "name". The span's current
     * value is passed to the dialog so that an earlier answer is shown again.
     */
    public final boolean onSpanClick(View widget, TemplateURLSpan span) {
        String hint;
        if (TextUtils.isEmpty(span.text)) {
            hint = "请输入内容";
        } else {
            hint = span.text.replaceFirst(Pattern.quote("("), "").replaceFirst(Pattern.quote(")"), "");
        }
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(new DynamicTemplateInputDialog(this, span.value, hint, result -> applySpanResult(span, result)))
                .show();
        return true;
    }

    /**
     * Spans that are not marked filled and have no value are drawn in one color, and all other
     * spans in another, always underlined. linkColor is set before super.updateDrawState, which
     * applies it to the paint.
     */
    public TemplateURLSpan createSpan(String url, String value, OnSpanClickListener listener) {
        return new TemplateURLSpan(url, value, listener) {

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.linkColor = ContextCompat.getColor(TemplateInputActivity.this, (!filled && TextUtils.isEmpty(value)) ? R.color.toolbarSubTitleTv : R.color.color_F6405C);
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }

        };
    }

    /**
     * Swaps the clicked span's characters for the typed text and attaches a fresh span that keeps
     * the original placeholder text, so later clicks still derive the same hint. A start or end of
     * -1 means the span is no longer in content, and then nothing changes. The view is given the
     * buffer again so the new text and colors show.
     */
    public final void replaceSpan(String text, TemplateURLSpan newSpan) {
        int start = content.getSpanStart(newSpan);
        int end = content.getSpanEnd(newSpan);
        if (start != -1 && end != -1) {
            content.delete(start, end);
            content.insert(start, text);
            content.setSpan(createSpan(newSpan.text, text, spanClickListener), start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.contentText.setText(content);
        }
    }

    /**
     * Holds the original placeholder text, the user's value and a click listener next to the URL.
     * filled is set through the LinkSpan interface and only affects the drawing color.
     */
    public static abstract class TemplateURLSpan extends URLSpan implements LinkSpan {

        public boolean filled = false;
        public OnSpanClickListener listener;
        public String text;
        public String value;

        public TemplateURLSpan(String url, String value, OnSpanClickListener listener) {
            super(url);
            this.text = url;
            this.value = value;
            this.listener = listener;
        }

        @Override
        public void setFilled(boolean value) {
            filled = value;
        }

        @Override
        public void onClick(View widget) {
            // The listener decides whether the click is consumed; URLSpan's own url handling runs
            // only when the listener returns false.
            if (listener.onSpanClick(widget, this)) {
                return;
            }
            super.onClick(widget);
        }
    }

    public interface OnSpanClickListener {
        boolean onSpanClick(View widget, TemplateURLSpan span);
    }
}
