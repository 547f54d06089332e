/*
 * Renders resume form rows built from ResumeRegInputTo items, choosing a layout from each item's
 * type string: a single-line edit field with an avatar, a tag row in a FlexboxLayout, a two-button
 * radio choice, a plain text row, or the default layout (-1). The delegate set up in the
 * constructor asks getInputItemType for each position, and convert sends the bound holder to the
 * matching convert method. The edit and radio rows write user input straight back into the bound
 * item, so the list items also hold the form state. editMode only decides whether each row's
 * R.id.should view shows.
 */
package com.syravio.job.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.syravio.R;
import com.syravio.module.job.ResumeRegInputTo;

import java.util.List;

public class ResumeRegAdapter extends BaseDelegateMultiAdapter<ResumeRegInputTo, BaseViewHolder> {

    /**
     * Read during each bind; change it through setEditMode so visible rows are redrawn, because
     * assigning the public field directly refreshes nothing.
     */
    public boolean editMode;

    public ResumeRegAdapter() {
        setMultiTypeDelegate(new BaseMultiTypeDelegate<ResumeRegInputTo>() {
            @Override
            public int getItemType(List<? extends ResumeRegInputTo> list, int position) {
                // Any position outside 0..size-1, or an empty list, maps to -1, whose default
                // layout convert leaves unbound.
                if (list.size() <= 0 || list.size() <= position || position < 0) {
                    return -1;
                }
                return getInputItemType(list.get(position));
            }
        });
        // These codes must match what getInputItemType returns and what convert handles; -1 is
        // registered so an out-of-range position still inflates a view.
        getMultiTypeDelegate()
                .addItemType(-1, R.layout.x_layout_default)
                .addItemType(1, R.layout.item_resume_reg_edit)
                .addItemType(4, R.layout.item_resume_reg_label)
                .addItemType(5, R.layout.item_resume_reg_sex)
                .addItemType(0, R.layout.item_resume_reg_text);
    }

    /**
     * Builds one tag view for setLabels: 12sp text with 7dp horizontal and 5dp vertical padding,
     * converted to pixels for the current screen density.
     */
    private View buildLabelItemView(Context context) {
        AppCompatTextView appCompatTextView = new AppCompatTextView(context);
        int horizontalPadding = ConvertUtils.dp2px(7);
        int verticalPadding = ConvertUtils.dp2px(5);
        appCompatTextView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        appCompatTextView.setBackgroundResource(R.drawable.x_shape_gray_4);
        appCompatTextView.setTextColor(ContextCompat.getColor(context, R.color.black_80));
        appCompatTextView.setTextSize(12);
        return appCompatTextView;
    }

    /**
     * Reuses the layout's existing children so a recycled row does not stack duplicate tags.
     * Example: with 5 children and "a,b", the first 3 children are removed and the remaining 2 get
     * "a" and "b"; with 1 child and "a,b,c", 2 new views are appended. Empty segments, as in
     * "a,,b", still get a tag view with empty text.
     */
    private void setLabels(String labelText, FlexboxLayout flRlList) {
        String[] labels = labelText.split(",");
        // String.split drops trailing empty strings, so input made only of commas yields zero
        // labels and hides the layout.
        if (labels.length > 0) {
            int itemViewCount = flRlList.getChildCount();
            if (itemViewCount > labels.length) {
                flRlList.removeViews(0, itemViewCount - labels.length);
            }
            for (int i = 0; i < labels.length; i++) {
                View labelView = flRlList.getChildAt(i);
                // getChildAt returns null past the last child, which is how a missing tag view is
                // detected.
                if (labelView == null) {
                    labelView = buildLabelItemView(flRlList.getContext());
                    flRlList.addView(labelView);
                }
                setLabelText(labelView, labels[i]);
            }
            flRlList.setVisibility(View.VISIBLE);
        } else {
            flRlList.setVisibility(View.GONE);
        }
    }

    /**
     * Only AppCompatTextView children get text; a child of any other view class keeps its old
     * text.
     */
    private void setLabelText(View view, String labelStr) {
        if (view instanceof AppCompatTextView) {
            ((AppCompatTextView) view).setText(labelStr);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, ResumeRegInputTo resumeRegInputTo) {
        // Type -1 has no branch, so the default layout is shown without binding.
        switch (baseViewHolder.getItemViewType()) {
            case 1:
                convertEdit(baseViewHolder, resumeRegInputTo);
                break;
            case 4:
                convertLabel(baseViewHolder, resumeRegInputTo);
                break;
            case 5:
                convertSex(baseViewHolder, resumeRegInputTo);
                break;
            case 0:
                convertText(baseViewHolder, resumeRegInputTo);
                break;
        }
    }

    private void convertLabel(BaseViewHolder baseViewHolder, ResumeRegInputTo resumeRegInputTo) {
        baseViewHolder.setVisible(R.id.line, false);
        baseViewHolder.setText(R.id.textView, resumeRegInputTo.getTitle());
        ImageView imgArrow = baseViewHolder.getView(R.id.imgArrow);
        TextView tvHint = baseViewHolder.getView(R.id.tvLabelHint);
        // The should view shows only when edit mode is on, the item disallows empty and its
        // content is empty; outside edit mode it is always gone. Example: editMode true,
        // allowEmpty false, content "" gives empty false, so the view shows. convertText and
        // convertEdit use the same rule.
        boolean empty = editMode ? resumeRegInputTo.isAllowEmpty() || !TextUtils.isEmpty(resumeRegInputTo.getContent()) : true;
        baseViewHolder.setGone(R.id.should, empty);
        FlexboxLayout flRlList = baseViewHolder.getView(R.id.flRlList);
        // With no content the hint shows and the tag row and arrow are hidden; otherwise setLabels
        // fills the tags from the comma-separated content.
        if (TextUtils.isEmpty(resumeRegInputTo.getContent())) {
            tvHint.setVisibility(View.VISIBLE);
            flRlList.setVisibility(View.GONE);
            imgArrow.setVisibility(View.GONE);
        } else {
            tvHint.setVisibility(View.GONE);
            flRlList.setVisibility(View.VISIBLE);
            imgArrow.setVisibility(View.VISIBLE);
            setLabels(resumeRegInputTo.getContent(), flRlList);
        }
    }

    private void convertText(BaseViewHolder baseViewHolder, ResumeRegInputTo resumeRegInputTo) {
        baseViewHolder.setVisible(R.id.line, false);
        baseViewHolder.setText(R.id.textView, resumeRegInputTo.getTitle());
        boolean empty = editMode ? resumeRegInputTo.isAllowEmpty() || !TextUtils.isEmpty(resumeRegInputTo.getContent()) : true;
        baseViewHolder.setGone(R.id.should, empty);
        // The recommend and tv views appear only for the item of type "p_pingjia"; every other
        // text row hides them.
        baseViewHolder.setGone(R.id.recommend, !TextUtils.equals("p_pingjia", resumeRegInputTo.getType()));
        baseViewHolder.setGone(R.id.tv, !TextUtils.equals("p_pingjia", resumeRegInputTo.getType()));
        // Empty content shows the item's hint in the lighter black_20 color, and filled content
        // replaces it in black_25, so one TextView acts as both placeholder and value.
        if (TextUtils.isEmpty(resumeRegInputTo.getContent())) {
            baseViewHolder.setText(R.id.tvHint, resumeRegInputTo.getHint());
            baseViewHolder.setTextColor(R.id.tvHint, ContextCompat.getColor(getContext(), R.color.black_20));
        } else {
            baseViewHolder.setText(R.id.tvHint, resumeRegInputTo.getContent());
            baseViewHolder.setTextColor(R.id.tvHint, ContextCompat.getColor(getContext(), R.color.black_25));
        }
    }

    private void convertEdit(BaseViewHolder baseViewHolder, ResumeRegInputTo resumeRegInputTo) {
        baseViewHolder.setVisible(R.id.line, false);
        baseViewHolder.setText(R.id.textView, resumeRegInputTo.getTitle());
        boolean empty = editMode ? resumeRegInputTo.isAllowEmpty() || !TextUtils.isEmpty(resumeRegInputTo.getContent()) : true;
        baseViewHolder.setGone(R.id.should, empty);
        baseViewHolder.setText(R.id.tvHint, "");
        baseViewHolder.setGone(R.id.etContent, false);
        EditText etContent = baseViewHolder.getView(R.id.etContent);
        // The tag keyed by R.id.etContent holds the watcher from this recycled view's previous
        // bind; removing it first stops setText below from writing this item's content into the
        // previously bound item.
        Object previousWatcher = etContent.getTag(R.id.etContent);
        if (previousWatcher instanceof TextWatcher) {
            etContent.removeTextChangedListener((TextWatcher) previousWatcher);
        }
        etContent.setText(resumeRegInputTo.getContent());
        // Puts the cursor after the text; null content sets position 0.
        etContent.setSelection(resumeRegInputTo.getContent() != null ? resumeRegInputTo.getContent().length() : 0);
        etContent.setHint(resumeRegInputTo.getHint());
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies every edit into the bound item, so the adapter's data holds the current
                // text while the watcher is attached.
                resumeRegInputTo.setContent(s.toString());
            }
        };
        etContent.setTag(R.id.etContent, textWatcher);
        // A view that is already focused gets no focus-change callback, so the watcher is added
        // here directly.
        if (etContent.hasFocus()) {
            etContent.addTextChangedListener(textWatcher);
        }
        // The watcher is attached only while the field has focus
        etContent.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                etContent.addTextChangedListener(textWatcher);
            } else {
                // After removal, text set on this view while it is unfocused no longer changes the
                // item.
                etContent.removeTextChangedListener(textWatcher);
            }
        });

        baseViewHolder.setGone(R.id.tvCountHint, true);
        ImageView imgAvatar = baseViewHolder.getView(R.id.imgAvatar);
        // The avatar source comes from the item's extra field; the default user image shows while
        // loading and when loading fails.
        Glide.with(imgAvatar.getContext()).load(resumeRegInputTo.getExtra()).placeholder(R.mipmap.x_user_default).error(R.mipmap.x_user_default).into(imgAvatar);
    }

    /**
     * Keeps the item's content and extra in step with the radio choice: the female button stores
     * "女" and "1", any other check stores "男" and "2".
     */
    public final void convertSex(BaseViewHolder baseViewHolder, ResumeRegInputTo resumeRegInputTo) {
        baseViewHolder.setText(R.id.textView, resumeRegInputTo.getTitle());
        RadioGroup radioGroup = baseViewHolder.findView(R.id.rGrou);
        RadioButton radio_male = baseViewHolder.findView(R.id.radio_male);
        RadioButton radio_female = baseViewHolder.findView(R.id.radio_female);
        // An item with no extra is given the male values on the model itself, so a row never
        // touched by the user still carries a value.
        if (TextUtils.isEmpty(resumeRegInputTo.getExtra())) {
            resumeRegInputTo.setContent("男");
            resumeRegInputTo.setExtra("2");
        }
        // The listener is cleared before the programmatic check so the listener left from a
        // previous item cannot fire and overwrite either item.
        radioGroup.setOnCheckedChangeListener(null);
        if (TextUtils.equals("1", resumeRegInputTo.getExtra())) {
            radio_female.setChecked(true);
        } else {
            radio_male.setChecked(true);
        }
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_female) {
                resumeRegInputTo.setContent("女");
                resumeRegInputTo.setExtra("1");
            } else {
                resumeRegInputTo.setContent("男");
                resumeRegInputTo.setExtra("2");
            }
        });
    }

    /**
     * Maps "p_name" to 1, "p_sex" to 5, the four tag types to 4, and any other type, null
     * included, to 0.
     */
    public int getInputItemType(ResumeRegInputTo resumeRegInputTo) {
        if (resumeRegInputTo == null) {
            return -1;
        }
        if (TextUtils.equals("p_name", resumeRegInputTo.getType())) {
            return 1;
        } else if (TextUtils.equals("p_sex", resumeRegInputTo.getType())) {
            return 5;
        } else if (TextUtils.equals("tojob", resumeRegInputTo.getType()) ||
                TextUtils.equals("tabtags", resumeRegInputTo.getType()) ||
                TextUtils.equals("p_zhenshu", resumeRegInputTo.getType()) ||
                TextUtils.equals("toarea", resumeRegInputTo.getType())) {
            return 4;
        }
        return 0;
    }

    public void setEditMode(boolean edit) {
        editMode = edit;
        // Data rows start after the header views, plus one when an empty view is present. Example:
        // one header, no empty view and 6 items rebind positions 1 to 6.
        int index = getHeaderLayoutCount() + (hasEmptyView() ? 1 : 0);
        notifyItemRangeChanged(index, getDefItemCount());
    }

}
