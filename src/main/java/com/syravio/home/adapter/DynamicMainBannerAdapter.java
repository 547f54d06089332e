/*
 * Supplies TopImgBannerTo entries to a banner widget. Each page is a plain ImageView that fills
 * its parent and is loaded with Glide. Tapping a page opens its target link through
 * ShareLinkRouter when a link is set.
 */
package com.syravio.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syravio.module.common.TopImgBannerTo;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.common.ShareLinkRouter;

public class DynamicMainBannerAdapter extends BannerAdapter<TopImgBannerTo, DynamicMainBannerAdapter.BannerViewHolder> {
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerViewHolder(@NonNull ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }

    public DynamicMainBannerAdapter(List<TopImgBannerTo> bannerList) {
        super(bannerList);
    }

    @Override
    public void onBindView(BannerViewHolder holder, TopImgBannerTo bannerTo, int position, int pageSize) {
        // The request is tied to the ImageView, so Glide handles the load through that view.
        Glide.with(holder.imageView)
                .load(bannerTo.buildStyleImagePath())
                .into(holder.imageView);
        holder.itemView.setOnClickListener((view) -> {
            // The link is checked when the page is tapped; a page without a link ignores taps.
            if (!TextUtils.isEmpty(bannerTo.getTourl())) {
                ShareLinkRouter.openUrl(view.getContext(), bannerTo.getTourl());
            }
        });
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view is built in code rather than inflated; MATCH_PARENT and center crop make the
        // image fill the page and crop the edges when the aspect ratios differ.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }
}
