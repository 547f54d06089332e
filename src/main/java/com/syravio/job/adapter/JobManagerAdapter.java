/*
 * Shows job posts in a load-more list with two row kinds: header rows, marked by a jobs_id of
 * "-1", and job rows. Job rows show status, a heat tag, poster details and an online badge. Two
 * independent selections are kept. selectedItems is a multi-select set used in select mode, and
 * selectedJobId with selectedPosition marks a single highlighted job. String payloads limit
 * redraws: "pay_load_click" repaints only the highlight background, "pay_load_sel" only the
 * checkbox, and a bind without payloads redraws the whole row.
 */
package com.syravio.job.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.databinding.ItemJobManagerBinding;
import com.syravio.module.job.JobManagerItemTo;
import com.syravio.utils.link.ColorHighlighter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import onlinestatus.OnlineStatusHelper;

/**
 * 招聘管理
 */
public class JobManagerAdapter extends BaseDelegateMultiAdapter<JobManagerItemTo, BaseViewHolder> implements LoadMoreModule {
    /**
     * Raw list of selected row objects. Membership checks use JobManagerItemTo.equals.
     */
    public List selectedItems = new ArrayList();
    public boolean selectMode;
    public String keyword;

    /**
     * The highlight compares jobs_id against this value, so it follows the job rather than the
     * position.
     */
    public String selectedJobId;
    /**
     * -1 means no highlighted row. The value is used only to know which rows to repaint.
     */
    public int selectedPosition = -1;

    public JobManagerAdapter() {
        setMultiTypeDelegate(new BaseMultiTypeDelegate<JobManagerItemTo>() {
            @Override
            public int getItemType(List<? extends JobManagerItemTo> list, int position) {
                // An empty list maps to the empty view layout. Otherwise position is used without
                // a bounds check.
                if (list.size() <= 0) return -1;
                return resolveItemType(list.get(position));
            }
        });
        getMultiTypeDelegate().addItemType(-1, R.layout.layout_empty_view)
                .addItemType(1, R.layout.item_job_manager)
                .addItemType(2, R.layout.item_job_manager_head);
    }

    @Override
    public void convert(BaseViewHolder helper, JobManagerItemTo item) {
        // Passing an empty payload list sends plain binds through the full redraw path.
        convert(helper, item, new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder helper, JobManagerItemTo item, List<? extends Object> payloads) {
        super.convert(helper, item, payloads);
        switch (helper.getItemViewType()) {
            case 1:
                convertJobItem(helper, item, payloads);
                break;
            case 2:
                convertJobHeader(helper, item, payloads);
                break;
        }
    }

    public final void convertJobItem(BaseViewHolder helper, JobManagerItemTo item, List<? extends Object> payloads) {
        ItemJobManagerBinding binding = ItemJobManagerBinding.bind(helper.itemView);
        // Checked first, so when both payloads arrive together only the background is repainted.
        if (payloads.contains("pay_load_click")) {
            if (TextUtils.equals(selectedJobId, item.getJobs_id())) {
                binding.getRoot().setBackgroundResource(R.drawable.sl_item_select_primary_corner5_bg);
            } else {
                binding.getRoot().setBackgroundResource(R.drawable.sl_item_select_gray_corner5_bg);
            }
            return;
        }

        // The checkbox shows only in select mode. Its checked state is read from selectedItems on
        // every bind.
        if (selectMode) {
            binding.imgRightTitle.setVisibility(View.VISIBLE);
            binding.imgRightTitle.setSelected(selectedItems.contains(item));
        } else {
            binding.imgRightTitle.setVisibility(View.GONE);
        }
        // A selection-only update stops here, leaving the text and colors untouched.
        if (payloads.contains("pay_load_sel")) {
            return;
        }

        if (TextUtils.equals(selectedJobId, item.getJobs_id())) {
            binding.getRoot().setBackgroundResource(R.drawable.sl_item_select_primary_corner5_bg);
        } else {
            binding.getRoot().setBackgroundResource(R.drawable.sl_item_select_gray_corner5_bg);
        }

        binding.mTextAddress.setText(item.getApply_post(), TextView.BufferType.SPANNABLE);
        ColorHighlighter.getInstance().highlight(binding.mTextAddress, keyword);

        // A job_show value of 0 or less shows the stopped label. Otherwise getShengyu() of 0 or
        // less shows the expired label, and any other value is shown as a count, so 3 gives "剩 3
        // 天".
        if (item.getJob_show() <= 0) {
            binding.mTextAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.base_color_gray_text_light));
            binding.mTextJobWage.setTextColor(ContextCompat.getColor(getContext(), R.color.base_color_gray_text_light));
            binding.mTextJobWage.setText("已停招");
        } else if (item.getShengyu() <= 0) {
            binding.mTextAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.base_color_tag_cd0a00));
            binding.mTextJobWage.setTextColor(ContextCompat.getColor(getContext(), R.color.base_color_gray_text_light));
            binding.mTextJobWage.setText("已过期");
        } else {
            binding.mTextAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.base_color_tag_cd0a00));
            binding.mTextJobWage.setTextColor(ContextCompat.getColor(getContext(), R.color.color_F6405C));
            binding.mTextJobWage.setText("剩 " + item.getShengyu() + " 天");
        }
        binding.mTextCompany.setText(item.getJobstr());
        binding.mTextJobName.setText(item.getJobstr2());

        // istg == 1 takes precedence over the heat tag. The heat tag is hidden when it is empty or
        // the job is stopped or expired.
        if (item.getIstg() == 1) {
            binding.mTextAvatarUserAddress.setText("推广中");
            binding.mTextAvatarUserAddress.setTextColor(0xFFF6405C);
            binding.mTextAvatarUserAddress.setBackgroundResource(R.drawable.shape_rect_frame_pink);
            binding.mTextAvatarUserAddress.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(item.getJob_hot())
                || item.getJob_show() <= 0
                || item.getShengyu() <= 0) {
            binding.mTextAvatarUserAddress.setVisibility(View.GONE);
        } else {
            binding.mTextAvatarUserAddress.setText(item.getJob_hot());
            // Only these two exact strings get the pink or orange text. Any other tag gets gray
            // text on the orange frame.
            if (TextUtils.equals("热度高", item.getJob_hot())) {
                binding.mTextAvatarUserAddress.setTextColor(0xFFF6405C);
                binding.mTextAvatarUserAddress.setBackgroundResource(R.drawable.shape_rect_frame_pink);
            } else if (TextUtils.equals("热度中", item.getJob_hot())) {
                binding.mTextAvatarUserAddress.setTextColor(0xFFF66521);
                binding.mTextAvatarUserAddress.setBackgroundResource(R.drawable.shape_rect_frame_orange);
            } else {
                binding.mTextAvatarUserAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.base_color_gray_text_light));
                binding.mTextAvatarUserAddress.setBackgroundResource(R.drawable.shape_rect_frame_orange);
            }
            binding.mTextAvatarUserAddress.setVisibility(View.VISIBLE);
        }

        // An empty or "0" user_id hides the whole poster block, including the badge view and
        // line2.
        if (TextUtils.isEmpty(item.getUser_id()) || TextUtils.equals("0", item.getUser_id())) {
            binding.imgAvatar.setVisibility(View.GONE);
            binding.mTextApplyCount.setVisibility(View.GONE);
            binding.mTextWelfare.setVisibility(View.GONE);
            binding.line2.setVisibility(View.GONE);
        } else {
            Glide.with(binding.imgAvatar.getContext()).load(item.getFace())
                    .placeholder(R.mipmap.ic_def_avatar).error(R.mipmap.ic_def_avatar)
                    .into(binding.imgAvatar);

            if (TextUtils.isEmpty(item.getZhiwu())) {
                binding.mTextApplyCount.setText(item.getNicname());
            } else {
                binding.mTextApplyCount.setText(item.getNicname() + " · " + item.getZhiwu());
            }

            // Unlike the avatar and name, the badge view and line2 are not made visible here.
            // Their state is left to OnlineStatusHelper.
            OnlineStatusHelper.getInstance().showStatusBadge(item.getUser_id(), item.getLogintime(), false, binding.mTextWelfare, binding.line2);
            binding.imgAvatar.setVisibility(View.VISIBLE);
            binding.mTextApplyCount.setVisibility(View.VISIBLE);
        }

        // The three branches use the same job_show and getShengyu tests as the status label above,
        // so the footer matches the label.
        if (item.getJob_show() <= 0) {
            binding.mTextJobExperience.setVisibility(View.GONE);
            binding.mTextJobEducation.setVisibility(View.GONE);
            binding.mTextApplyJob.setVisibility(View.GONE);
            binding.mTextAvatarUserTime.setVisibility(View.GONE);
            binding.mTextCompanyScale.setVisibility(View.VISIBLE);
        } else if (item.getShengyu() <= 0) {
            binding.mTextJobExperience.setVisibility(View.GONE);
            binding.mTextJobEducation.setVisibility(View.GONE);
            binding.mTextApplyJob.setTextColor(ContextCompat.getColor(binding.mTextApplyJob.getContext(), R.color.color_F6405C));
            binding.mTextApplyJob.setBackgroundResource(R.drawable.gy_bg_zd_h);
            binding.mTextApplyJob.setVisibility(View.VISIBLE);
            binding.mTextAvatarUserTime.setVisibility(View.VISIBLE);
            binding.mTextCompanyScale.setVisibility(View.GONE);
        } else {
            binding.mTextJobExperience.setVisibility(View.VISIBLE);
            binding.mTextJobEducation.setVisibility(View.VISIBLE);
            binding.mTextApplyJob.setTextColor(ContextCompat.getColor(binding.mTextApplyJob.getContext(), R.color.base_color_primary));
            binding.mTextApplyJob.setBackgroundResource(R.drawable.gy_bg_zd);
            binding.mTextApplyJob.setVisibility(View.VISIBLE);
            binding.mTextAvatarUserTime.setVisibility(View.VISIBLE);
            binding.mTextCompanyScale.setVisibility(View.GONE);
        }

    }

    /**
     * job_hot is parsed as a color string for header rows. Color.parseColor throws
     * IllegalArgumentException for a value it cannot parse.
     */
    public final void convertJobHeader(BaseViewHolder helper, JobManagerItemTo item, List<? extends Object> payloads) {
        helper.setText(R.id.item_input_content, item.getApply_post())
                .setTextColor(R.id.item_input_content, Color.parseColor(item.getJob_hot()));
    }

    /**
     * Only the exact jobs_id "-1" makes a header row. Everything else is a job row.
     */
    public int resolveItemType(JobManagerItemTo item) {
        if (TextUtils.equals("-1", item.getJobs_id())) {
            return 2;
        }
        return 1;
    }

    /**
     * Adds every data item, header rows included. It then refreshes with the selection payload so
     * that only the checkboxes redraw.
     */
    public void selectAll() {
        selectedItems.clear();
        selectedItems.addAll(getData());
        int headerSize = getHeaderLayoutCount() + (hasEmptyView() ? 1 : 0);
        notifyItemRangeChanged(headerSize, getDefItemCount() - headerSize, "pay_load_sel");
    }

    public void clearSelection() {
        selectedItems.clear();
        int headerSize = getHeaderLayoutCount() + (hasEmptyView() ? 1 : 0);
        notifyItemRangeChanged(headerSize, getDefItemCount() - headerSize, "pay_load_sel");
    }

    public void toggleSelection(int position) {
        // getItemOrNull returns null for an index outside the data, so such calls change nothing.
        JobManagerItemTo item = getItemOrNull(position);
        if (item != null) {
            if (selectedItems.contains(item)) {
                selectedItems.remove(item);
            } else {
                selectedItems.add(item);
            }
            notifyItemChanged(position, "pay_load_sel");
        }
    }

    /**
     * Switching the mode keeps selectedItems. Only the checkbox visibility is redrawn.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        int headerSize = getHeaderLayoutCount() + (hasEmptyView() ? 1 : 0);
        notifyItemRangeChanged(headerSize, getDefItemCount() - headerSize, "pay_load_sel");
    }

    @Override
    public void setList(Collection ls) {
        // Cleared before the list is replaced so no selection refers to old rows. The highlighted
        // job id is kept.
        this.selectedItems.clear();
        super.setList(ls);
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    /**
     * Returns the adapter's own list, so callers see later changes and can alter the selection
     * directly.
     */
    public List getSelectedItems() {
        return selectedItems;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Repaints the previous and the new row with the click payload and skips -1. For example,
     * moving from 2 to 5 repaints row 2, which now fails the id check and turns gray, then row 5.
     */
    public void setSelectedJob(String jobId, int position) {
        int lastIndex = this.selectedPosition;
        this.selectedJobId = jobId;
        this.selectedPosition = position;
        if (lastIndex != -1) {
            notifyItemChanged(lastIndex, "pay_load_click");
        }
        if (selectedPosition != -1) {
            notifyItemChanged(this.selectedPosition, "pay_load_click");
        }
    }

}
