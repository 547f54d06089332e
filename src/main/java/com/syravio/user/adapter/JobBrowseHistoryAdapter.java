/*
 * Lists locally stored browsing-history entries with company, title and formatted browse time, and
 * tags entries from today or yesterday. getWeeOfToday supplies local midnight, and convert
 * compares each entry's browse time against it. Row clicks go to an optional listener with the
 * position captured at bind time.
 */
package com.syravio.user.adapter;

import android.text.format.DateUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.databinding.ItemJobBrowseHistoryBinding;

import java.util.Calendar;

import com.syravio.db.entity.BrowseHistoryEntry;

public class JobBrowseHistoryAdapter extends BaseQuickAdapter<BrowseHistoryEntry, BaseViewHolder> implements LoadMoreModule {

    public JobBrowseHistoryAdapter() {
        super(R.layout.item_job_browse_history);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BrowseHistoryEntry item) {
        ItemJobBrowseHistoryBinding binding = ItemJobBrowseHistoryBinding.bind(holder.itemView);
        int position = holder.getBindingAdapterPosition();
        
        binding.itemHistoryName.setText(item.getCompanyName());
        binding.itemHistoryCompany.setText(item.getTitle());
        // TimeUtils.millis2String formats the millisecond timestamp with its default pattern.
        binding.itemHistoryDate.setText(TimeUtils.millis2String(item.getBrowseTime()));

        // An entry at or after midnight is tagged today; one within the preceding DAY_IN_MILLIS
        // (86,400,000 ms) is tagged yesterday; older entries hide the tag. For example, one hour
        // before midnight gives yesterday, and 25 hours before gives no tag.
        long target = getWeeOfToday();
        if (item.getBrowseTime() >= target) {
            binding.itemJobStatus.setText("今天");
            binding.itemJobStatus.setVisibility(View.VISIBLE);
        } else if (item.getBrowseTime() >= target - DateUtils.DAY_IN_MILLIS) {
            binding.itemJobStatus.setText("昨天");
            binding.itemJobStatus.setVisibility(View.VISIBLE);
        } else {
            binding.itemJobStatus.setVisibility(View.GONE);
        }

        binding.getRoot().setOnClickListener(view -> handleItemClick(position, item, view));
    }

    public static long getWeeOfToday() {
        // Calendar.getInstance uses the default time zone, so the value returned is local midnight
        // of the current day.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    public final void handleItemClick(int position, BrowseHistoryEntry item, View view) {
        if (listener == null) return;
        listener.onItemClick(position, item);
    }

    public JobBrowseHistoryListener listener;

    public void setListener(JobBrowseHistoryListener listener) {
        this.listener = listener;
    }


    public interface JobBrowseHistoryListener {

        void onItemClick(int position, BrowseHistoryEntry item);
    }
}
