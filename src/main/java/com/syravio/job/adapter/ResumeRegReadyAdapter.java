/*
 * Shows a list of strings as selectable chips, where the special item "-1" renders as a divider
 * with title and icon hidden. selectedValue holds a comma-separated set of chosen items;
 * setSelectedValue stores it and redraws all rows, and each bind marks a chip selected, with the
 * icon and yellow background, when its text matches one entry.
 */
package com.syravio.job.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.databinding.ItemResumeRegReadyBinding;

import java.util.Arrays;

public class ResumeRegReadyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Assign through setSelectedValue; writing the public field directly does not redraw anything.
     */
    public String selectedValue;

    public ResumeRegReadyAdapter() {
        super(R.layout.item_resume_reg_ready);
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        ItemResumeRegReadyBinding binding = ItemResumeRegReadyBinding.bind(helper.itemView);
        if (TextUtils.equals(item, "-1")) {
            binding.title.setVisibility(View.GONE);
            binding.icon.setVisibility(View.GONE);
            binding.divider.setVisibility(View.VISIBLE);
        } else {
            binding.title.setText(item);
            // An item is selected when it equals one of the comma-separated entries in
            // selectedValue.
            if (!TextUtils.isEmpty(selectedValue) && Arrays.asList(selectedValue.split(",")).contains(item)) {
                binding.title.setSelected(true);
                binding.icon.setVisibility(View.VISIBLE);
                binding.layout.setBackgroundResource(R.drawable.crad_20_yellow_bg);
            } else {
                binding.title.setSelected(false);
                binding.icon.setVisibility(View.GONE);
                binding.layout.setBackgroundResource(R.drawable.crad_20_gray_bg);
            }
            binding.title.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.GONE);
        }
    }
}
