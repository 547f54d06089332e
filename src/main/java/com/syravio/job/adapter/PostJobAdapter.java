/*
 * Renders the job-posting form as a multi-type list, where each PostJobInputTo's type string picks
 * a layout. The result can be the default text row, a benefits label grid, a switch, a
 * contact-phone row or a group (organization) summary. Two flags steer rendering: editable
 * controls the required markers, and applyEnabled controls the "load last post" helper button.
 * Each flag's setter rebinds the rows that read it. Switch rows write their new state straight
 * back into the bound item, so the adapter's data doubles as the form's current values.
 */
package com.syravio.job.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.syravio.R;
import com.syravio.module.search.PostSearchFilterTo.FilterBoon;
import com.syravio.module.job.PostJobGroupTo;
import com.syravio.module.job.PostJobInputTo;

import java.util.List;

import app.common.JsonUtils;

/**
 * Item view types map one to one to layouts registered in the constructor. Type -1 is a blank
 * layout for positions outside the data or for null items.
 */
public class PostJobAdapter extends BaseDelegateMultiAdapter<PostJobInputTo, BaseViewHolder> {

    private static final int TYPE_TEXT = 0; //输入框
    private static final int TYPE_LABEL = 1; //标签
    private static final int TYPE_BOOLEAN = 2; //switch
    private static final int TYPE_APPLY_SET = 3;
    private static final int TYPE_TEL = 4; //电话
    private static final int TYPE_GROUP = 5; //所属集团

    /**
     * Read only by convertText for the apply_post row. Change it through setApplyEnabled so the
     * row is rebound.
     */
    public boolean applyEnabled = false;
    /**
     * When false, every row hides its required marker. When true, a row shows the marker only if
     * the field may not be empty and is still empty.
     */
    public boolean editable;

    public PostJobAdapter() {
        setMultiTypeDelegate(new BaseMultiTypeDelegate<PostJobInputTo>() {
            @Override
            public int getItemType(@NonNull List<? extends PostJobInputTo> data, int position) {
                // The range check guards the list access. An out-of-range position maps to the
                // blank -1 layout instead of throwing.
                if (data.size() > 0 && data.size() > position && position >= 0) {
                    return getItemTypeOf(data.get(position));
                }
                return -1;
            }
        });
        getMultiTypeDelegate()
                .addItemType(-1, R.layout.adapter_post_job_empty)
                .addItemType(TYPE_LABEL, R.layout.adapter_post_job_label)
                .addItemType(TYPE_BOOLEAN, R.layout.adapter_post_job_boolean)
                .addItemType(TYPE_APPLY_SET, R.layout.adapter_post_job_apply_set)
                .addItemType(TYPE_TEL, R.layout.adapter_post_job_tel)
                .addItemType(TYPE_GROUP, R.layout.adapter_post_job_group)
                .addItemType(TYPE_TEXT, R.layout.adapter_post_job_input);
    }

    /**
     * 区分填写项的item类型
     */
    public int getItemTypeOf(PostJobInputTo to) {
        // Any type string that isn't one of the five special ones falls through to TYPE_TEXT. For
        // example, "job_salary" and "requirement" both render as text rows.
        if (to == null) {
            return -1;
        }
        if (TextUtils.equals("job_fuli", to.getType())) {
            return TYPE_LABEL;
        } else if (TextUtils.equals("table_filter", to.getType())) {
            return TYPE_BOOLEAN;
        } else if (TextUtils.equals("load_last", to.getType())) {
            return TYPE_APPLY_SET;
        } else if (TextUtils.equals("showtel", to.getType())) {
            return TYPE_TEL;
        } else if (TextUtils.equals("job_group", to.getType())) {
            return TYPE_GROUP;
        }
        return TYPE_TEXT;
    }

    /**
     * 查找type类型的item位置
     */
    public int findPositionByType(String type) {
        // Returns an index into getData(), not an adapter position. Callers that notify the
        // adapter must add any header count themselves. Only the first matching item is found.
        if (TextUtils.isEmpty(type)) {
            return RecyclerView.NO_POSITION;
        }
        for (int i = 0; i < getData().size(); i++) {
            if (TextUtils.equals(type, getData().get(i).getType())) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }


    @Override
    public void convert(BaseViewHolder holder, PostJobInputTo item) {
        // TYPE_APPLY_SET and -1 fall to default, so their layouts are shown without binding any
        // item data.
        switch (holder.getItemViewType()) {
            case TYPE_LABEL:
                convertBoon(holder, item);
                break;
            case TYPE_BOOLEAN:
                convertSwitch(holder, item);
                break;
            case TYPE_TEXT:
                convertText(holder, item);
                break;
            case TYPE_TEL:
                convertShowTel(holder, item);
                break;
            case TYPE_GROUP:
                convertGroup(holder, item);
                break;
            default:
                break;
        }
    }

    public final void convertBoon(BaseViewHolder viewHolder, PostJobInputTo item) {
        ImageView plusImageView = viewHolder.getView(R.id.plus_image_view);
        TextView emptyTextView = viewHolder.getView(R.id.empty_text_view);
        if (editable) {
            // Emptiness here is tested on extra, but the labels are parsed from content, so both
            // fields must be filled for the grid to appear.
            viewHolder.setGone(R.id.required_image_view, item.isAllowEmpty() || !TextUtils.isEmpty(item.getExtra()));
        } else {
            viewHolder.setGone(R.id.required_image_view, true);
        }
        FlexboxLayout boonContainer = viewHolder.getView(R.id.container_flex_layout);
        if (TextUtils.isEmpty(item.getExtra())) {
            //没选择“职位福利”
            emptyTextView.setVisibility(View.VISIBLE);
            boonContainer.setVisibility(View.GONE);
            plusImageView.setVisibility(View.GONE);
        } else {
            emptyTextView.setVisibility(View.GONE);
            boonContainer.setVisibility(View.VISIBLE);
            plusImageView.setVisibility(View.VISIBLE);
            // bindBoonLabels can still hide the container if content doesn't parse to a non-empty
            // list, leaving the plus icon visible with no labels.
            bindBoonLabels(item.getContent(), boonContainer);
        }
    }

    public final void convertText(BaseViewHolder viewHolder, PostJobInputTo item) {
        viewHolder.setText(R.id.title_text_view, item.getTitle());
        if (editable) {
            viewHolder.setGone(R.id.required_image_view, item.isAllowEmpty() || !TextUtils.isEmpty(item.getContent()));
        } else {
            viewHolder.setGone(R.id.required_image_view, true);
        }

        // Only three types get a helper button. Every other type hides it, so a recycled row never
        // keeps another type's button.
        if (TextUtils.equals("apply_post", item.getType())) {
            // The apply_post button additionally depends on applyEnabled. It stays hidden until
            // setApplyEnabled(true).
            viewHolder.setText(R.id.aid_text_view, "提取上次职位信息")
                    .setGone(R.id.aid_text_view, !applyEnabled)
                    .setTextColor(R.id.aid_text_view, ContextCompat.getColor(getContext(), R.color.app_text_red))
                    .setBackgroundResource(R.id.aid_text_view, R.drawable.ic_sq_red_gray_bg);
        } else if (TextUtils.equals("job_salary", item.getType())) {
            viewHolder.setText(R.id.aid_text_view, "查看岗位平均工资")
                    .setGone(R.id.aid_text_view, false)
                    .setTextColor(R.id.aid_text_view, ContextCompat.getColor(getContext(), R.color.app_text_red))
                    .setBackgroundResource(R.id.aid_text_view, R.drawable.ic_sq_red_gray_bg);
        } else if (TextUtils.equals("requirement", item.getType())) {
            viewHolder.setText(R.id.aid_text_view, "AI 生成")
                    .setGone(R.id.aid_text_view, false)
                    .setTextColor(R.id.aid_text_view, -1)
                    .setBackgroundResource(R.id.aid_text_view, R.drawable.ic_sq_red_bg);
        } else {
            viewHolder.setGone(R.id.aid_text_view, true);
        }
        TextView aidTextView = viewHolder.getView(R.id.aid_text_view);
        // Typeface and the count seek bar are reset on every bind, because the holder may be
        // reused from a requirement row.
        boolean isRequirement = TextUtils.equals("requirement", item.getType());
        aidTextView.setTypeface(isRequirement ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        viewHolder.setGone(R.id.count_seek_bar, !isRequirement);
        // The expand arrow appears only for work_time rows that already have extra data.
        viewHolder.setGone(R.id.expand_image_view,
                !(TextUtils.equals("work_time", item.getType()) && !TextUtils.isEmpty(item.getExtra())));
        // Empty content shows the hint in hint color. Otherwise the content is shown in black, so
        // the color must be set in both branches for recycled views.
        if (TextUtils.isEmpty(item.getContent())) {
            viewHolder.setText(R.id.describe_text_view, item.getHint());
            viewHolder.setTextColor(R.id.describe_text_view, ContextCompat.getColor(getContext(), R.color.app_text_hint));
        } else {
            viewHolder.setText(R.id.describe_text_view, item.getContent());
            viewHolder.setTextColor(R.id.describe_text_view, ContextCompat.getColor(getContext(), R.color.app_text_black));
        }
    }

    public final void convertSwitch(BaseViewHolder viewHolder, PostJobInputTo item) {
        SwitchCompat switchCompat = viewHolder.getView(R.id.switch_compat);
        // The listener is cleared before setChecked. Otherwise the previous item's listener on a
        // recycled view would fire and overwrite that item's content.
        switchCompat.setOnCheckedChangeListener(null);
        switchCompat.setChecked(TextUtils.equals("1", item.getContent()));
        // Writes "1" or "0" into content without notifying the adapter. The item holds the value
        // until the form is read.
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) ->
                item.setContent(isChecked ? "1" : "0"));
    }

    public final void convertGroup(BaseViewHolder viewHolder, PostJobInputTo item) {
        if (editable) {
            viewHolder.setGone(R.id.required_image_view, item.isAllowEmpty() || !TextUtils.isEmpty(item.getContent()));
        } else {
            viewHolder.setGone(R.id.required_image_view, true);
        }
        viewHolder.setText(R.id.group_title_text_view, item.getTitle());
        // content holds a JSON object. If it is empty or doesn't parse, the row falls back to the
        // hint and hides both detail lines.
        PostJobGroupTo groupTo = JsonUtils.parseObject(item.getContent(), PostJobGroupTo.class);
        if (TextUtils.isEmpty(item.getContent()) || groupTo == null) {
            viewHolder.setText(R.id.group_name_text_view, item.getHint())
                    .setTextColor(R.id.group_name_text_view, ContextCompat.getColor(getContext(), R.color.app_text_hint))
                    .setGone(R.id.group_connect_text_view, true)
                    .setGone(R.id.group_address_text_view, true);
        } else {
            // Builds the contact line from phone and contact person, adding the two-space
            // separator only when both exist. Phone "123" plus contact "Li" gives "123  Li", and
            // contact alone gives "Li".
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(groupTo.getGroup_tel())) {
                builder.append(groupTo.getGroup_tel());
            }
            if (!TextUtils.isEmpty(groupTo.getGroup_linkman())) {
                if (builder.length() > 0) {
                    builder.append("\u2002\u2002");
                }
                builder.append(groupTo.getGroup_linkman());
            }
            viewHolder.setText(R.id.group_name_text_view, groupTo.getGroup_name())
                    .setTextColor(R.id.group_name_text_view, ContextCompat.getColor(getContext(), R.color.app_text_black))
                    .setText(R.id.group_connect_text_view, builder.toString())
                    .setText(R.id.group_address_text_view, groupTo.getGroup_add())
                    .setGone(R.id.group_connect_text_view, TextUtils.isEmpty(builder.toString()))
                    .setGone(R.id.group_address_text_view, TextUtils.isEmpty(groupTo.getGroup_add()));
        }
    }

    //显示联系方式
    public final void convertShowTel(BaseViewHolder viewHolder, PostJobInputTo item) {
        viewHolder.setText(R.id.input_edit_text, item.getContent());
        if (editable) {
            viewHolder.setGone(R.id.required_image_view, item.isAllowEmpty() || !TextUtils.isEmpty(item.getContent()));
        } else {
            viewHolder.setGone(R.id.required_image_view, true);
        }
        SwitchCompat switchCompat = viewHolder.getView(R.id.switch_compat);
        // Same listener reset as convertSwitch, but here the switch state lives in extra, while
        // content holds the phone text.
        switchCompat.setOnCheckedChangeListener(null);
        switchCompat.setChecked(TextUtils.equals("1", item.getExtra()));
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) ->
                item.setExtra(isChecked ? "1" : "0"));
    }

    private void bindBoonLabels(String json, FlexboxLayout boonContainer) {
        // Existing child views are reused rather than recreated on each bind, so a recycled row
        // only adds or removes the difference.
        List<FilterBoon> boonTos = JsonUtils.parseList(json, FilterBoon.class);
        if (boonTos != null && boonTos.size() > 0) {
            int children = boonContainer.getChildCount();
            //多出的child是要删除的
            if (children > boonTos.size()) {
                // Surplus children are removed from the front. With 5 children and 3 labels, the
                // first 2 go and the last 3 are relabelled.
                boonContainer.removeViews(0, children - boonTos.size());
            }
            View child;
            for (int i = 0; i < boonTos.size(); i++) {
                child = boonContainer.getChildAt(i);
                // Missing slots are created on demand. With 2 children and 4 labels, indexes 2 and
                // 3 get new views appended in order.
                if (child == null) {
                    child = buildLabelItemView(boonContainer.getContext());
                    boonContainer.addView(child);
                }
                setLabelText(child, boonTos.get(i).getName());
            }
            boonContainer.setVisibility(View.VISIBLE);
        } else {
            boonContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Label chips are built in code with fixed dp padding (7 horizontal, 5 vertical) and 12sp
     * text.
     */
    private View buildLabelItemView(Context context) {
        AppCompatTextView textView = new AppCompatTextView(context);
        int paddingHorizontal = ConvertUtils.dp2px(7.0f);
        int paddingVertical = ConvertUtils.dp2px(5.0f);
        textView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        textView.setBackgroundResource(R.drawable.bg_rc_o0f0_fe8e7);
        textView.setTextColor(ContextCompat.getColor(context, R.color.post_job_label_text));
        textView.setTextSize(12f);
        return textView;
    }

    private void setLabelText(View view, String text) {
        // A child that isn't an AppCompatTextView keeps its old text.
        if (view instanceof AppCompatTextView) {
            ((AppCompatTextView) view).setText(text);
        }
    }

    public void setApplyEnabled(boolean enable) {
        applyEnabled = enable;
        // Rebinds only the first data row, whose position is the header count plus one when an
        // empty view is shown. Other rows see the new flag on their next bind.
        notifyItemChanged(getHeaderLayoutCount() + (hasEmptyView()? 1 : 0));
    }

    /**
     * Rebinds every data row so each one re-evaluates its required marker against the new flag.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        int header = getHeaderLayoutCount() + (hasEmptyView() ? 1 : 0);
        // With one header and 10 items, this notifies positions 1 through 10.
        notifyItemRangeChanged(header, getDefItemCount());
    }

}
