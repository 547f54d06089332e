/*
 * Renders a paged list of PostSearchItemTo entries in three layouts chosen from getLeixin(): job
 * cards, area rows and an unknown fallback. A job card gets a highlighted background and title
 * color when its row is selected or its jobs id is flagged under "new_jobs" in KeyedFlagStore, and
 * a "payload_click_bg" payload refreshes only that part. A full bind also tracks exposure and
 * fills the tag, remark and text fields. It builds an area line from the distance to the last
 * known location and from the nearest point of interest, and caches that line on the item.
 * Selection is a plain field, so setting it does not redraw rows.
 */
package com.syravio.im.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import app.punch.NearbyPoiManager;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.RomUtils;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.databinding.ItemPostSearchBinding;
import com.syravio.module.search.NearbyPoiItemTo;
import com.syravio.module.search.PostSearchItemTo;
import com.syravio.utils.link.ColorHighlighter;

import java.util.ArrayList;
import java.util.List;

import app.common.KeyedFlagStore;
import app.common.LocationManager2;
import app.common.LocationQueryUtil;
import app.common.PostViewBinder;

import job.JobDetailBinder;

import exposure.ItemExposureTracker;

public class NewJobsAdapter extends BaseDelegateMultiAdapter<PostSearchItemTo, BaseViewHolder> implements LoadMoreModule {

    public NewJobsAdapter() {
        setMultiTypeDelegate(new BaseMultiTypeDelegate<PostSearchItemTo>() {
            @Override
            public int getItemType(@NonNull List<? extends PostSearchItemTo> list, int position) {
                // Out-of-range positions map to -1, so they use the fallback layout.
                if (list.size() > 0 && position >= 0 && position < list.size()) {
                    PostSearchItemTo item = list.get(position);
                    return resolveItemType(item);
                }
                return -1;
            }
        });
        getMultiTypeDelegate().addItemType(-1, R.layout.item_base_unknown)
                .addItemType(0, R.layout.item_post_search)
                .addItemType(2, R.layout.item_new_jobs_nearby);
    }

    /**
     * A getLeixin() of -1 maps to type 2, 1 maps to type 0, and any other value maps to -1,
     * matching the three layouts registered in the constructor.
     */
    public int resolveItemType(PostSearchItemTo item) {
        if (item.getLeixin() == -1) {
            return 2;
        } else if (item.getLeixin() == 1) {
            return 0;
        }
        return -1;
    }

    /**
     * Adapter position of the selected job card, -1 for none. setSelectedPosition and
     * clearSelection only change this value, so callers must notify the affected rows.
     */
    public int selectedPosition = -1;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void clearSelection() {
        selectedPosition = -1;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PostSearchItemTo item) {
        // An empty payload list means a full bind in the payload overload.
        convert(holder, item, new ArrayList<>());
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PostSearchItemTo item, List payloads) {
        // Rows of type -1 get no binding beyond the base call.
        super.convert(holder, item, payloads);

        switch (holder.getItemViewType()) {
            case 0:
                bindJobItem(holder, item, payloads);
                break;
            case 2:
                bindJobArea(holder, item);
                break;
        }
    }

    /**
     * Returns "" unless the last known location and the item's coordinates are all set and
     * non-zero; getZby() is passed as latitude and getZbx() as longitude. It also returns "" when
     * isCityMismatch reports a different city or when safeDistance returns -1.
     */
    public final String getDistanceText(PostSearchItemTo item) {
        BDLocation lastKnowLoc = LocationQueryUtil.getLastKnownLocation();
        if (item != null && lastKnowLoc.getLatitude() != 0.0
                && lastKnowLoc.getLongitude() != 0.0
                && !TextUtils.isEmpty(item.getZbx()) && !TextUtils.equals("0", item.getZbx())
                && !TextUtils.isEmpty(item.getZby()) && !TextUtils.equals("0", item.getZby())) {
            if (LocationQueryUtil.isCityMismatch(lastKnowLoc)) return "";

            LatLng llA = new LatLng(lastKnowLoc.getLatitude(), lastKnowLoc.getLongitude());
            LatLng llB = new LatLng(Double.valueOf(item.getZby()).doubleValue(), Double.valueOf(item.getZbx()).doubleValue());
            double distance = LocationManager2.getInstance().safeDistance(llA, llB);
            if (distance != -1) {
                return NearbyPoiManager.getInstance().formatDistance(distance);
            }
        }
        return "";
    }

    public final void bindJobItem(@NonNull BaseViewHolder holder, PostSearchItemTo item, List payloads) {
        ItemPostSearchBinding binding = ItemPostSearchBinding.bind(holder.itemView);

        int position = holder.getBindingAdapterPosition();
        // isJobHighlighted already covers the selected position, so the background and the title
        // color below switch together.
        if (position == selectedPosition || isJobHighlighted(position, item.getJobs_id())) {
            binding.contentLayout.setBackgroundResource(R.drawable.bg_resume_search);
        } else {
            binding.contentLayout.setBackgroundResource(R.drawable.bg_resume_search_normel);
        }

        if (isJobHighlighted(position, item.getJobs_id())) {
            binding.countText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.jobListItemPostNameTvSel));
            // Highlighted titles use a single color, so any highlight spans from ColorHighlighter
            // are removed.
            ColorHighlighter.getInstance().clearHighlights(binding.countText);
        } else {
            binding.countText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.jobListItemPostNameTv));
        }

        // A click payload only needs the background and title color set above, so the rest of the
        // bind is skipped.
        if (payloads != null && !payloads.isEmpty()
                && payloads.contains("payload_click_bg")) {
            return;
        }

        ItemExposureTracker.getInstance().track(item, binding.getRoot(), this);

        // On Xiaomi devices, fixed sizes in sp replace the layout's text sizes.
        if (RomUtils.isXiaomi()) {
            binding.countText.setTextSize(19);
            binding.subtitleText.setTextSize(14);
            binding.addressText.setTextSize(13);
            binding.titleText.setTextSize(13);
            binding.priceText.setTextSize(17);
        }

        if (TextUtils.isEmpty(item.getTag())) {
            binding.statusText.setVisibility(View.GONE);
        } else {
            binding.statusText.setText(item.getTag());
            // Tags longer than one character wrap their content. A single character is drawn in a
            // square: width 0 with ratio "w,1:1" inside a ConstraintLayout, otherwise a fixed 18
            // dp box.
            if (item.getTag().length() > 1) {
                // 多字标签：自适应宽高
                ViewGroup.LayoutParams layoutParams = binding.statusText.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    binding.statusText.setLayoutParams(layoutParams);
                }
                int horizontalPadding = com.blankj.utilcode.util.ConvertUtils.dp2px(3.0F);
                int verticalPadding = com.blankj.utilcode.util.ConvertUtils.dp2px(1.0F);
                binding.statusText.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                binding.statusText.setBackgroundResource(R.drawable.bg_post_tag_large);
            } else {
                // 单字标签：正方形
                ViewGroup.LayoutParams layoutParams = binding.statusText.getLayoutParams();
                if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                    layoutParams.width = 0;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ((ConstraintLayout.LayoutParams) layoutParams).dimensionRatio = "w,1:1";
                    binding.statusText.setLayoutParams(layoutParams);
                } else if (layoutParams != null) {
                    layoutParams.height = layoutParams.width = com.blankj.utilcode.util.ConvertUtils.dp2px(18.0F);
                    binding.statusText.setLayoutParams(layoutParams);
                }
                int padding = com.blankj.utilcode.util.ConvertUtils.dp2px(1.0F);
                binding.statusText.setPadding(padding, padding, padding, padding);
                binding.statusText.setBackgroundResource(R.drawable.bg_post_tag);
            }
            binding.statusText.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(item.getZhongjie())) {
            binding.remarkText.setVisibility(View.GONE);
        } else {
            // An empty color clears any tint left from a recycled row; otherwise the string is
            // parsed with Color.parseColor.
            if (TextUtils.isEmpty(item.getZhongjie_bgcolor())) {
                ViewCompat.setBackgroundTintList(binding.remarkText, null);
            } else {
                ViewCompat.setBackgroundTintList(binding.remarkText,
                        ColorStateList.valueOf(Color.parseColor(item.getZhongjie_bgcolor())));
            }
            binding.remarkText.setText(item.getZhongjie());
            binding.remarkText.setVisibility(View.VISIBLE);
        }

        binding.countText.setText(item.getApply_post(), TextView.BufferType.SPANNABLE);
        binding.subtitleText.setText(item.getTxtmem_name(), TextView.BufferType.SPANNABLE);

        if (TextUtils.isEmpty(item.getJob_groupname())) {
            binding.infoText.setVisibility(View.GONE);
        } else {
            binding.infoText.setText(item.getJob_groupname(), TextView.BufferType.SPANNABLE);
            binding.infoText.setVisibility(View.VISIBLE);
        }

        PostViewBinder.bindJobFuliTags(binding.flexLayout, item.getJob_fuli());
        binding.priceText.setText(item.getMoney());

        // The area line is computed once per item and cached with setAreaBuilder, so the distance
        // and nearest-POI lookups do not repeat on rebinding, and the line is not recomputed if
        // the location changes later. Example: distance "D", area "A" and POI "P" give "D", two en
        // spaces, "A", an en space, a middle dot, an en space and "P".
        if (item.getAreaBuilder() == null) {
            StringBuilder builder = new StringBuilder();
            String dm = getDistanceText(item);
            if (!TextUtils.isEmpty(dm)) builder.append(dm).append("\u2002\u2002");
            builder.append(item.getJob_area());
            Pair nearestPoi = NearbyPoiManager.getInstance().findNearest(item.getJob_area(), item.getZbx(), item.getZby());
            // Only the first element of the returned Pair is used, as a NearbyPoiItemTo.
            if (nearestPoi != null) {
                builder.append("\u2002\u00b7\u2002").append(((NearbyPoiItemTo) nearestPoi.first).getName());
            }
            binding.titleText.setText(builder.toString());
            item.setAreaBuilder(builder);
        } else {
            binding.titleText.setText(item.getAreaBuilder());
        }

        // Binds the remaining detail views through JobDetailBinder, using the item's ids and look
        // time.
        JobDetailBinder.getInstance().bind(item.getJob7733_id(), item.getJobs_id(), item.getLooktab_time(), binding.avatarImage, binding.addressText, binding.tagText, binding.bottomDivider);
    }

    /**
     * True for the selected position, or when jobsId is stored under the "new_jobs" key in
     * KeyedFlagStore.
     */
    public final boolean isJobHighlighted(int position, String jobsId) {
        return position == selectedPosition || KeyedFlagStore.getInstance()
                .contains("new_jobs", jobsId);
    }

    /**
     * Area rows show only the area name.
     */
    public final void bindJobArea(@NonNull BaseViewHolder holder, PostSearchItemTo item) {
        holder.setText(R.id.txtAddressName, item.getJob_area());
    }


}
