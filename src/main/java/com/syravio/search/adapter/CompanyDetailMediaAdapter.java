/*
 * Shows a company's mixed list of videos and photos as rounded, center-cropped 4:3 thumbnails
 * whose width comes from the screen width. Tapping a video opens the video viewer and reports the
 * view through countVodLook. Tapping a photo opens a preview of every item from startIndex to the
 * end of the list. The cast in previewPhoto requires all of those items to be CompanyDetailPhoto.
 */
package com.syravio.search.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.api.ApiClient;
import app.api.JobApiService;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.module.search.CompanyDetailTo;

import com.syravio.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.common.ImagePreviewHelper;
import app.common.ScreenUtil;

public class CompanyDetailMediaAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    /**
     * Adapter position of the first photo. previewPhoto subtracts it to turn adapter positions
     * into preview indices starting at 0.
     */
    public int startIndex = 0;

    public CompanyDetailMediaAdapter() {
        super(R.layout.item_company_detail_media);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ImageView imageView = helper.getView(R.id.image);

        // A single item takes the full width minus 40dp. Otherwise each item takes 70% of that.
        // For example, a 1080px screen at density 3 leaves 960px, so with several items each is
        // 672 wide and 504 high.
        float scale = getDefItemCount() == 1 ? 1f : 0.7f;
        int width = (int) ((ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dp2px(getContext(), 40f)) * scale);
        int height = (int) (width * 0.75);

        ViewGroup.LayoutParams p = imageView.getLayoutParams();
        // The size is applied only when the view already has layout params.
        if (p != null) {
            p.width = width;
            p.height = height;
            imageView.setLayoutParams(p);
        }

        if (item instanceof CompanyDetailTo.CompanyDetailVod) {
            CompanyDetailTo.CompanyDetailVod wobj = (CompanyDetailTo.CompanyDetailVod) item;
            Glide.with(imageView)
                .load(wobj.getCover_url())
                .placeholder(R.drawable.dynamic_bitmap)
                .error(R.drawable.dynamic_bitmap)
                .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(10f)))
                .into(imageView);

            // Shows the play icon for videos. Photos hide it, so a recycled view never keeps the
            // icon from a video.
            helper.setGone(com.syravio.R.id.play, false);
            imageView.setOnClickListener(v -> playVod(imageView, wobj, v));
        } else if (item instanceof CompanyDetailTo.CompanyDetailPhoto) {
            CompanyDetailTo.CompanyDetailPhoto wobj = (CompanyDetailTo.CompanyDetailPhoto) item;
            Glide.with(getContext())
                .load(wobj.getPhoto_url())
                .placeholder(R.drawable.dynamic_bitmap)
                .error(R.drawable.dynamic_bitmap)
                .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(10f)))
                .into(imageView);
            helper.setGone(com.syravio.R.id.play, true);

            imageView.setOnClickListener(v -> previewPhoto(helper, v));
        }
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public final void playVod(ImageView imageView, CompanyDetailTo.CompanyDetailVod wobj, View v) {
        ImagePreviewHelper.showVideoViewer(getContext(),
            imageView, wobj.getVurl(), wobj.getCover_url(), 10, false);
        reportVodPlay(wobj.getVid());
    }

    /**
     * The result is ignored. Both callbacks are empty, so a failed report has no effect on the
     * screen.
     */
    public final void reportVodPlay(String vid) {
        JobApiService api = ApiClient.createService(JobApiService.class);
        api.countVodLook(vid, 1)
            .enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response rsp) {
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                }
            });
    }

    public final void previewPhoto(BaseViewHolder holder, View v) {
        int count = getDefItemCount() - startIndex - 1;
        // For example, with startIndex 2, tapping adapter position 4 opens the preview at index 2.
        int currentIndex = holder.getBindingAdapterPosition() - startIndex;

        SparseArray<ImageView> imageViewMap = new SparseArray<>(count);
        List<String> imageUrls = new ArrayList<>(count);

        // The key in imageViewMap and the index in imageUrls match, so the preview can link each
        // URL to its on-screen thumbnail.
        for (int i = startIndex; i < getDefItemCount(); i++) {
            imageViewMap.put(i - startIndex, (ImageView) getViewByPosition(i, R.id.image));
            imageUrls.add(((CompanyDetailTo.CompanyDetailPhoto) getData().get(i)).getPhoto_url());
        }

        ImagePreviewHelper.previewImagesWithOptions(getContext(),
            imageViewMap, imageUrls, currentIndex, 10, false);
    }
}
