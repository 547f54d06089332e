/*
 * Binds drift bottle history entries into rows showing a company logo, the post title and the
 * member name, with paged loading through LoadMoreModule.
 */
package com.syravio.widget.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.module.job.DriftBottleHistoryItemTo;
import com.syravio.widget.RoundImageView;

public class DriftBottleHistoryAdapter extends BaseQuickAdapter<DriftBottleHistoryItemTo, BaseViewHolder> implements LoadMoreModule {

    public DriftBottleHistoryAdapter() {
        super(R.layout.item_drift_bottle_history);
    }

    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, DriftBottleHistoryItemTo item) {
        RoundImageView iconImg = viewHolder.getView(R.id.iconImg);
        // If the logo fails to load, the default company logo is shown; centerCrop fills the
        // rounded image view.
        Glide.with(iconImg).load(item.getCom_logo()).error(R.mipmap.ic_company_logo_default).centerCrop().into(iconImg);
        viewHolder.setText(R.id.jobTitleText, item.getApply_post())
                .setText(R.id.companyText, item.getTxtmem_name());
    }

}
