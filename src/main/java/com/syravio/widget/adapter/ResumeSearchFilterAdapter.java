/*
 * Binds the rows of a resume search filter list, and each ResumeSearchFilterAllItemTo is changed
 * in place as shared state: its list decides the row kind, its result holds the current choice and
 * its expand flag the open state. A FilterRange list gives a seek bar row, and user drags write a
 * Pair of floats to the result. A List gives a grid of tag views in a FlexboxLayout; tag clicks
 * update the result and rebind the row through notifyItemChanged. Tapping a row's content area
 * flips its expand flag and reports it to ExpandListener, and clearResults sets every result to
 * null.
 */
package com.syravio.widget.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.jaygoo.widget.RangeSeekBar;
import com.syravio.R;
import com.syravio.databinding.ItemResumeSearchFilterAllBinding;
import com.syravio.databinding.ItemResumeSearchFilterAllTitleBinding;
import com.syravio.module.job.ResumeSearchFilterAllItemTo;
import com.syravio.module.search.ResumeSearchFilterTo;

import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import com.jaygoo.widget.OnRangeChangedListener;

/**
 * 简历筛选标签 adapter
 */
public class ResumeSearchFilterAdapter extends BaseQuickAdapter<ResumeSearchFilterAllItemTo, BaseViewHolder> {

    /**
     * 展开监听
     */
    public ExpandListener mExpandListener;

    /**
     * 最新简历点击监听
     */
    public NewResumeListener mNewResumeListener;

    /**
     * Range rows and tag rows share this one layout and differ only in which child views convert
     * leaves visible.
     */
    public ResumeSearchFilterAdapter() {
        super(R.layout.item_resume_search_filter_all_title);
    }

    @Override
    public void convert(BaseViewHolder holder, final ResumeSearchFilterAllItemTo item) {

        // A new binding object is made over the recycled item view on each bind, so its fields
        // always point at this holder's views.
        final ItemResumeSearchFilterAllTitleBinding binding = ItemResumeSearchFilterAllTitleBinding.bind(holder.itemView);

        // With a subtitle, the grey span covers only the appended part: a 2-character title with a
        // 4-character subtitle gets the span from 2 to 6.
        if (TextUtils.isEmpty(item.getSubTitle())) {
            holder.setText(R.id.titleTextView, item.getTitle());
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder(item.getTitle());
            int start = builder.length();
            builder.append(item.getSubTitle());
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.grey_ff999999))
                , start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.titleTextView, builder);
        }

        // The range case must be tested first, because its early return keeps the tag grid code
        // below from running on a FilterRange.
        if (item.getList() instanceof ResumeSearchFilterTo.FilterRange) {
            // 范围选择器
            final ResumeSearchFilterTo.FilterRange range = (ResumeSearchFilterTo.FilterRange) item.getList();

            float start = range.getStart();
            float end = range.getEnd();

            // A stored result replaces the full-range defaults; its pair must hold Float values,
            // as onRangeChanged stores them, or the float casts fail.
            if (item.getResult() != null && item.getResult() instanceof Pair) {
                Pair<Object, Object> result = (Pair<Object, Object>) item.getResult();
                start = (float) result.first;
                end = (float) result.second;
            }

            // formatRange returns an empty string while the whole range is chosen, so an untouched
            // row shows no summary.
            holder.setText(R.id.contentTextView, formatRange(start, end, range, item.getTitle()));

            // Range rows never show the expand arrow or the tag grid. Only the header and seek bar
            // follow the expand flag.
            holder.setGone(R.id.expandImageView, true);
            holder.setGone(R.id.tagsLayout, true);
            holder.setGone(R.id.headerLayout, !item.isExpand());
            holder.setGone(R.id.rangeSeekBar, !item.isExpand());

            // The step count is the span of the range, so each step is one whole unit: a range of
            // 18 to 60 gives 42 steps, and the "0" format shows the indicator without decimals.
            binding.rangeSeekBar.setIndicatorTextDecimalFormat("0");
            binding.rangeSeekBar.setRange(range.getStart(), range.getEnd());
            binding.rangeSeekBar.setSteps(range.getEnd() - range.getStart());

            // The labels show the fixed range bounds, not the chosen values; float concatenation
            // prints them as, for example, "18.0岁".
            binding.maxTextView.setText(range.getStart() + getUnit(item.getTitle()));
            binding.minTextView.setText(range.getEnd() + getUnit(item.getTitle()));
            // Progress is set after setRange so the chosen values are placed inside the new
            // bounds.
            binding.rangeSeekBar.setProgress(start, end);
            // The listener is replaced on every bind so it closes over the item and holder of this
            // bind, not of an earlier recycled one.
            binding.rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {

                @Override
                public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

                }

                @Override
                public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                    // Only user drags write the result; changes made from code leave the item's
                    // stored choice as it is.
                    if (isFromUser) {
                        Pair<Object, Object> result = new Pair<>(leftValue, rightValue);
                        item.setResult(result);
                        // Only the summary text is set here, without notifying the adapter, so the
                        // row is not rebound in the middle of a drag.
                        holder.setText(R.id.contentTextView, formatRange(leftValue, rightValue, (ResumeSearchFilterTo.FilterRange) item.getList(), item.getTitle()));
                    }
                }

                @Override
                public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

                }
            });

            binding.contentLayout.setOnClickListener(v -> toggleExpandWithRange(item, binding, holder, v));

            return;

        }

        // The summary follows the result's type: a single String or FilterKeyVal shows its text, a
        // multi-select list is joined with commas (["A", "B"] gives "A,B"), and null gives an
        // empty string.
        if (item.getList() instanceof List) {

            if (item.getResult() instanceof String) {
                holder.setText(R.id.contentTextView, textOrEmpty((String) item.getResult()));
            } else if (item.getResult() instanceof ResumeSearchFilterTo.FilterKeyVal) {
                holder.setText(R.id.contentTextView, textOrEmpty(((ResumeSearchFilterTo.FilterKeyVal) item.getResult()).getName()));
            } else if (item.getResult() instanceof List) {
                holder.setText(R.id.contentTextView, String.join(",", (List<String>) item.getResult()));
            } else {
                holder.setText(R.id.contentTextView, "");
            }

            // Tag rows show the arrow and the tag grid only while expanded. The range header and
            // seek bar are always hidden.
            holder.setGone(R.id.expandImageView, !item.isExpand());
            holder.setGone(R.id.tagsLayout, !item.isExpand());

            holder.setGone(R.id.headerLayout, true);
            holder.setGone(R.id.rangeSeekBar, true);

            binding.contentLayout.setOnClickListener(v -> toggleExpand(item, binding, holder, v));

            // The adapter position is passed down so tag clicks can rebind this row once its
            // result changes.
            bindFlexLayout(
                binding.tagsLayout,
                holder.getBindingAdapterPosition(),
                item
            );
        }
    }

    /**
     * Builds one tag view sized to a quarter of the usable width, without attaching it;
     * bindFlexLayout adds it.
     */
    public final View createItemView(FlexboxLayout layout) {
        ItemResumeSearchFilterAllBinding binding = ItemResumeSearchFilterAllBinding.inflate(LayoutInflater.from(layout.getContext()), layout, false);
        // 每个 item 宽度为屏幕宽度减去 70dp 后的四分之一
        int itemWidth = (ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(70.0F)) / 4;
        // The width is set on containerLayout's params, and those params are then installed on the
        // root view.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.containerLayout.getLayoutParams();
        lp.width = itemWidth;
        binding.getRoot().setLayoutParams(lp);
        return binding.getRoot();
    }

    /**
     * Reuses the tag views already in the layout: extras are removed from the front and missing
     * ones are created, so with 6 children and 4 options the first 2 are dropped and the other 4
     * are rebound. A null or empty list clears the layout.
     */
    public final void bindFlexLayout(FlexboxLayout layout, int position, ResumeSearchFilterAllItemTo item) {
        List<Object> data = (List<Object>) item.getList();
        if (data != null && data.size() > 0) {
            int count = layout.getChildCount();
            if (count > data.size()) {
                layout.removeViews(0, count - data.size());
            }
            for (int i = 0; i < data.size(); i++) {
                View itemView = layout.getChildAt(i);

                if (itemView == null) {
                    itemView = createItemView(layout);
                    layout.addView(itemView);
                }
                bindItemView(itemView, position, i, item);
            }
        } else {
            layout.removeAllViews();
        }
    }

    /**
     * Sets one tag's label and selected look from the item's result. When limit is above 1 the
     * result must be a list tested with contains; otherwise it is a single value, with
     * FilterKeyVal options compared only by getVal.
     */
    public final void bindItemView(View itemView, int position, int offset, ResumeSearchFilterAllItemTo item) {

        final ItemResumeSearchFilterAllBinding binding = ItemResumeSearchFilterAllBinding.bind(itemView);

        List<Object> data = (List<Object>) item.getList();

        boolean isSelected = false;

        if (data.get(offset) instanceof String) {
            String label = (String) data.get(offset);
            binding.labelTextView.setText(label);
            isSelected = item.getResult() == null ? false : (item.getLimit() > 1 ? ((List<String>) item.getResult()).contains(label) : TextUtils.equals(label, (String) item.getResult()));
        } else if (data.get(offset) instanceof ResumeSearchFilterTo.FilterKeyVal) {
            ResumeSearchFilterTo.FilterKeyVal keyval = (ResumeSearchFilterTo.FilterKeyVal) data.get(offset);
            binding.labelTextView.setText(keyval.getName());
            isSelected = item.getResult() == null ? false : (item.getLimit() > 1 ? ((List<ResumeSearchFilterTo.FilterKeyVal>) item.getResult()).contains(keyval) : TextUtils.equals(keyval.getVal(), ((ResumeSearchFilterTo.FilterKeyVal) item.getResult()).getVal()));
        }

        // Selection is kept on labelTextView as well as in the style, because onItemClicked reads
        // it back to decide between selecting and clearing.
        if (isSelected) {
            binding.labelTextView.setSelected(true);
            binding.iconImageView.setVisibility(View.VISIBLE);
            binding.containerLayout.setBackgroundResource(R.drawable.bg_f7f7ff_stroke_primary_radius_2);
        } else {
            binding.labelTextView.setSelected(false);
            binding.iconImageView.setVisibility(View.GONE);
            binding.containerLayout.setBackgroundResource(R.drawable.bg_f5f5f7_radius_2);
        }

        // The click closes over this tag's offset and the row position from this bind.
        itemView.setOnClickListener(v -> onItemClicked(item, data, offset, binding, position, v));
    }

    /**
     * Multi-select toggles the option in the result list and refuses new options past the limit:
     * with limit 3 and 3 chosen, a fourth click only shows the toast. Single-select clears the
     * result when the tag is already selected and replaces it otherwise.
     */
    public final void onItemClicked(ResumeSearchFilterAllItemTo item, List<Object> data, int offset, ItemResumeSearchFilterAllBinding binding, int position, View view) {

        if (item.getLimit() > 1) {

            List<Object> result = (List<Object>) item.getResult();

            if (result == null) {
                result = new ArrayList<>();
            }

            if (result.contains(data.get(offset))) {
                result.remove(data.get(offset));
            } else if (item.getLimit() > result.size()) {
                result.add(data.get(offset));
            } else {
                ToastUtil.show(item.getTitle() + "最多选 " + item.getLimit() + " 项！");
            }

            // Setting the list back is needed when it was created here because the result was
            // null.
            item.setResult(result);

        } else {
            if (data.get(offset) instanceof String) {
                if (binding.labelTextView.isSelected()) {
                    item.setResult(null);
                } else {
                    item.setResult(data.get(offset));
                }
            } else if (data.get(offset) instanceof ResumeSearchFilterTo.FilterKeyVal) {
                // 点击未选中的最新简历项时交由监听处理
                if (TextUtils.equals("最新简历", item.getTitle()) && !binding.labelTextView.isSelected()) {
                    if (null != mNewResumeListener) {
                        mNewResumeListener.onNewResumeClick(position, offset);
                    }
                    // This return skips notifyItemChanged and leaves the result unchanged, so any
                    // change of selection comes from the listener.
                    return;
                }

                if (binding.labelTextView.isSelected()) {
                    item.setResult(null);
                } else {
                    item.setResult(data.get(offset));
                }
            }
        }

        // Rebinding the row redraws every tag and the summary text from the updated result.
        notifyItemChanged(position);
    }

    /**
     * Gives an empty string when there is no range or the whole range is chosen; otherwise the
     * values are rounded, so 22.4 to 35.6 with title 年龄 gives "22 ~ 36岁".
     */
    public final String formatRange(float min, float max, ResumeSearchFilterTo.FilterRange range, String title) {
        if (range == null) {
            return "";
        }
        if (min <= range.getStart() && max >= range.getEnd()) {
            return "";
        }
        return Math.round(min) + " ~ " + Math.round(max) + getUnit(title);
    }

    /**
     * Only the titles 年龄 and 身高 have a unit; any other title gets an empty string.
     */
    public final String getUnit(String title) {
        if (TextUtils.equals("年龄", title)) {
            return "岁";
        } else if (TextUtils.equals("身高", title)) {
            return "cm";
        }
        return "";
    }

    /**
     * Null and the option 不限 both show as blank text in the summary.
     */
    public final String textOrEmpty(String text) {
        if (text == null || TextUtils.equals("不限", text)) {
            return "";
        }
        return text;
    }

    /**
     * Shows or hides the header and seek bar directly and flips the item's flag without rebinding
     * the row, then reports the new state and current position to the listener.
     */
    public final void toggleExpandWithRange(ResumeSearchFilterAllItemTo item, ItemResumeSearchFilterAllTitleBinding binding, BaseViewHolder holder, View view) {
        if (item.isExpand()) {
            binding.rangeSeekBar.setVisibility(View.GONE);
            binding.headerLayout.setVisibility(View.GONE);
            item.setExpand(false);
            if (null != mExpandListener) {
                mExpandListener.onExpandChanged(false, holder.getBindingAdapterPosition());
            }
        } else {
            binding.rangeSeekBar.setVisibility(View.VISIBLE);
            binding.headerLayout.setVisibility(View.VISIBLE);
            item.setExpand(true);
            if (null != mExpandListener) {
                mExpandListener.onExpandChanged(true, holder.getBindingAdapterPosition());
            }
        }
    }

    /**
     * Works like toggleExpandWithRange but shows or hides only the tag grid.
     */
    public final void toggleExpand(ResumeSearchFilterAllItemTo item, ItemResumeSearchFilterAllTitleBinding binding, BaseViewHolder holder, View view) {
        if (item.isExpand()) {
            binding.tagsLayout.setVisibility(View.GONE);
            item.setExpand(false);
            if (null != mExpandListener) {
                mExpandListener.onExpandChanged(false, holder.getBindingAdapterPosition());
            }
        } else {
            binding.tagsLayout.setVisibility(View.VISIBLE);
            item.setExpand(true);
            if (null != mExpandListener) {
                mExpandListener.onExpandChanged(true, holder.getBindingAdapterPosition());
            }
        }
    }

    /**
     * Clears every choice but leaves expand flags as they are, then rebinds the rows.
     */
    public void clearResults() {
        for (ResumeSearchFilterAllItemTo item : getData()) {
            item.setResult(null);
        }

        // Data rows come after any header views, plus one when an empty view is counted; with one
        // header and no empty view the offset is 1.
        int offset = getHeaderLayoutCount()  + (hasEmptyView() ? 1 : 0);
        notifyItemRangeChanged(offset, getDefItemCount() - offset);
    }

    public void setOnExpandListener(ExpandListener listener) {
        this.mExpandListener = listener;
    }

    public void setOnNewResumeListener(NewResumeListener listener) {
        this.mNewResumeListener = listener;
    }

    public interface ExpandListener {
        void onExpandChanged(boolean isExpand, int position);
    }

    public interface NewResumeListener {
        void onNewResumeClick(int position, int offset);
    }
}
