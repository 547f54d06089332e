/*
 * Binds a company's job entries into rows showing the post title, work address and salary.
 * Implementing LoadMoreModule turns on the quick-adapter library's load-more support, so further
 * pages can be appended as the list scrolls.
 */
package com.syravio.widget.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.module.search.CompanyDetailTo;

public class DepartmentMoreJobsAdapter extends BaseQuickAdapter<CompanyDetailTo.CompanyDetailJob, BaseViewHolder> implements LoadMoreModule {

    public DepartmentMoreJobsAdapter() {
        super(R.layout.item_department_more_jobs);
    }

    @Override
    public void convert(@NonNull BaseViewHolder genericViewHolder, CompanyDetailTo.CompanyDetailJob item) {
        genericViewHolder.setText(R.id.jobTitleText, item.getApply_post())
                .setText(R.id.areaTitle, item.getWork_address())
                .setText(R.id.moneyTitle, item.getJob_salary());
    }

}
