/*
 * Binds a mixed home feed of PostTo items into nine layouts, choosing each row's layout from its
 * getLeixin() code or, failing that, its promote flags. convert sends each view type to one bind
 * method. The bind methods read adapter-wide state (selectedPosition, filterMode, rangeKm,
 * sortByRelevance, baseMargin) and KeyedFlagStore flags at bind time, and wire clicks to handlers.
 * Those handlers record read flags and forward events to the single ItemActionListener. Changing
 * that state affects only rows bound afterwards, and every handler null-checks listener, so events
 * arriving before setListener are dropped.
 */
package com.syravio.home.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import app.punch.UserSession;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.RomUtils;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaygoo.widget.RangeSeekBar;
import com.syravio.databinding.ItemDynamicPostBinding;
import com.syravio.databinding.ItemDynamicResumeBinding;
import com.syravio.databinding.ItemHomeNearbyRangeBinding;
import com.syravio.databinding.ItemHomeNormalTipBinding;
import com.syravio.databinding.ItemPostSearchCompanyBinding;
import com.syravio.databinding.ViewHomeFilterBinding;
import com.syravio.module.post.PostTo;

import com.syravio.R;

import java.util.ArrayList;
import java.util.List;

import app.common.KeyedFlagStore;
import app.common.PostViewBinder;

import com.jaygoo.widget.OnRangeChangedListener;

import exposure.ItemExposureTracker;

/**
 * QuickHomeAdapter - 快速首页适配器
 * 使用 DelegateAdapter 进行多类型管理
 */
public class QuickHomeAdapter extends BaseDelegateMultiAdapter<PostTo, BaseViewHolder> implements LoadMoreModule {

    /**
     * Callbacks the host implements. Every click handler and the range bar's stop-tracking event
     * check listener for null before calling into it.
     */
    public interface ItemActionListener {
        void onItemClick(int position, PostTo item);

        void onFilterSelected(View view, int filterMode);

        void onAreaClick();

        void onRangeChanged(int radiusKm);

        void onCheckChanged(View view, int index);

        public void onTagClick(String text);

    }

    public ItemActionListener listener;
    /**
     * Position drawn with the selected/read style. -1 means none, since no bound row's
     * getBindingAdapterPosition equals -1.
     */
    public int selectedPosition = -1;
    /**
     * Top margin for the resume city text, measured once from the first bound resume row's font
     * metrics and then shared by all rows. -1 marks it as not yet measured.
     */
    public int baseMargin = -1;
    /**
     * Picks which of the two fixed labels firstOption shows in the filter row.
     */
    public boolean sortByRelevance = false;
    /**
     * Radius in km shown and reported by the range row. setFilterMode resets it to 2 when entering
     * mode 3, and the seek bar overwrites it while being dragged.
     */
    public int rangeKm = 2;
    /**
     * Current mode 1 to 4 used by highlightFilter; mode 3 also switches the area title to its
     * location-icon style.
     */
    public int filterMode = 1;

    public int getRangeKm() {
        return rangeKm;
    }

    public void setRangeKm(int radiusKm) {
        this.rangeKm = radiusKm;
    }

    public QuickHomeAdapter() {
        super();
        // 设置多类型委托
        setMultiTypeDelegate(new BaseMultiTypeDelegate<PostTo>() {
            @Override
            public int getItemType(List<? extends PostTo> data, int position) {
                // Positions at or past the end of the list fall back to type -1, the unknown
                // layout, which convert leaves unbound.
                if (data.size() > 0 && position < data.size()) {
                    return getItemTypeOf(data.get(position));
                }
                return -1;
            }
        });

        // 注册不同的 ViewType
        getMultiTypeDelegate()
                .addItemType(-1, R.layout.item_base_unknown)
                .addItemType(1, R.layout.item_dynamic_post)
                .addItemType(2, R.layout.item_dynamic_resume)
                .addItemType(3, R.layout.item_home_normal_tip)
                .addItemType(4, R.layout.view_home_filter)
                .addItemType(5, R.layout.item_post_search_company)
                .addItemType(6, R.layout.item_joblist_type)
                .addItemType(7, R.layout.item_home_nearby_range)
                .addItemType(8, R.layout.item_home_sticky_tips);
    }

    /**
     * Special getLeixin codes are checked first, so the promote checks only run when no code
     * matched. For example, an item with code 5 becomes tip type 3 even if a promote flag is set.
     * Anything unmatched gets -1.
     */
    public int getItemTypeOf(PostTo postTo) {
        if (postTo.getLeixin() == -1) {
            return 4;
        }
        if (postTo.getLeixin() == 8) {
            return 6;
        }
        if (postTo.getLeixin() == -3) {
            return 7;
        }
        if (postTo.getLeixin() == -4) {
            return 8;
        }
        if (postTo.getLeixin() == 5) {
            return 3;
        }
        if (postTo.getLeixin() == 6) {
            return 5;
        }
        if (postTo.isPromotePostPost()) {
            return 1;
        }
        if (postTo.isPromotePostResume()) {
            return 2;
        }
        return -1;
    }

    @Override
    public void convert(BaseViewHolder helper, PostTo item) {
        // Passes an empty payload list, so the payload_click_bg early return in bindPost and
        // bindResume never fires and the row is fully bound.
        convert(helper, item, new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder helper, PostTo item, List<?> payloads) {
        super.convert(helper, item, payloads);
        // The type here was produced by getItemTypeOf; type -1 and any unlisted type hit default
        // and get no binding.
        switch (helper.getItemViewType()) {
            case 1:
                bindPost(helper, item, payloads);
                break;
            case 2:
                bindResume(helper, item, payloads);
                break;
            case 3:
                bindNormalTip(helper, item);
                break;
            case 4:
                bindFilter(helper, item, payloads);
                break;
            case 5:
                bindCompany(helper, item);
                break;
            case 6:
                bindTags(helper, item);
                break;
            case 7:
                bindRange(helper, item);
                break;
            case 8:
                bindTips(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * 查询 - tips
     */
    public final void bindTips(BaseViewHolder helper, PostTo item) {
        helper.setText(R.id.tv_tips, item.getTips());
    }

    /**
     * 查询 - 公司名
     */
    public final void bindCompany(BaseViewHolder helper, PostTo item) {
        ItemPostSearchCompanyBinding binding = ItemPostSearchCompanyBinding.bind(helper.itemView);
        // Captured at bind time and closed over by the click lambda. If items shift without a
        // rebind, the reported position is the old one.
        int index = helper.getBindingAdapterPosition();
        // The row keeps the normal style only when it is not the selected row and its id has no
        // COM_ flag. onCompanyClick writes that flag, so a clicked company stays highlighted on
        // later binds.
        if (index != selectedPosition && !KeyedFlagStore.getInstance().containsDefault("COM_" + item.getJob7733_id())) {
            binding.nameText.setTextColor(ContextCompat.getColor(getContext(), R.color.resumeListItemPostNameTv));
            binding.contentLayout.setBackgroundResource(R.drawable.bg_resume_search_normel);
        } else {
            binding.nameText.setTextColor(ContextCompat.getColor(getContext(), R.color.resumeListItemPostNameTvSel));
            binding.contentLayout.setBackgroundResource(R.drawable.bg_resume_search);
        }
        ItemExposureTracker.getInstance().track(item, binding.getRoot(), this);
        // Margins are reassigned on each bind because recycled views may carry another row's
        // params.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.contentLayout.getLayoutParams();
        marginLayoutParams.topMargin = ConvertUtils.dp2px(8.0f);
        marginLayoutParams.leftMargin = ConvertUtils.dp2px(8.0f);
        marginLayoutParams.rightMargin = ConvertUtils.dp2px(8.0f);
        binding.contentLayout.setLayoutParams(marginLayoutParams);
        binding.nameText.setText(item.getTxtmem_name(), TextView.BufferType.SPANNABLE);
        // Only the name text is clickable, not the whole card.
        binding.nameText.setOnClickListener(v -> onCompanyClick(item, index, v));
    }

    /**
     * 查询 - 职位标签
     */
    public final void bindTags(BaseViewHolder helper, PostTo item) {
        // A null or empty tag list hides both the horizontal scroller and the tag row.
        List<String> listTags = item.getJobname_list();
        // The title and more-text views are hidden when their text is empty, and R.id.hsv_content is
        // hidden when there are no tags.
        boolean noTitle = TextUtils.isEmpty(item.getTitle());
        BaseViewHolder baseViewHolder = helper.setGone(R.id.tv_title, noTitle).setText(R.id.tv_title, item.getTitle());
        // moreShow is true when the more text is empty; since it is passed to setGone, true hides
        // tv_more_type.
        boolean moreShow = TextUtils.isEmpty(item.getJob_select());
        baseViewHolder.setGone(R.id.tv_more_type, moreShow).setText(R.id.tv_more_type, item.getJob_select())
                .setGone(R.id.hsv_content, listTags == null || listTags.size() <= 0);
        LinearLayout tagLayout = helper.getView(R.id.ll_content);
        if (listTags != null && listTags.size() > 0) {
            int childCount = tagLayout.getChildCount();
            // Children are reused rather than rebuilt. Surplus children are removed from the
            // front: for example, 5 children and 3 tags removes children 0 and 1, and the
            // remaining 3 are updated in place. Missing children are created and appended.
            if (childCount > listTags.size()) {
                tagLayout.removeViews(0, childCount - listTags.size());
            }
            for (int i = 0; i < listTags.size(); i++) {
                View tagView = tagLayout.getChildAt(i);
                if (tagView == null) {
                    tagView = createTagView(tagLayout.getContext(), listTags.get(i),
                            i == listTags.size() - 1);
                    tagLayout.addView(tagView);
                } else {
                    updateTag(tagView, listTags.get(i),
                            i == listTags.size() - 1);
                }
                // The click listener is set on reused and new views alike. The tag text stored as
                // the view's tag is what onTagClicked reads back.
                tagView.setOnClickListener(v -> onTagClicked(v));
            }
            tagLayout.setVisibility(View.VISIBLE);
        } else {
            tagLayout.setVisibility(View.GONE);
        }
        helper.getView(R.id.tv_more_type).setOnClickListener(v -> onMoreTagClicked(v));
    }

    /**
     * 查询 - 排序栏
     */
    public final void bindFilter(BaseViewHolder helper, PostTo item, List<?> payloads) {
        ViewHomeFilterBinding binding = ViewHomeFilterBinding.bind(helper.itemView);
        // Company-type sessions do not see the third sort option.
        if (UserSession.getInstance().isCompanyType()) {
            binding.thirdOption.setVisibility(View.GONE);
        } else {
            binding.thirdOption.setVisibility(View.VISIBLE);
        }
        binding.firstOption.setText(sortByRelevance ? "相关" : "综合");

        // Detached before highlightFilter calls setChecked. Otherwise restoring the checked button
        // on bind would fire onFilterChecked and report a change the user never made.
        binding.filterGroup.setOnCheckedChangeListener(null);
        // Mode 3 shows a left location icon with no background or tints. Other modes show a
        // background and a down arrow, accent-tinted unless the area name equals the fixed default
        // literal.
        if (filterMode == 3) {
            binding.titleText.setBackgroundResource(0);
            binding.titleText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_location_small, 0, 0, 0);
            binding.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.homeFilterAreaTv));
            TextViewCompat.setCompoundDrawableTintList(binding.titleText, null);
            ViewCompat.setBackgroundTintList(binding.titleText, null);
        } else {
            binding.titleText.setBackgroundResource(R.drawable.bg_home_filter_area);
            binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_down_small, 0);
            if (TextUtils.equals(item.getNicname(), "全赣州")) {
                binding.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.homeFilterAreaTv));
                TextViewCompat.setCompoundDrawableTintList(binding.titleText, null);
                ViewCompat.setBackgroundTintList(binding.titleText, null);
            } else {
                binding.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_F6405C));
                binding.titleText.setBackgroundResource(R.drawable.bg_home_filter_area);
                TextViewCompat.setCompoundDrawableTintList(binding.titleText,
                        ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.color_F6405C)));
                ViewCompat.setBackgroundTintList(binding.titleText,
                        ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.homeFilterAreaMarkBg)));
            }
        }
        highlightFilter(binding, filterMode);
        binding.titleText.setText(item.getNicname());
        // Reattached only after the checked state has been restored.
        binding.filterGroup.setOnCheckedChangeListener((group, checkedId) -> onFilterChecked(group, checkedId));
        binding.secondOption.setOnClickListener(v -> onDistanceTabClick(v));
        binding.firstOption.setOnClickListener(v -> onRelevanceTabClick(v));
        binding.titleText.setOnClickListener(v -> onAreaTabClick(v));
    }

    /**
     * 查询 - 提示
     */
    private void bindNormalTip(BaseViewHolder helper, PostTo item) {
        ItemHomeNormalTipBinding binding = ItemHomeNormalTipBinding.bind(helper.itemView);
        // Only when the RomUtils vendor check is true is the tip text set to 15 sp; otherwise the
        // layout size stands.
        if (RomUtils.isXiaomi()) {
            binding.getRoot().setTextSize(15.0f);
        }
        binding.getRoot().setText(item.getSo_tips());
        binding.getRoot().setOnClickListener(v -> onNormalTipClick(binding, item, v));
    }

    /**
     * 查询 - 范围选择
     */
    public final void bindRange(BaseViewHolder helper, PostTo item) {
        ItemHomeNearbyRangeBinding binding = ItemHomeNearbyRangeBinding.bind(helper.itemView);
        // The indicator shows whole numbers. Progress starts from rangeKm, so a rebound row shows
        // the last chosen radius.
        binding.minSeekBar.setIndicatorTextDecimalFormat("0");
        binding.minSeekBar.setProgress(rangeKm);
        binding.minSeekBar.setIndicatorText(rangeKm + "km");
        binding.minSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeftThumb) {

            }

            @Override
            public void onRangeChanged(RangeSeekBar rangeSeekBar, float min, float max, boolean isFromUser) {
                // The left thumb value is rounded, so 2.6 becomes 3 km, and stored on every move.
                // The listener hears the value only once, when the drag stops.
                int round = Math.round(min);
                rangeSeekBar.setIndicatorText(round + "km");
                rangeKm = round;
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeftThumb) {
                if (listener != null) {
                    listener.onRangeChanged(rangeKm);
                }
            }
        });
    }

    /**
     * 查询 - 求职者
     */
    private void bindResume(BaseViewHolder helper, PostTo item, List<?> payloads) {
        ItemDynamicResumeBinding binding = ItemDynamicResumeBinding.bind(helper.itemView);
        int index = helper.getBindingAdapterPosition();
        // unread comes from the server flag getIslook() being "n"; read comes from the local
        // resume_ flag. The normal style needs all three: not selected, no local flag, and unread
        // on the server.
        boolean unread = TextUtils.equals("n", item.getIslook());
        boolean read = KeyedFlagStore.getInstance().containsDefault("resume_" + item.getTables_id());
        if (index != selectedPosition && !read && unread) {
            binding.cityText.setTextColor(ContextCompat.getColor(getContext(), R.color.resumeListItemPostNameTv));
            binding.contentLayout.setBackgroundResource(R.drawable.bg_resume_search_normel);
        } else {
            binding.cityText.setTextColor(ContextCompat.getColor(getContext(), R.color.resumeListItemPostNameTvSel));
            binding.contentLayout.setBackgroundResource(R.drawable.bg_resume_search);
        }
        // secondImage is hidden only for server-unread rows that have no local flag.
        binding.secondImage.setVisibility((unread && !read) ? View.GONE : View.VISIBLE);
        // A payload_click_bg partial update stops after the read-state styling, skipping exposure
        // tracking, layout and data binding. This refreshes a clicked row's look without a full
        // rebind.
        if (payloads != null && !payloads.isEmpty() && payloads.contains("payload_click_bg")) {
            return;
        }

        ItemExposureTracker.getInstance().track(item, binding.getRoot(), this);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.contentLayout.getLayoutParams();
        marginLayoutParams.topMargin = ConvertUtils.dp2px(8.0f);
        binding.contentLayout.setLayoutParams(marginLayoutParams);
        // FontMetrics.top lies at or above ascent, so top minus ascent is zero or negative. The
        // city text is therefore pulled up by the font's extra top space.
        if (baseMargin < 0) {
            Paint.FontMetrics fontMetrics = binding.cityText.getPaint().getFontMetrics();
            baseMargin = (int) (fontMetrics.top - fontMetrics.ascent);
        }
        ViewGroup.MarginLayoutParams marginForCityLayoutParams = (ViewGroup.MarginLayoutParams) binding.cityText.getLayoutParams();
        marginForCityLayoutParams.topMargin = baseMargin;
        binding.cityText.setLayoutParams(marginForCityLayoutParams);
        // When RomUtils.isXiaomi() is true the city text is set to 16 sp.
        if (RomUtils.isXiaomi()) {
            binding.cityText.setTextSize(16.0f);
        }
        PostViewBinder.bindResumeItem(binding, item);
        binding.getRoot().setOnClickListener(v -> onResumeClick(item, index, v));
    }

    /**
     * 查询 - 职位
     */
    private void bindPost(BaseViewHolder helper, PostTo item, List<?> payloads) {
        ItemDynamicPostBinding binding = ItemDynamicPostBinding.bind(helper.itemView);
        int index = helper.getBindingAdapterPosition();
        // Same read-state rule as companies, keyed by a JOB_ flag on the job id.
        if (index != selectedPosition && !KeyedFlagStore.getInstance().containsDefault("JOB_" + item.getJobs_id())) {
            binding.moreText.setTextColor(ContextCompat.getColor(getContext(), R.color.jobListItemPostNameTv));
            binding.contentLayout.setBackgroundResource(R.drawable.bg_resume_search_normel);
        } else {
            binding.moreText.setTextColor(ContextCompat.getColor(getContext(), R.color.jobListItemPostNameTvSel));
            binding.contentLayout.setBackgroundResource(R.drawable.bg_resume_search);
        }
        // Same partial-update early return as bindResume, taken after the read-state colours are
        // applied.
        if (payloads != null && !payloads.isEmpty() && payloads.contains("payload_click_bg")) {
            return;
        }

        ItemExposureTracker.getInstance().track(item, binding.getRoot(), this);
        ViewGroup.MarginLayoutParams marginForMoreLayoutParams = (ViewGroup.MarginLayoutParams) binding.contentLayout.getLayoutParams();

        marginForMoreLayoutParams.topMargin = ConvertUtils.dp2px(8.0f);
        binding.contentLayout.setLayoutParams(marginForMoreLayoutParams);
        // When RomUtils.isXiaomi() is false, only moreText and commentText are resized and the other three
        // keep their layout sizes.
        if (RomUtils.isXiaomi()) {
            binding.moreText.setTextSize(19.0f);
            binding.timeText.setTextSize(14.0f);
            binding.titleText.setTextSize(13.0f);
            binding.commentText.setTextSize(13.0f);
            binding.likeText.setTextSize(17.0f);
        } else {
            binding.moreText.setTextSize(18.0f);
            binding.commentText.setTextSize(12.0f);
        }
        PostViewBinder.bindPostItem(binding, item);
        binding.getRoot().setOnClickListener(v -> onJobClick(item, index, v));
    }

    public boolean isSortByRelevance() {
        return sortByRelevance;
    }

    public void setSortByRelevance(boolean sortByRelevance) {
        this.sortByRelevance = sortByRelevance;
    }

    /**
     * 点击 - 职位
     */
    public final void onJobClick(PostTo job, int position, View view) {
        // The flag is written before notifying, and even with no listener, so the next bind draws
        // this job with the selected/read style.
        KeyedFlagStore.getInstance().putDefault("JOB_" + job.getJobs_id());
        if (listener != null) {
            listener.onItemClick(position, job);
        }
    }

    /**
     * 点击 - 提示
     */
    public final void onNormalTipClick(ItemHomeNormalTipBinding tipBinding, PostTo job, View view) {
        if (listener != null) {
            // The item's getIsclick value is passed through as the index argument.
            listener.onCheckChanged(tipBinding.getRoot(), job.getIsclick());
        }
    }

    /**
     * 点击 - 地区
     */
    public final void onAreaTabClick(View view) {
        if (listener != null) {
            listener.onAreaClick();
        }
    }

    /**
     * 点击 - 相关
     */
    public final void onRelevanceTabClick(View view) {
        if (listener != null) {
            // The first option reports mode 1 from its click, because onFilterChecked does not
            // forward modes 1 and 4.
            listener.onFilterSelected(view, 1);
        }
    }

    /**
     * 点击 - 求职者
     */
    public final void onResumeClick(PostTo job, int position, View view) {
        KeyedFlagStore.getInstance().putDefault("resume_" + job.getTables_id());
        if (listener != null) {
            listener.onItemClick(position, job);
        }
    }

    /**
     * 点击 - 第二个排序选项
     */
    public final void onDistanceTabClick(View view) {
        if (listener != null) {
            // The second option reports mode 4 from its click, for the same reason.
            listener.onFilterSelected(view, 4);
        }
    }

    /**
     * 点击 - 公司名
     */
    public final void onCompanyClick(PostTo job, int position, View view) {
        KeyedFlagStore.getInstance().putDefault("COM_" + job.getJob7733_id());
        if (listener != null) {
            listener.onItemClick(position, job);
        }
    }

    /**
     * 排序选项切换
     */
    public final void onFilterChecked(RadioGroup filterLayout, int checkedId) {
        // Starts from the current mode, so an unrecognised checkedId keeps it. Only modes 2 and 3
        // are forwarded here. The field itself is left unchanged; it changes through
        // setFilterMode.
        int filterMode = QuickHomeAdapter.this.filterMode;
        if (checkedId == R.id.radio_all) {
            filterMode = 1;
        } else if (checkedId == R.id.radio_new) {
            filterMode = 2;
        } else if (checkedId == R.id.radio_nearby) {
            filterMode = 3;
        } else if (checkedId == R.id.radio_filter) {
            filterMode = 4;
        }
        if (listener != null && filterMode != 4 && filterMode != 1) {
            listener.onFilterSelected(filterLayout.findViewById(checkedId), filterMode);
        }
    }

    /**
     * 点击 - tag
     */
    public final void onTagClicked(View view) {
        // Reads back the string stored as the view's tag by createTagView or updateTag.
        String career = (String) view.getTag();
        if (listener != null) {
            listener.onTagClick(career);
        }
    }

    /**
     * 点击 - tag更多
     */
    public final void onMoreTagClicked(View view) {
        if (listener != null) {
            // Sends the fixed marker "-1-more" in place of a tag, so the listener can tell the
            // more button apart from real tags.
            listener.onTagClick("-1-more");
        }
    }

    /**
     * 查询-标签
     */
    public static TextView createTagView(Context context, String career, boolean isLastTag) {
        // Builds a tag chip with 12 dp horizontal and 8 dp vertical padding and an 8 dp left
        // margin. The right margin is 8 dp on the last tag and 0 otherwise.
        AppCompatTextView tagView = new AppCompatTextView(context);
        tagView.setTextSize(13.0f);
        tagView.setTextColor(ContextCompat.getColor(context, R.color.jobListMoreTypeItemTv));
        tagView.setText(career);
        tagView.setBackgroundResource(R.drawable.bg_btn_joblist_item_type);
        tagView.setPadding(ConvertUtils.dp2px(12.0f), ConvertUtils.dp2px(8.0f), ConvertUtils.dp2px(12.0f), ConvertUtils.dp2px(8.0f));
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = ConvertUtils.dp2px(8.0f);
        layoutParams.rightMargin = isLastTag ? ConvertUtils.dp2px(8.0f) : 0;
        tagView.setLayoutParams(layoutParams);
        tagView.setTag(career);
        return tagView;
    }

    /**
     * 查询 - 更新标签
     */
    public final void updateTag(View view, String career, boolean isLastTag) {
        // Views that are not AppCompatTextView are left unchanged. The right margin is cleared on
        // non-last tags so a former last tag loses its space, and the last tag gets 10 dp.
        if (view instanceof AppCompatTextView) {
            ((AppCompatTextView) view).setText(career);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if (marginLayoutParams != null) {
                marginLayoutParams.rightMargin = isLastTag ? ConvertUtils.dp2px(10.0f) : 0;
                view.setLayoutParams(marginLayoutParams);
            }
            view.setTag(career);
        }
    }

    public void setListener(ItemActionListener itemClickListener) {
        this.listener = itemClickListener;
    }

    public int getFilterMode() {
        return filterMode;
    }

    public void setFilterMode(int filterMode) {
        // Entering mode 3 from another mode resets the radius to 2 km, while staying in mode 3
        // keeps it. For example, 1 to 3 sets rangeKm to 2, but 3 to 3 leaves it alone.
        if (this.filterMode != 3 && filterMode == 3) {
            this.rangeKm = 2;
        }
        this.filterMode = filterMode;
    }

    /**
     * Only read on the next bind, so callers must notify the adapter for visible rows to restyle.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void clearSelection() {
        this.selectedPosition = -1;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Checks and bolds one button, and sets the other three to the default typeface. Mode 1 maps
     * to firstOption, 2 to fourthOption, 3 to thirdOption and 4 to secondOption. Values outside 1
     * to 4 change nothing.
     */
    public final void highlightFilter(ViewHomeFilterBinding filterLayout, int filterMode) {
        // 确保 filterLayout 不为 null
        if (filterLayout == null) {
            return;
        }

        if (filterMode == 1) {
            filterLayout.firstOption.setChecked(true);
            filterLayout.firstOption.setTypeface(Typeface.DEFAULT_BOLD);
            filterLayout.thirdOption.setTypeface(Typeface.DEFAULT);
            filterLayout.fourthOption.setTypeface(Typeface.DEFAULT);
            filterLayout.secondOption.setTypeface(Typeface.DEFAULT);
        } else if (filterMode == 2) {
            filterLayout.fourthOption.setChecked(true);
            filterLayout.fourthOption.setTypeface(Typeface.DEFAULT_BOLD);
            filterLayout.firstOption.setTypeface(Typeface.DEFAULT);
            filterLayout.thirdOption.setTypeface(Typeface.DEFAULT);
            filterLayout.secondOption.setTypeface(Typeface.DEFAULT);
        } else if (filterMode == 3) {
            filterLayout.thirdOption.setChecked(true);
            filterLayout.thirdOption.setTypeface(Typeface.DEFAULT_BOLD);
            filterLayout.firstOption.setTypeface(Typeface.DEFAULT);
            filterLayout.fourthOption.setTypeface(Typeface.DEFAULT);
            filterLayout.secondOption.setTypeface(Typeface.DEFAULT);
        } else if (filterMode == 4) {
            filterLayout.secondOption.setChecked(true);
            filterLayout.secondOption.setTypeface(Typeface.DEFAULT_BOLD);
            filterLayout.thirdOption.setTypeface(Typeface.DEFAULT);
            filterLayout.firstOption.setTypeface(Typeface.DEFAULT);
            filterLayout.fourthOption.setTypeface(Typeface.DEFAULT);
        }
    }
}
