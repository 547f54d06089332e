/*
 * Shows one range filter per row, with a title, a RangeSeekBar spanning the filter's start and
 * end, end labels with a unit, and a summary of the chosen span. selectedRanges maps each title to
 * the user's chosen (min, max). bindTitle restores the bar from it, and the seek bar listener
 * writes to it and refreshes the summary directly instead of rebinding the row.
 */
package com.syravio.widget.adapter;

import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaygoo.widget.RangeSeekBar;
import com.syravio.common.BaseRecyclerViewAdapter;
import com.syravio.databinding.ItemResumeSearchFilterAllRangeBinding;
import com.syravio.module.search.ResumeSearchFilterTo;

import java.util.Map;

import com.jaygoo.widget.OnRangeChangedListener;

@Deprecated
public class ResumeSearchAllRangeAdapter extends BaseRecyclerViewAdapter<Pair<String, ResumeSearchFilterTo.FilterRange>, RecyclerView.ViewHolder> {

    /**
     * Keyed by row title; a missing entry means the full range. The map must be set before rows
     * bind.
     */
    public Map<String, Pair<Float, Float>> selectedRanges;

    protected ResumeSearchAllRangeAdapter() {
        super(null);
    }

    /**
     * Picks the unit shown after numbers: 岁 for the title 年龄, cm for 身高, and nothing for any other
     * title.
     */
    private String getUnitSuffix(String name) {
        if (TextUtils.equals("年龄", name)) {
            return "岁";
        } else if (TextUtils.equals("身高", name)) {
            return "cm";
        }
        return "";
    }

    /**
     * The seek bar's visibility decides the new state and the header layout follows it, so the two
     * show or hide together.
     */
    public final void toggleRangeVisibility(ItemResumeSearchFilterAllRangeBinding binding, TitleHolder holder, View v) {
        if (binding.rangeSeekBar.getVisibility() == View.VISIBLE) {
            binding.rangeSeekBar.setVisibility(View.GONE);
            binding.headerLayout.setVisibility(View.GONE);
        } else {
            binding.rangeSeekBar.setVisibility(View.VISIBLE);
            binding.headerLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void bindTitle(TitleHolder holder, int position) {
        Pair<String, ResumeSearchFilterTo.FilterRange> item = items.get(position);
        ItemResumeSearchFilterAllRangeBinding binding = holder.binding;
        binding.unitTextView.setText(item.first);

        setRangeText(binding.maxTextView, item, selectedRanges.get(item.first));
        binding.rangeSeekBar.setIndicatorTextDecimalFormat("0");
        binding.rangeSeekBar.setRange(item.second.getStart(), item.second.getEnd());
        // Steps equal end minus start, so each step spans 1; a range from 18 to 60 gives 42 steps.
        binding.rangeSeekBar.setSteps(item.second.getEnd() - item.second.getStart());

        binding.valueTextView.setText(item.second.getStart() + getUnitSuffix(item.first));
        binding.minTextView.setText(item.second.getEnd() + getUnitSuffix(item.first));

        // Without a stored entry, the thumbs sit at both ends of the range.
        if (selectedRanges.get(item.first) == null) {
            binding.rangeSeekBar.setProgress(item.second.getStart(), item.second.getEnd());
        } else {
            binding.rangeSeekBar.setProgress(selectedRanges.get(item.first).first, selectedRanges.get(item.first).second);
        }

        // A new listener is set on every bind, so it writes under the current row's title. Only
        // changes flagged as coming from the user are stored, and the summary is updated in place.
        binding.rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                if (isFromUser) {
                    Pair<Float, Float> values = new Pair<>(min, max);
                    selectedRanges.put(item.first, values);
                    setRangeText(binding.maxTextView, item, values);
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        binding.iconImageView.setOnClickListener(v -> toggleRangeVisibility(binding, holder, v));
    }

    /**
     * Shows nothing when no span is stored or the stored span covers the whole range. Otherwise
     * both ends are rounded and joined with the unit. For example, start 18, end 60 and a stored
     * (20.4, 35.6) under 年龄 give 20 ~ 36岁, while (18, 60) gives empty text.
     */
    public final void setRangeText(TextView maxTextView,
                                   Pair<String, ResumeSearchFilterTo.FilterRange> item, Pair<Float, Float> selectedItem) {
        if (selectedItem == null) {
            maxTextView.setText("");
        } else {
            if (selectedItem.first <= item.second.getStart() && selectedItem.second >= item.second.getEnd()) {
                maxTextView.setText("");
            } else {
                maxTextView.setText(Math.round(selectedItem.first) + " ~ " + Math.round(selectedItem.second) + getUnitSuffix(item.first));
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {
        bindTitle((TitleHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        ItemResumeSearchFilterAllRangeBinding binding = ItemResumeSearchFilterAllRangeBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TitleHolder(binding);
    }

    /**
     * Holds the range-row binding for each row.
     */
    public static class TitleHolder extends RecyclerView.ViewHolder {
        public ItemResumeSearchFilterAllRangeBinding binding;

        public TitleHolder(@NonNull ItemResumeSearchFilterAllRangeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnExpandListener(ResumeSearchAllAreaAdapter.OnExpandListener listener) {

    }
}
