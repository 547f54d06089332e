/*
 * Builds a resume search filter list with an optional header row of single-choice filters from
 * headerItems, followed by one titled group of area names per row, each shown as fixed-width tags
 * in a FlexboxLayout. Bind methods reuse or create tag views, mark each one selected or not from
 * shared state, and attach click handlers. The handlers update selectedPosition (header) or
 * selectedAreas (areas), then call notifyItemChanged so that row rebinds with the new state. All
 * rows share one title layout, whose icon shows or hides the tag area. headerItems may be null,
 * but selectedAreas must be set before any area row binds.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.syravio.R;
import com.syravio.common.BaseRecyclerViewAdapter;
import com.syravio.databinding.ItemResumeSearchFilterAllBinding;
import com.syravio.databinding.ItemResumeSearchFilterAllTitleBinding;
import com.syravio.module.search.ResumeSearchFilterTo;

import app.util.ToastUtil;

import java.util.List;
import java.util.Map;

/**
 * 简历搜索-全部-地区
 */
@Deprecated
public class ResumeSearchAllAreaAdapter extends BaseRecyclerViewAdapter<Pair<String, List<String>>, RecyclerView.ViewHolder> {

    /**
     * Choices for the header row. When null there is no header, getItemCount adds no extra row,
     * and each position maps straight to a group.
     */
    public List<ResumeSearchFilterTo.FilterKeyVal> headerItems;
    // key:childPosition,value:name
    public Map<Integer, String> selectedAreas;
    /**
     * Index into headerItems of the chosen header filter, or -1 when none is chosen. The field
     * starts at 0 unless the caller sets it, which reads as the first header item being chosen.
     */
    public int selectedPosition;

    /**
     * bindGroup reads the inherited items list, so it must hold the groups before any row binds.
     */
    protected ResumeSearchAllAreaAdapter() {
        super(null);
    }

    /**
     * Each tag gets a fixed width: the value left after subtracting ConvertUtils.dp2px(70f) from ScreenUtils.getAppScreenWidth() is
     * divided by four with integer division. For example, 1080 minus 210 leaves 870, which gives
     * 217 per tag and drops the remaining 2.
     */
    private View createItemView(FlexboxLayout tagsLayout) {
        ItemResumeSearchFilterAllBinding binding = ItemResumeSearchFilterAllBinding.inflate(LayoutInflater
                .from(tagsLayout.getContext()), tagsLayout, false);
        int itemWidth = (ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(70f)) / 4;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.containerLayout
                .getLayoutParams();
        layoutParams.width = itemWidth;
        binding.getRoot().setLayoutParams(layoutParams);
        return binding.getRoot();
    }

    /**
     * Makes tagsLayout hold exactly one tag per string and binds each one. Surplus children are
     * removed from the front, and indices with no child get a new view. With 6 children and 4
     * items, the first 2 are dropped and the other 4 are rebound; with 2 children and 4 items, 2
     * are added. A null or empty list leaves the layout untouched.
     */
    public final void bindStringItems(FlexboxLayout tagsLayout, int groupPosition, List<String> items) {
        if (items != null && items.size() > 0) {
            int count = tagsLayout.getChildCount();
            int expect = items.size();
            if (count > expect) {
                tagsLayout.removeViews(0, count - items.size());
            }
            for (int index = 0; index < items.size(); index++) {
                View view = tagsLayout.getChildAt(index);
                if (view == null) {
                    view = createItemView(tagsLayout);
                    tagsLayout.addView(view);
                }
                bindStringItem(view, groupPosition, index, items.get(index));
            }
        }
    }

    /**
     * Uses the same inflation and width rule as createItemView, but for header filter tags.
     */
    public final View createFilterItemView(FlexboxLayout tagsLayout) {
        ItemResumeSearchFilterAllBinding binding = ItemResumeSearchFilterAllBinding.inflate(LayoutInflater
                .from(tagsLayout.getContext()), tagsLayout, false);
        int itemWidth = (ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(70f)) / 4;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.containerLayout
                .getLayoutParams();
        layoutParams.width = itemWidth;
        binding.getRoot().setLayoutParams(layoutParams);
        return binding.getRoot();
    }

    /**
     * Uses the same reuse scheme as bindStringItems, but for header filters, binding each one with
     * bindFilterItem.
     */
    public final void bindFilterItems(FlexboxLayout tagsLayout, int groupPosition, List<ResumeSearchFilterTo.FilterKeyVal> items) {
        if (items != null && items.size() > 0) {
            int count = tagsLayout.getChildCount();
            int expect = items.size();
            if (count > expect) {
                tagsLayout.removeViews(0, count - items.size());
            }
            for (int index = 0; index < items.size(); index++) {
                View view = tagsLayout.getChildAt(index);
                if (view == null) {
                    view = createFilterItemView(tagsLayout);
                    tagsLayout.addView(view);
                }
                bindFilterItem(view, groupPosition, index, items.get(index));
            }
        }
    }

    /**
     * Builds the summary text for area rows by joining every chosen name with 、 in the map's
     * iteration order, so two chosen names A and B give A、B. It returns null when nothing is
     * chosen, and callers then show an empty label.
     */
    public final String getSelectedText() {
        if (selectedAreas.isEmpty()) {
            return null;
        }
        return String.join("、", selectedAreas.values());
    }

    /**
     * Returns the chosen header filter, or null when selectedPosition is -1.
     */
    public ResumeSearchFilterTo.FilterKeyVal getSelectedFilter() {
        if (selectedPosition == -1) {
            return null;
        }
        return headerItems.get(selectedPosition);
    }

    /**
     * Adds one slot for the header row whenever headerItems is set.
     */
    @Override
    public int getItemCount() {
        if (headerItems != null) {
            return super.getItemCount() + 1;
        } else {
            return super.getItemCount();
        }
    }

    /**
     * Type 2 marks the header at position 0 and type 1 marks the area groups. onCreateViewHolder
     * ignores the type and inflates the same title layout for both.
     */
    @Override
    public int getItemViewType(int position) {
        if (headerItems != null) {
            if (position == 0) {
                return 2;
            }
            return 1;
        } else {
            return 1;
        }
    }

    /**
     * Both row kinds use MyHolder, so the cast holds for each holder this adapter creates.
     * Position 0 goes to bindHeader only when a header exists.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {
        if (headerItems != null && position == 0) {
            bindHeader((MyHolder) holder, position);
        } else {
            bindGroup((MyHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        ItemResumeSearchFilterAllTitleBinding binding = ItemResumeSearchFilterAllTitleBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyHolder(binding);
    }

    /**
     * Flips the tag area between shown and gone; the holder and the clicked view are not used.
     */
    public final void toggleTitleVisibility(ItemResumeSearchFilterAllTitleBinding binding,
                                            MyHolder holder, View v) {
        if (binding.tagsLayout.getVisibility() == View.VISIBLE) {
            binding.tagsLayout.setVisibility(View.GONE);
        } else {
            binding.tagsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles one area on or off. A new choice is added only while fewer than three are held; at
     * three, a toast is shown and the method returns without refreshing. Removing a chosen area
     * needs no check. Afterwards only the row at groupPosition is rebound, which redraws its tags
     * and summary.
     */
    public final void selectArea(int position, String name, int groupPosition, View v) {
        if (selectedAreas.get(position) == null) {
            if (selectedAreas.size() < 3) {
                selectedAreas.put(position, name);
            } else {
                ToastUtil.show("地区最多选三项！");
                return;
            }
        } else {
            selectedAreas.remove(position);
        }
        notifyItemChanged(groupPosition);
    }

    /**
     * Single choice over header filters: tapping the chosen one clears it, and tapping another
     * picks it. An item whose value is "1" is never kept as chosen, because tapping it clears the
     * current choice instead. For example, with index 0 chosen, tapping such an item at index 2
     * leaves selectedPosition at -1.
     */
    public final void selectFilter(ResumeSearchFilterTo.FilterKeyVal item, int position,
                                   int groupPosition, View v) {
        if (TextUtils.equals("1", item.getVal()) && selectedPosition != position) {
            selectedPosition = -1;
        } else if (position == selectedPosition) {
            selectedPosition = -1;
        } else {
            selectedPosition = position;
        }
        notifyItemChanged(groupPosition);
    }

    /**
     * Fills the header row with its title, the chosen filter's name as the summary, the header
     * tags and the expand toggle.
     */
    public final void bindHeader(MyHolder holder, int position) {
        ItemResumeSearchFilterAllTitleBinding binding = holder.binding;
        SpannableStringBuilder spannableString = new SpannableStringBuilder("最新简历");
        // start marks where the appended text begins, so the grey span covers only that part while
        // the first part keeps the view's own colour.
        int start = spannableString.length();
        spannableString.append("（大数据会员专属）");
        spannableString.setSpan(new ForegroundColorSpan(0xff999999), start,
                spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.valueTextView.setText(spannableString);
        if (getSelectedFilter() == null) {
            binding.minTextView.setText("");
        } else {
            binding.minTextView.setText(getSelectedFilter().getName());
        }
        // position is 0 here, so tag clicks refresh this header row.
        bindFilterItems(binding.tagsLayout, position, headerItems);
        binding.iconImageView.setOnClickListener(v -> toggleTitleVisibility(binding, holder, v));
    }

    /**
     * Fills one area group row with the title from the pair's first value, the shared summary of
     * all chosen areas, the tags from its second value, and a click handler that shows or hides
     * the tags.
     */
    public final void bindGroup(MyHolder holder, int position) {
        // The header row shifts the data index by one
        int index = position;
        if (headerItems != null) {
            index -= 1;
        }
        Pair<String, List<String>> group = items.get(index);
        ItemResumeSearchFilterAllTitleBinding binding = holder.binding;
        binding.valueTextView.setText(group.first);

        // Every area row shows the same joined text, since selectedAreas is not split by group.
        if (getSelectedText() == null) {
            binding.minTextView.setText("");
        } else {
            binding.minTextView.setText(getSelectedText());
        }

        // The adapter position, not the shifted index, is passed on, so notifyItemChanged targets
        // this row.
        bindStringItems(binding.tagsLayout, position, group.second);

        binding.iconImageView.setOnClickListener(v -> {
            if (binding.tagsLayout.getVisibility() == View.VISIBLE) {
                binding.tagsLayout.setVisibility(View.GONE);
            } else {
                binding.tagsLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Rebinds a reused or new tag view. Selection is looked up by childPosition alone, so the tag
     * at the same index in any group reads the same entry. A selected tag gets the selected text
     * state, a visible icon and the bg_2219c8 background.
     */
    public final void bindStringItem(View view, int groupPosition, int childPosition, String item) {
        ItemResumeSearchFilterAllBinding binding = ItemResumeSearchFilterAllBinding.bind(view);
        binding.labelTextView.setText(item);
        if (selectedAreas.get(childPosition) != null) {
            binding.labelTextView.setSelected(true);
            binding.iconImageView.setVisibility(View.VISIBLE);
            binding.containerLayout.setBackgroundResource(R.drawable.bg_2219c8);
        } else {
            binding.labelTextView.setSelected(false);
            binding.iconImageView.setVisibility(View.GONE);
            binding.containerLayout.setBackgroundResource(R.drawable.bg_22bdbdc0);
        }
        setStringItemClickListener(binding.containerLayout, groupPosition, childPosition, item);
    }

    /**
     * Header-tag counterpart of bindStringItem; it marks the tag whose index equals
     * selectedPosition.
     */
    public final void bindFilterItem(View view, int groupPosition, int childPosition,
                                     ResumeSearchFilterTo.FilterKeyVal item) {
        ItemResumeSearchFilterAllBinding binding = ItemResumeSearchFilterAllBinding.bind(view);
        binding.labelTextView.setText(item.getName());
        if (selectedPosition == childPosition) {
            binding.labelTextView.setSelected(true);
            binding.iconImageView.setVisibility(View.VISIBLE);
            binding.containerLayout.setBackgroundResource(R.drawable.bg_2219c8);
        } else {
            binding.labelTextView.setSelected(false);
            binding.iconImageView.setVisibility(View.GONE);
            binding.containerLayout.setBackgroundResource(R.drawable.bg_22bdbdc0);
        }
        setFilterItemClickListener(binding.containerLayout, groupPosition, childPosition, item);
    }

    /**
     * The listener captures the positions and name from this bind. Rebinding replaces it, so
     * clicks use the values from the latest bind.
     */
    public final void setStringItemClickListener(View view, int groupPosition, int childPosition,
                                                 String item) {
        view.setOnClickListener(v -> selectArea(childPosition, item, groupPosition, v));
    }

    public final void setFilterItemClickListener(View view, int groupPosition, int childPosition,
                                                 ResumeSearchFilterTo.FilterKeyVal item) {
        view.setOnClickListener(v -> selectFilter(item, childPosition, groupPosition, v));
    }

    /**
     * Holds the title-row binding used by both header and group rows.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        public ItemResumeSearchFilterAllTitleBinding binding;

        public MyHolder(@NonNull ItemResumeSearchFilterAllTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnExpandListener(OnExpandListener listener) {

    }

    public void setOnNewResumeListener(OnNewResumeListener listener) {

    }

    public interface OnExpandListener {

    }

    public interface OnNewResumeListener {

    }
}
