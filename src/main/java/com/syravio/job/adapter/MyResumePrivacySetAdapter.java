/*
 * Binds résumé privacy settings rows, each built from one MyResumePrivacyItemTo. The item's act
 * string picks the row's control: "checkbox" shows a switch, "open" shows a plus icon, and "other"
 * with checked 0 shows a custom button. The title gets a colored status suffix when a status is
 * present.
 */
package com.syravio.job.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.module.job.MyResumePrivacyItemTo;

public class MyResumePrivacySetAdapter extends BaseQuickAdapter<MyResumePrivacyItemTo, BaseViewHolder> {

    public MyResumePrivacySetAdapter() {
        super(R.layout.item_my_resume_privacy_set);
    }

    @Override
    public void convert(BaseViewHolder holder, MyResumePrivacyItemTo item) {
        // With no status, the plain title is set. Otherwise the status is appended after the
        // title, and the span covers only the appended range. For example, a four-character title
        // and a two-character status give a span over indices 4 to 6.
        if (TextUtils.isEmpty(item.getStatus())) {
            holder.setText(R.id.title_text_view, item.getTitle());
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder(item.getTitle());
            int startIndex = builder.length();
            builder.append(item.getStatus());
            builder.setSpan(new ForegroundColorSpan(0xFFB1B1B1),
                    startIndex, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.title_text_view, builder);
        }
        if (TextUtils.isEmpty(item.getLink_txt())) {
            holder.setGone(R.id.link_text_view, true);
        } else {
            holder.setGone(R.id.link_text_view, false)
                    .setText(R.id.link_text_view, item.getLink_txt());
            // The link color is optional. A string that Color.parseColor cannot read makes it
            // throw, which aborts the bind.
            if (!TextUtils.isEmpty(item.getLink_color())) {
                holder.setTextColor(R.id.link_text_view, Color.parseColor(item.getLink_color()));
            }
        }

        holder.setText(R.id.describe_text_view, item.getDescribe());
        // setVisible hides with INVISIBLE rather than GONE, so the button and icon keep their
        // layout space when hidden.
        holder.setVisible(R.id.custom_button, TextUtils.equals("other", item.getAct()) && item.getChecked() == 0);
        holder.setVisible(R.id.plus_image_view, TextUtils.equals("open", item.getAct()));
        boolean isChecked = TextUtils.equals("checkbox", item.getAct());
        SwitchCompat switchCompat = holder.getView(R.id.switch_view);
        // The switch has no listener here, so it only mirrors item.getChecked(). Any value other
        // than 1 shows it unchecked.
        if (isChecked) {
            switchCompat.setChecked(item.getChecked() == 1);
            switchCompat.setVisibility(View.VISIBLE);
        } else {
            switchCompat.setVisibility(View.GONE);
        }
    }
}
