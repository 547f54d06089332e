/*
 * Supplies company photos to a youth Banner. Each page is an ImageView built in code, sized to
 * fill its parent and center-cropped, and Glide loads the photo's URL into it.
 */
package com.syravio.search.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syravio.module.search.CompanyDetailTo;
import com.youth.banner.adapter.BannerAdapter;

public class CompanyDetailBannerAdapter extends BannerAdapter<CompanyDetailTo.CompanyDetailPhoto, CompanyDetailBannerAdapter.BannerViewHolder> {

    protected CompanyDetailBannerAdapter() {
        // Passes null as the initial data.
        super(null);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, CompanyDetailTo.CompanyDetailPhoto bean, int position, int size) {
        Glide.with(holder.imageView.getContext())
            .load(bean.getPhoto_url())
            .into(holder.imageView);
    }

    /**
     * The holder keeps the ImageView directly because the page is that single view, with no layout
     * to search.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
