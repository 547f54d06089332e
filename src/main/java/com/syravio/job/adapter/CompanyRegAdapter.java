/*
 * Renders a company registration form as a list of CompanyRegInputTo rows and picks one of five
 * layouts from each row's type string. The row kinds are a plain text input, a two-switch phone
 * display choice, a text row with an avatar, a photo or video gallery, and an empty view. Gallery
 * rows parse their JSON content into CompanyBannerItemTo tiles and rebuild a FlexboxLayout in
 * place, adding an add tile while the row is below its limit. Taps and switch changes are
 * forwarded to BannerClickListener and WorkTimeListener, which the host sets. The switch handlers
 * also write the chosen code straight back into the row's content.
 */
package com.syravio.job.adapter;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import app.common.JsonUtils;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.syravio.R;
import com.syravio.databinding.ItemCompanyRegShowTelBinding;
import com.syravio.module.job.CompanyBannerItemTo;
import com.syravio.module.job.CompanyRegInputTo;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司注册
 */
public class CompanyRegAdapter extends BaseDelegateMultiAdapter<CompanyRegInputTo, BaseViewHolder> {
    /**
     * Receives tile taps from gallery rows. Every notify method checks it for null, so it may stay
     * unset.
     */
    public BannerClickListener bannerClickListener;
    /**
     * Receives the phone display code after a switch changes it. It may be null.
     */
    public WorkTimeListener workTimeListener;
    /**
     * Read at bind time by the text and avatar rows. Change it through setShowHint so that visible
     * rows are refreshed.
     */
    public boolean hintVisible;
    /**
     * When false, "txtmem_name" rows fall back to the plain text input layout instead of the
     * avatar layout.
     */
    public boolean memberNameEnabled;
    /**
     * Cap on video tiles before the add tile stops appearing. Photo galleries use a fixed cap of 8
     * instead.
     */
    public int maxVideoCount = 4;

    public CompanyRegAdapter() {
        setMultiTypeDelegate(new BaseMultiTypeDelegate<CompanyRegInputTo>() {
            @Override
            public int getItemType(List<? extends CompanyRegInputTo> list, int position) {
                // A position outside the list maps to type -1, which is the empty view layout.
                if (list.size() > 0 && list.size() > position && position >= 0) {
                    return resolveItemType(list.get(position));
                }
                return -1;
            }
        });
        // Type ids must match both resolveItemType and the switch in convert. Type -1 has no
        // convert branch, so the empty view is left as inflated.
        getMultiTypeDelegate()
                .addItemType(-1, R.layout.layout_empty_view)
                .addItemType(1, R.layout.item_company_reg_show_tel)
                .addItemType(0, R.layout.item_company_reg_text_input)
                .addItemType(3, R.layout.item_company_reg_banner)
                .addItemType(2, R.layout.item_company_reg_extra);
    }

    @Override
    public void convert(BaseViewHolder helper, CompanyRegInputTo item) {
        switch (helper.getItemViewType()) {
            case 0:
                convertTextInput(helper, item);
                break;
            case 1:
                convertToggleTel(helper, item);
                break;
            case 2:
                convertExtraImage(helper, item);
                break;
            case 3:
                convertPhotos(helper, item);
                break;
        }
    }

    /**
     * The JSON content is parsed fresh on every bind. A null parse result becomes an empty list,
     * so the row then shows only the add tile.
     */
    public final void convertPhotos(BaseViewHolder holder, CompanyRegInputTo item) {
        holder.setText(R.id.title_text, item.getTitle());
        boolean isVideo = TextUtils.equals("video", item.getType());
        List<CompanyBannerItemTo> ls = JsonUtils.parseList(item.getContent(), CompanyBannerItemTo.class);
        if (ls == null) {
            ls = new ArrayList<>();
        }
        // The add tile is appended only below the cap. For example, 7 photos give 8 tiles with the
        // add tile last, while 8 or more photos show no add tile.
        if (!isVideo && ls.size() < 8) {
            ls.add(new CompanyBannerItemTo("add_tag", "add_tag_photo"));
        }
        if (isVideo && ls.size() < maxVideoCount) {
            ls.add(new CompanyBannerItemTo("add_tag", "add_tag_photo"));
        }
        FlexboxLayout flexboxLayout = holder.getView(R.id.flex_box);

        // Existing child views are reused. Extra ones are removed from the front, so 5 children
        // and 3 tiles leave the last 3 children to be rebound.
        final int childCount = flexboxLayout.getChildCount();
        if (childCount > ls.size()) {
            flexboxLayout.removeViews(0, childCount - ls.size());
        }
        for (int i = 0; i < ls.size(); i++) {
            View itemView = flexboxLayout.getChildAt(i);
            // Missing children are created on demand, so a gallery that grows adds new views at
            // the end.
            if (itemView == null) {
                itemView = createPhotoView(flexboxLayout.getContext());
                flexboxLayout.addView(itemView);
            }
            bindPhotoItem(itemView, ls, i, isVideo);
        }
    }

    /**
     * Builds one thumbnail view. Its size is derived from the screen width, not from the parent.
     */
    public final View createPhotoView(Context context) {
        View view = View.inflate(context, R.layout.item_company_ling_thumb, null);
        AppCompatImageView imageView = view.findViewById(R.id.image);
        AppCompatImageView videoTag = view.findViewById(R.id.video_tag);
        videoTag.setVisibility(View.GONE);

        // The width is a third of the screen after subtracting 80dp. For example, a 1080px screen
        // at density 3 gives (1080 - 240) / 3 = 280px.
        int width = (ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(2 * 20 + 20 * 2)) / 3;
        // Integer division runs before the multiply, so a width of 280 gives 93 * 2 = 186px, not
        // 186.67.
        int height = width / 3 * 2;
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(width, height);
        view.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(width, height);
        imageView.setLayoutParams(imageLayoutParams);
        return view;
    }

    /**
     * Rebinds a possibly reused thumbnail. Every visual state is set on both branches so that
     * nothing stale from a previous tile remains.
     */
    public final void bindPhotoItem(View view, List<CompanyBannerItemTo> ls, int position, boolean isVideo) {
        CompanyBannerItemTo item = ls.get(position);
        boolean isAddItem = false;
        // An entry counts as the add tile when it is null or its photo_url equals "add_tag".
        if (item == null || TextUtils.equals("add_tag", item.getPhoto_url())) {
            isAddItem = true;
        }
        AppCompatImageView imageView = view.findViewById(R.id.image);
        AppCompatImageView closeImage = view.findViewById(R.id.close_image);
        AppCompatImageView videoTag = view.findViewById(R.id.video_tag);
        // The video badge appears only on real tiles in a video gallery, never on the add tile.
        videoTag.setVisibility(!isAddItem && isVideo ? View.VISIBLE : View.GONE);
        if (isAddItem) {
            imageView.setImageResource(R.mipmap.btn_add_photo);
            imageView.setBackgroundResource(R.drawable.shape_rect_stroke_gray_corner5_bg);
            closeImage.setVisibility(View.GONE);
            // The add tile reports only whether the gallery holds video. The host decides what to
            // pick and then updates the row content.
            imageView.setOnClickListener(v -> notifyAddClick(isVideo, v));
        } else {
            Glide.with(imageView.getContext()).load(item.getPhoto_url())
                    .placeholder(R.drawable.shape_rect_stroke_gray_corner5_bg)
                    .error(R.drawable.shape_rect_stroke_gray_corner5_bg)
                    .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(5)))
                    .into(imageView);
            closeImage.setVisibility(View.VISIBLE);
            // The close icon only reports the item to the listener. Nothing is removed from the
            // list or the row content here.
            closeImage.setOnClickListener(v -> notifyPhotoClick(item, v));
            // The listener receives the full tile list, which may end with the add tile, together
            // with this tile's index.
            imageView.setOnClickListener(v -> notifyPhotoItemClick(ls, position, v));
        }
    }

    /**
     * The hint view is visible only when hintVisible is on and the content is empty. Otherwise it
     * is gone.
     */
    public final void convertExtraImage(BaseViewHolder holder, CompanyRegInputTo item) {
        holder.setText(R.id.title_text, item.getTitle());
        if (hintVisible) {
            holder.setGone(R.id.content_hint, !TextUtils.isEmpty(item.getContent()));
        } else {
            holder.setGone(R.id.content_hint, true);
        }
        // With empty content, the hint text is shown in the content field in a lighter gray so it
        // reads as a placeholder.
        if (TextUtils.isEmpty(item.getContent())) {
            holder.setText(R.id.content_edit, item.getHint());
            holder.setTextColor(R.id.content_edit, ContextCompat.getColor(getContext(), R.color.base_color_gray_text));
        } else {
            holder.setText(R.id.content_edit, item.getContent());
            holder.setTextColor(R.id.content_edit, ContextCompat.getColor(getContext(), R.color.base_color_gray_text_dark));
        }

        ImageView imageView = holder.getView(R.id.avatar);
        // getExtra is used as the image source. A failed or empty load shows the company
        // placeholder.
        Glide.with(imageView.getContext()).load(item.getExtra()).placeholder(R.mipmap.ic_company_face).error(R.mipmap.ic_company_face).into(imageView);
    }

    /**
     * The content holds a code: "0" turns on the first switch, "2" turns on the second, and any
     * other value such as "1" turns both off.
     */
    public final void convertToggleTel(BaseViewHolder holder, CompanyRegInputTo item) {
        ItemCompanyRegShowTelBinding binding = ItemCompanyRegShowTelBinding.bind(holder.itemView);
        if (TextUtils.equals("0", item.getContent())) {
            binding.firstToggle.setToggleOn();
        } else {
            binding.firstToggle.setToggleOff();
        }

        if (TextUtils.equals("2", item.getContent())) {
            binding.secondToggle.setToggleOn();
        } else {
            binding.secondToggle.setToggleOff();
        }

        // Listeners are replaced on every bind so they capture the item currently bound to this
        // recycled view.
        binding.firstToggle.setOnToggleChanged(value -> {
            onToggleTelOne(binding, item, value);
        });
        binding.secondToggle.setOnToggleChanged(value -> {
            onToggleTelTwo(binding, item, value);
        });
    }

    /**
     * Same display rules as the text part of convertExtraImage, without the avatar.
     */
    public final void convertTextInput(BaseViewHolder holder, CompanyRegInputTo item) {
        holder.setText(R.id.title_text, item.getTitle());
        if (hintVisible) {
            holder.setGone(R.id.content_hint, !TextUtils.isEmpty(item.getContent()));
        } else {
            holder.setGone(R.id.content_hint, true);
        }
        if (TextUtils.isEmpty(item.getContent())) {
            holder.setText(R.id.content_edit, item.getHint());
            holder.setTextColor(R.id.content_edit, ContextCompat.getColor(getContext(), R.color.base_color_gray_text));
        } else {
            holder.setText(R.id.content_edit, item.getContent());
            holder.setTextColor(R.id.content_edit, ContextCompat.getColor(getContext(), R.color.base_color_gray_text_dark));
        }
    }

    /**
     * Turning the first switch on turns the second off and stores "0". Turning it off stores "1".
     * The listener then receives the stored code.
     */
    public final void onToggleTelOne(ItemCompanyRegShowTelBinding binding, CompanyRegInputTo item, boolean isOn) {
        if (isOn) {
            binding.secondToggle.setToggleOff();
            item.setContent("0");
        } else {
            item.setContent("1");
        }
        if (workTimeListener != null) {
            workTimeListener.onWorkTimeChanged(item.getContent());
        }
    }

    /**
     * Mirror of onToggleTelOne. On stores "2" and turns the first switch off, while off stores
     * "1".
     */
    public final void onToggleTelTwo(ItemCompanyRegShowTelBinding binding, CompanyRegInputTo item, boolean isOn) {
        if (isOn) {
            binding.firstToggle.setToggleOff();
            item.setContent("2");
        } else {
            item.setContent("1");
        }
        if (workTimeListener != null) {
            workTimeListener.onWorkTimeChanged(item.getContent());
        }
    }

    public void setOnBannerClickListener(BannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }

    public void setOnWorkTimeUpdateListener(WorkTimeListener workTimeListener) {
        this.workTimeListener = workTimeListener;
    }

    public final void notifyAddClick(boolean isVideo, View view) {
        if (bannerClickListener != null) {
            bannerClickListener.onAddClick(isVideo);
        }
    }

    public final void notifyPhotoClick(CompanyBannerItemTo item, View view) {
        if (bannerClickListener != null) {
            bannerClickListener.onPhotoClick(item);
        }
    }

    /**
     * The raw List parameter carries the tile list built in convertPhotos, including any add tile.
     */
    public final void notifyPhotoItemClick(List ls, int position, View view) {
        if (bannerClickListener != null) {
            bannerClickListener.onPhotoItemClick(ls, position);
        }
    }

    /**
     * Refreshes the data rows only, starting after the headers and the empty view. For example, 1
     * header and no empty view refresh from position 1 for the data size.
     */
    public void setShowHint(boolean showHint) {
        this.hintVisible = showHint;
        int count = getHeaderLayoutCount() + (hasEmptyView() ? 1 : 0);
        notifyItemRangeChanged(count, getDefItemCount());
    }

    /**
     * Does not notify the list. The new layout choice for "txtmem_name" rows applies when those
     * rows are next bound.
     */
    public void setMemberNameEnabled(boolean memberNameEnabled) {
        this.memberNameEnabled = memberNameEnabled;
    }

    /**
     * Order matters: null gives -1, "showtel" gives 1, "banner" or "video" gives 3, and
     * "txtmem_name" gives 2 only when enabled. Every other type, including unknown ones, gives 0.
     */
    public int resolveItemType(CompanyRegInputTo item) {
        if (item == null) {
            return -1;
        } else if (TextUtils.equals("showtel", item.getType())) {
            return 1;
        } else if (TextUtils.equals("banner", item.getType()) || TextUtils.equals("video", item.getType())) {
            return 3;
        } else if (TextUtils.equals("txtmem_name", item.getType()) && memberNameEnabled) {
            return 2;
        }
        return 0;
    }

    /**
     * Returns the first data index, with headers not counted, whose type equals the given string.
     * An empty or null type, or no match, returns -1.
     */
    public int indexOfType(String type) {
        if (TextUtils.isEmpty(type)) {
            return -1;
        }
        for (int i = 0; i < getData().size(); i++) {
            if (TextUtils.equals(type, getData().get(i).getType())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Takes effect on the next bind of a video gallery row. Existing rows are not refreshed.
     */
    public void setMaxVideoCount(int maxVideoCount) {
        this.maxVideoCount = maxVideoCount;
    }

    /**
     * 图片项的点击事件
     */
    public interface BannerClickListener {

        /**
         * isVideo is true when the tapped add tile belongs to a "video" row.
         */
        void onAddClick(boolean isVideo);

        void onPhotoClick(CompanyBannerItemTo item);

        /**
         * The position indexes into ls, which may include the trailing add tile.
         */
        void onPhotoItemClick(List<CompanyBannerItemTo> ls, int position);
    }

    /**
     * 工作时段变更监听
     */
    public interface WorkTimeListener {

        /**
         * Receives "0", "1" or "2" as stored by the switch handlers.
         */
        void onWorkTimeChanged(String newTime);
    }
}
