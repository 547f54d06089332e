/*
 * Binds job entries into item_personal_detail_job rows and picks a background by each row's place
 * in the list, so the rows read as one grouped block, with the divider hidden on the last row. The
 * address line joins the work address with the name of the nearest point that NearbyPoiManager
 * finds for the job's address and coordinates. It is built on the first bind and cached on the job
 * through setAreaBuilder, so later binds of the same job reuse it without another lookup.
 */
package com.syravio.home.adapter;

import android.text.TextUtils;
import android.util.Pair;

import app.punch.NearbyPoiManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.module.search.CompanyDetailTo;
import com.syravio.module.search.NearbyPoiItemTo;

import java.util.ArrayList;
import java.util.List;

import app.common.PostViewBinder;

public class PersonalDetailJobAdapter extends BaseQuickAdapter<CompanyDetailTo.CompanyDetailJob, BaseViewHolder> implements LoadMoreModule {

    public PersonalDetailJobAdapter() {
        super(R.layout.item_personal_detail_job);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CompanyDetailTo.CompanyDetailJob companyDetailJob) {
        convert(baseViewHolder,companyDetailJob,new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CompanyDetailTo.CompanyDetailJob companyDetailJob, List<?> payloads) {
        super.convert(baseViewHolder, companyDetailJob, payloads);
        bindJobItem(baseViewHolder, companyDetailJob, payloads);
    }

    public final void bindJobItem(BaseViewHolder holder, CompanyDetailTo.CompanyDetailJob job, List<?> payloads) {
        int index = holder.getBindingAdapterPosition();
        // Compared against the data size, so the last data row counts as last whatever footer the
        // load-more module adds.
        boolean last = index == getData().size() - 1;
        int bgRes;
        // Example with 3 jobs: index 0 gets the top drawable, 1 the middle and 2 the bottom. When
        // getDefItemCount() is 1, the single row gets the full drawable.
        if (index == 0) {
            if (getDefItemCount() == 1) {
                bgRes = R.drawable.bg_item_dynamic;
            }
            else {
                bgRes = R.drawable.bg_item_dynamic_top;
            }
        }
        else if (last) {
            bgRes = R.drawable.bg_item_dynamic_bottom;
        }
        else {
            bgRes = R.drawable.bg_item_dynamic_middle;
        }
        // An empty job group name hides its text view with setGone, and the divider shows on every
        // row except the last.
        holder.setText(R.id.tv_job_title_name, job.getApply_post())
                .setText(R.id.tv_job_money, job.getJob_salary())
                .setText(R.id.tv_work_year_edu, job.getJob_groupname())
                .setGone(R.id.tv_work_year_edu, TextUtils.isEmpty(job.getJob_groupname()))
                .setVisible(R.id.view_rv_line, !last)
                .setBackgroundResource(R.id.layer_head_bg, bgRes);
        PostViewBinder.bindJobFuliTags(holder.getView(R.id.fb_fuli_tags), job.getJob_fuli());
        // A null builder means no text has been built yet for this job. Any non-null builder, even
        // an empty one, is reused.
        if (job.getAreaBuilder() == null) {
            StringBuilder area = new StringBuilder();
            if (!TextUtils.isEmpty(job.getWork_address())) {
                area.append(job.getWork_address());
                // If no nearest point is found, the line shows the work address alone.
                Pair pair = NearbyPoiManager.getInstance().findNearest(job.getWork_address(), job.getZbx(), job.getZby());
                if (pair != null) {
                    area.append("\u2002\u00B7\u2002");
                    area.append(((NearbyPoiItemTo) pair.first).getName());
                }
            }
            // With an empty work address, an empty builder is shown and cached, so the lookup is
            // not retried on later binds.
            holder.setText(R.id.tv_address_name, area);
            job.setAreaBuilder(area);
        }
        else {
            holder.setText(R.id.tv_address_name, job.getAreaBuilder());
        }
    }
}
