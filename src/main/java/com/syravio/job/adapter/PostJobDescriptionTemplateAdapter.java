/*
 * Turns each template string into styled text. colorize replaces every placeholder match with
 * colored text, and convert caches the result per adapter position in spanCache so later binds of
 * that row reuse it. setList empties the cache first, because positions then refer to different
 * strings.
 */
package com.syravio.job.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.databinding.ItemPostJobDescriptionTemplateBinding;
import com.syravio.utils.link.JYLinkify;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

public class PostJobDescriptionTemplateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Maps binding adapter position to that row's styled text; declared raw, so convert casts
     * reads back to SpannableStringBuilder.
     */
    public Map spanCache = new HashMap<Integer, SpannableStringBuilder>();

    public PostJobDescriptionTemplateAdapter() {
        super(R.layout.item_post_job_description_template);
    }

    // Replaces each matched placeholder with its inner text in parentheses and colors it.
    private SpannableStringBuilder colorize(String source) {

        SpannableStringBuilder builder = new SpannableStringBuilder();

        Matcher matcher = JYLinkify.PLACEHOLDER_PATTERN.matcher(source);
        int endIndex = 0;
        while (matcher.find()) {
            int startIndex = matcher.start();
            // Copies the plain text between the previous match and this one; skipped on the first
            // match, while endIndex is still 0.
            if (endIndex != 0) {
                builder.append(source.substring(endIndex, startIndex));
            }
            endIndex = matcher.end();

            if (builder.length() <= 0) {
                builder.append(source.substring(0, startIndex));
            }

            int colorEnd = builder.length();
            // Drops two characters from each end of the match, so a match over indices 2 to 9
            // yields source[4,7) wrapped in parentheses.
            builder.append("(").append(source.substring(startIndex + 2, endIndex - 2)).append(")");

            // colorEnd marks where the parenthesised run begins, so the span covers exactly the
            // parentheses and inner text.
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_label_text)), colorEnd, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        // An empty builder here means no match was found, so the source is used unchanged;
        // otherwise the tail after the last match is appended.
        if (builder.length() <= 0) {
            builder.append(source);
        } else {
            builder.append(source.substring(endIndex));
        }
        return builder;
    }

    @Override
    public void setList(Collection<? extends String> list) {
        spanCache.clear();
        super.setList(list);
    }

    @Override
    public void convert(BaseViewHolder holder, String item, List<?> payloads) {
        super.convert(holder, item, payloads);
        ItemPostJobDescriptionTemplateBinding binding = ItemPostJobDescriptionTemplateBinding.bind(holder.itemView);
        int position = holder.getBindingAdapterPosition();
        SpannableStringBuilder builder = (SpannableStringBuilder) spanCache.get(position);
        if (builder == null) {
            builder = colorize(item);
            spanCache.put(position, builder);
        }
        binding.contentView.setText(builder);
        binding.contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        // Delegates with an empty payload list so both bind paths share the cached rendering.
        convert(holder, item, new ArrayList<>());
    }
}
