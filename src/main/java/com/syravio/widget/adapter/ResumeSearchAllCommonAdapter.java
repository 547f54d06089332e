/*
 * Shows resume search filter groups, each a title with single-choice tags laid out at a fixed
 * width in a FlexboxLayout. selectedIndices maps each group title to its chosen tag index.
 * bindTitle reads it for the row summary and bindItem reads it to mark tags. A tag click updates
 * it through selectItem, then notifyItemChanged rebinds the row. The row's icon shows or hides the
 * tags.
 */
package com.syravio.widget.adapter;

import android.text.TextUtils;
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

import java.util.List;
import java.util.Map;

@Deprecated
public class ResumeSearchAllCommonAdapter extends
        BaseRecyclerViewAdapter<Pair<String, List<ResumeSearchFilterTo.FilterKeyVal>>,
                RecyclerView.ViewHolder> {

    /**
     * Keyed by group title rather than position, so groups that share a title share one choice. It
     * must be set before any row binds.
     */
    public Map<String, Integer> selectedIndices;

    protected ResumeSearchAllCommonAdapter() {
        super(null);
    }

    /**
     * Each tag is a quarter of the app screen width less 70dp, using integer division.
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
     * Reuses tagsLayout children: extra ones are removed from the front, missing ones are created,
     * then each is bound with its index and the group title. A null or empty list leaves the
     * layout as it is.
     */
    public final void bindFilterItems(FlexboxLayout tagsLayout, int groupPosition, String name, List<ResumeSearchFilterTo.FilterKeyVal> items) {
        if (items != null && items.size() > 0) {
            int count = tagsLayout.getChildCount();
            if (count > items.size()) {
                tagsLayout.removeViews(0, count - items.size());
            }
            for (int index = 0; index < items.size(); index++) {
                View view = tagsLayout.getChildAt(index);
                if (view == null) {
                    view = createItemView(tagsLayout);
                    tagsLayout.addView(view);
                }
                bindItem(view, groupPosition, index, name, items.get(index));
            }
        }
    }

    /**
     * Every row is a title row, so the cast holds for holders from onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {
        bindTitle((TitleHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        ItemResumeSearchFilterAllTitleBinding binding = ItemResumeSearchFilterAllTitleBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TitleHolder(binding);
    }

    public final void toggleTitleVisibility(ItemResumeSearchFilterAllTitleBinding binding,
                                            TitleHolder holder, View v) {
        if (binding.tagsLayout.getVisibility() == View.VISIBLE) {
            binding.tagsLayout.setVisibility(View.GONE);
        } else {
            binding.tagsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles the choice for a group. A missing entry counts as -1, tapping the chosen index
     * removes the entry, and any other index replaces it. For example, with the title mapped to 2,
     * tapping 2 clears it and tapping 0 maps it to 0.
     */
    public final void selectItem(String name, int position,
                                 int groupPosition, View v) {
        int previous = selectedIndices.get(name) == null ? -1 : selectedIndices.get(name);
        if (position == previous) {
            selectedIndices.remove(name);
        } else {
            selectedIndices.put(name, position);
        }
        notifyItemChanged(groupPosition);
    }

    /**
     * Fills a group row with its title, a summary of the chosen tag, the tags themselves and the
     * expand toggle.
     */
    public final void bindTitle(TitleHolder holder, int position) {
        Pair<String, List<ResumeSearchFilterTo.FilterKeyVal>> group = items.get(position);
        ItemResumeSearchFilterAllTitleBinding binding = holder.binding;
        binding.valueTextView.setText(group.first);
        // The summary stays empty when nothing is chosen or the chosen tag is named 不限, so that
        // choice shows no text.
        if (selectedIndices.get(group.first) != null &&
                !TextUtils.equals("不限", group.second.get(selectedIndices.get(group.first)).getName())) {
            binding.minTextView.setText(group.second.get(selectedIndices.get(group.first)).getName());
        } else {
            binding.minTextView.setText("");
        }
        // position is this row's adapter index, which tag clicks pass to notifyItemChanged.
        bindFilterItems(binding.tagsLayout, position, group.first, group.second);
        binding.iconImageView.setOnClickListener(v -> toggleTitleVisibility(binding, holder, v));
    }

    public final void bindItem(View view, int groupPosition, int childPosition,
                               String name,
                               ResumeSearchFilterTo.FilterKeyVal item) {
        ItemResumeSearchFilterAllBinding binding = ItemResumeSearchFilterAllBinding.bind(view);
        binding.labelTextView.setText(item.getName());
        int position = -1;
        if (selectedIndices.get(name) != null) {
            position = selectedIndices.get(name);
        }
        // Only the tag at the stored index is drawn as selected; -1 matches none.
        if (position == childPosition) {
            binding.labelTextView.setSelected(true);
            binding.iconImageView.setVisibility(View.VISIBLE);
            binding.containerLayout.setBackgroundResource(R.drawable.bg_2219c8);
        } else {
            binding.labelTextView.setSelected(false);
            binding.iconImageView.setVisibility(View.GONE);
            binding.containerLayout.setBackgroundResource(R.drawable.bg_22bdbdc0);
        }
        setItemClickListener(binding.containerLayout, groupPosition, childPosition, name);
    }

    public final void setItemClickListener(View view, int groupPosition, int childPosition,
                                           String name) {
        view.setOnClickListener(v -> selectItem(name, childPosition, groupPosition, v));
    }

    /**
     * Holds the title-row binding for each group row.
     */
    public static class TitleHolder extends RecyclerView.ViewHolder {
        public ItemResumeSearchFilterAllTitleBinding binding;

        public TitleHolder(@NonNull ItemResumeSearchFilterAllTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnExpandListener(ResumeSearchAllAreaAdapter.OnExpandListener listener) {

    }
}
