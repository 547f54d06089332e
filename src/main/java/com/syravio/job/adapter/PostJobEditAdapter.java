/*
 * Binds a form of job fields, each a PostJobInputTo whose type string picks a row layout through
 * resolveItemType; an index outside the list falls back to an empty layout with type -1. convert
 * dispatches on the view type to one binder per layout, and those binders read the shared editMode
 * and showContact flags. Switch rows write the user's choice back into the item as "1" or "0", so
 * the list data itself holds the edited state.
 */
package com.syravio.job.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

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

public class PostJobEditAdapter extends BaseDelegateMultiAdapter<PostJobInputTo, BaseViewHolder> {

    public PostJobEditAdapter() {

        setMultiTypeDelegate(new BaseMultiTypeDelegate() {
            @Override
            public int getItemType(List data, int index) {
                // An index outside the list returns -1, which maps to the empty-view layout
                // registered below.
                if (data.size()>0&&data.size()>index&&index>=0) {
                    PostJobInputTo item = (PostJobInputTo) data.get(index);
                    return resolveItemType(item);
                }
                return -1;
            }
        });

        // Types 2 and 5 share one switch layout; type 5 differs only in also binding a title,
        // through bindCheckItem.
        getMultiTypeDelegate().addItemType(-1, R.layout.item_recycler_view_empty)
                .addItemType(1, R.layout.item_post_job_edit_flex)
                .addItemType(2, R.layout.item_post_job_edit_switch)
                .addItemType(3, R.layout.item_post_job_edit_extra_switch_extra)
                .addItemType(4, R.layout.item_post_job_edit_group)
                .addItemType(5, R.layout.item_post_job_edit_switch)
                .addItemType(0, R.layout.item_post_job_edit_title);
    }

    /**
     * When true, binders show the required-field star on empty fields that may not be left empty;
     * when false, the star is always hidden.
     */
    public boolean editMode = false;

    /**
     * When false, a job_lxr title row is drawn in hint grey even after it has content.
     */
    public boolean showContact = false;

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Skips the header and empty view so the range starts at the first data row, then rebinds
        // every data row so the stars follow the new mode.
        int position = getHeaderLayoutCount() + (hasEmptyView() ? 1 : 0);
        this.notifyItemRangeChanged(position, getDefItemCount());
    }

    /**
     * Builds one label chip, with padding from ConvertUtils.dp2px(7) horizontally and ConvertUtils.dp2px(5) vertically.
     */
    private View buildLabelItemView(Context context) {
        AppCompatTextView t = new AppCompatTextView(context);
        int padding = ConvertUtils.dp2px(7.0F);
        int paddingTopBottom = ConvertUtils.dp2px(5.0F);
        t.setPadding(padding, paddingTopBottom, padding, paddingTopBottom);
        t.setBackgroundResource(R.mipmap.group_tag);
        t.setTextColor(ContextCompat.getColor(context, R.color.color_FFEA8442));
        t.setTextSize(12.0F);
        return t;
    }

    /**
     * content is a JSON list of FilterBoon; a list that is null or empty after parsing hides the
     * layout.
     */
    private void renderLabels(String content, FlexboxLayout flexboxLayout) {
        List<FilterBoon> boonTos = JsonUtils.parseList(content, FilterBoon.class);
        if (boonTos != null && boonTos.size() > 0) {
            int totalItemCount = flexboxLayout.getChildCount();
            // Reuses existing chips: with 5 chips and 3 labels the first 2 are removed and the
            // remaining 3 get new text; with fewer chips than labels the loop creates the missing
            // ones.
            if (totalItemCount > boonTos.size()) {
                flexboxLayout.removeViews(0, totalItemCount - boonTos.size());
            }
            for (int i = 0; i < boonTos.size(); i++) {
                View item = flexboxLayout.getChildAt(i);
                if (item == null) {
                    item = buildLabelItemView(flexboxLayout.getContext());
                    flexboxLayout.addView(item);
                }
                setLabelText(item, boonTos.get(i).getName());
            }
            flexboxLayout.setVisibility(View.VISIBLE);
        } else {
            flexboxLayout.setVisibility(View.GONE);
        }
    }

    /**
     * extra decides whether labels are shown, while the labels themselves are parsed from content.
     */
    private void bindFlexItem(BaseViewHolder holder, PostJobInputTo item) {
        ImageView flexEdit = holder.getView(R.id.flex_tag_edit);
        TextView flexHint = holder.getView(R.id.tv_boon_hint);
        if (editMode) {
            // The star is visible only in edit mode, when the field is not allowed to be empty and
            // extra is still empty.
            holder.setGone(R.id.title_bottom_red_star, item.isAllowEmpty() || !TextUtils.isEmpty(item.getExtra()));
        } else {
            holder.setGone(R.id.title_bottom_red_star,true);
        }
        FlexboxLayout flexboxLayout = holder.getView(R.id.job_group_fl);
        if (TextUtils.isEmpty(item.getExtra())) {
            flexHint.setVisibility(View.VISIBLE);
            flexboxLayout.setVisibility(View.GONE);
            flexEdit.setVisibility(View.GONE);
        } else {
            flexHint.setVisibility(View.GONE);
            flexboxLayout.setVisibility(View.VISIBLE);
            flexEdit.setVisibility(View.VISIBLE);
            renderLabels(item.getContent(), flexboxLayout);
        }
    }

    private void bindTitleItem(BaseViewHolder holder, PostJobInputTo item) {
        holder.setText(R.id.title_name, item.getTitle());
        if (editMode) {
            holder.setGone(R.id.title_bottom_red_star, item.isAllowEmpty() || !TextUtils.isEmpty(item.getContent()));
        } else {
            holder.setGone(R.id.title_bottom_red_star, true);
        }

        // Only job_salary and requirement rows show the side action label, each with its own text
        // color and background.
        if (TextUtils.equals("job_salary", item.getType())) {
            holder.setText(R.id.text_pos_event, "查看岗位平均工资").setGone(R.id.text_pos_event, false).setTextColor(R.id.text_pos_event, ContextCompat.getColor(getContext(), R.color.color_FF666666)).setBackgroundResource(R.id.text_pos_event, R.mipmap.ic_post_job_salary_right_side_bg);
        } else if (TextUtils.equals("requirement", item.getType())) {
            holder.setText(R.id.text_pos_event, "AI 生成").setGone(R.id.text_pos_event, false).setTextColor(R.id.text_pos_event, Color.WHITE).setBackgroundResource(R.id.text_pos_event, R.mipmap.bg_paste_bg);
        } else {
            holder.setGone(R.id.text_pos_event, true);
        }

        // The requirement type also bolds the action label and shows the red line under the title.
        boolean TF_TYPE_REQUIRE = TextUtils.equals("requirement", item.getType());
        TextView titleText = holder.getView(R.id.text_pos_event);
        titleText.setTypeface(TF_TYPE_REQUIRE ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        holder.setGone(R.id.title_redline, !TF_TYPE_REQUIRE);

        // The right arrow is shown only for work_time rows that already carry extra data.
        holder.setGone(R.id.toExtraRight, !(TextUtils.equals("work_time", item.getType()) && !TextUtils.isEmpty(item.getExtra())));

        // Empty content shows the hint in light grey; otherwise the content is shown in dark text.
        if (TextUtils.isEmpty(item.getContent())) {
            holder.setText(R.id.edit_output, item.getHint());
            holder.setTextColor(R.id.edit_output, ContextCompat.getColor(getContext(), R.color.color_FFBFBFBF));
        } else {
            holder.setText(R.id.edit_output, item.getContent());
            holder.setTextColor(R.id.edit_output, ContextCompat.getColor(getContext(), R.color.color_FF232425));
        }

        // Runs after the color above and overrides it: a job_enddate row whose extra is "0" is
        // greyed in both modes, and a job_lxr row only while showContact is false.
        if (!showContact) {
            if (TextUtils.equals("job_lxr", item.getType())) {
                holder.setTextColor(R.id.edit_output, ContextCompat.getColor(getContext(), R.color.color_FFBFBFBF));
            } else if (TextUtils.equals("job_enddate", item.getType()) && TextUtils.equals("0",item.getExtra())) {
                holder.setTextColor(R.id.edit_output, ContextCompat.getColor(getContext(), R.color.color_FFBFBFBF));
            }
        } else {
            if (TextUtils.equals("job_enddate", item.getType()) && TextUtils.equals("0",item.getExtra())) {
                holder.setTextColor(R.id.edit_output, ContextCompat.getColor(getContext(), R.color.color_FFBFBFBF));
            }
        }


    }

    private  void bindSwitchItem(BaseViewHolder holder, PostJobInputTo item) {
        SwitchCompat check = holder.getView(R.id.post_job_switch);
        // Clearing the listener before setChecked keeps a recycled view's previous listener from
        // firing and overwriting the earlier item's content.
        check.setOnCheckedChangeListener(null);
        check.setChecked(TextUtils.equals("1", item.getContent()));
        check.setOnCheckedChangeListener((buttonView, isChecked) -> item.setContent(isChecked ? "1" : "0"));
    }

    /**
     * Same as bindSwitchItem but also sets the row title; convert uses it for type 5.
     */
    public final void bindCheckItem(BaseViewHolder holder, PostJobInputTo item) {
        holder.setText(R.id.switch_recommend_title, item.getTitle());
        SwitchCompat check = holder.getView(R.id.post_job_switch);
        check.setOnCheckedChangeListener(null);
        check.setChecked(TextUtils.equals("1", item.getContent()));
        check.setOnCheckedChangeListener((buttonView, isChecked) -> item.setContent(isChecked ? "1" : "0"));
    }

    private void bindGroupItem(BaseViewHolder holder, PostJobInputTo item) {
        if (editMode) {
            holder.setGone(R.id.title_bottom_red_star, item.isAllowEmpty() || !TextUtils.isEmpty(item.getContent()));
        } else {
            holder.setGone(R.id.title_bottom_red_star, true);
        }

        holder.setText(R.id.trs_sa_group_title, item.getTitle());

        // content holds a PostJobGroupTo as JSON; when it is empty or does not parse, the hint is
        // shown and the contact and address lines are hidden.
        PostJobGroupTo groupTo = JsonUtils.parseObject(item.getContent(), PostJobGroupTo.class);
        if (TextUtils.isEmpty(item.getContent()) || groupTo == null) {
            holder.setText(R.id.group_group_name, item.getHint()).setTextColor(R.id.group_group_name, ContextCompat.getColor(getContext(), R.color.color_FFBFBFBF)).setGone(R.id.group_group_linkman, true).setGone(R.id.group_group_address, true);
        } else {
            StringBuilder linkContactBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(groupTo.getGroup_tel())) {
                linkContactBuilder.append(groupTo.getGroup_tel());
            }
            if (!TextUtils.isEmpty(groupTo.getGroup_linkman())) {
                if (linkContactBuilder.length() > 0) {
                    linkContactBuilder.append("\u2002\u2002");
                }
                linkContactBuilder.append(groupTo.getGroup_linkman());
            }
            holder.setText(R.id.group_group_name, groupTo.getGroup_name()).setTextColor(R.id.group_group_name, ContextCompat.getColor(getContext(), R.color.color_FF232425)).setText(R.id.group_group_linkman, linkContactBuilder.toString()).setText(R.id.group_group_address, groupTo.getGroup_add()).setGone(R.id.group_group_linkman, TextUtils.isEmpty(linkContactBuilder.toString())).setGone(R.id.group_group_address, TextUtils.isEmpty(groupTo.getGroup_add()));
        }
    }


    /**
     * Content is shown as text, while the switch state is kept in extra rather than content,
     * unlike the other switch rows.
     */
    private  void bindExtraSwitchItem(BaseViewHolder holder, PostJobInputTo item) {
        holder.setText(R.id.tv_tel, item.getContent());
        if (editMode) {
            holder.setGone(R.id.title_bottom_red_star, item.isAllowEmpty() || !TextUtils.isEmpty(item.getContent()));
        } else {
            holder.setGone(R.id.title_bottom_red_star, true);
        }

        SwitchCompat check = holder.getView(R.id.post_job_switch);
        check.setOnCheckedChangeListener(null);
        check.setChecked(TextUtils.equals("1", item.getExtra()));
        check.setOnCheckedChangeListener((buttonView, isChecked) -> item.setExtra(isChecked ? "1" : "0"));
    }

    /**
     * Only text chips receive a label; any other child view is left unchanged.
     */
    private  void setLabelText(View item, String label) {
        if (item instanceof AppCompatTextView) {
            ((AppCompatTextView) item).setText(label);
        }
    }

    /**
     * Type -1 and any unlisted type match no case, so the empty row is left unbound.
     */
    @Override
    public void convert(BaseViewHolder holder, PostJobInputTo item) {

        switch (holder.getItemViewType()) {
            case 0:
                bindTitleItem(holder, item);
                break;
            case 1:
                bindFlexItem(holder, item);
                break;
            case 2:
                bindSwitchItem(holder, item);
                break;
            case 3:
                bindExtraSwitchItem(holder, item);
                break;
            case 4:
                bindGroupItem(holder, item);
                break;
            case 5:
                bindCheckItem(holder, item);
                break;
        }
    }

    /**
     * Returns the index in getData() of the first item with the given type, not counting headers;
     * -1 for an empty type or no match.
     */
    public int indexOfType(String type) {
        if (TextUtils.isEmpty(type)) {
            return -1;
        }
        for (int i = 0; i < getData().size(); i++) {
            if (TextUtils.equals(type, getData().get(i).getType())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Maps a type string to a view type; null gives the empty layout, and any type not listed
     * becomes a title row, type 0.
     */
    public int resolveItemType(PostJobInputTo item) {
        if (item == null) {
            return -1;
        }
        if (TextUtils.equals("job_fuli", item.getType())) {
            return 1;
        } else if (TextUtils.equals("table_filter", item.getType())) {
            return 2;
        } else if (TextUtils.equals("showtel", item.getType())) {
            return 3;
        } else if (TextUtils.equals("job_group", item.getType())) {
            return 4;
        } else if (TextUtils.equals("worktimexg", item.getType()) || TextUtils.equals("fulixg", item.getType())) {
            return 5;
        }
        return 0;
    }

    public boolean getShowContact() {
        return showContact;
    }

    public void setShowContact(boolean showContact) {
        this.showContact = showContact;
    }
}
