/*
 * Renders a mixed job-search result list in a RecyclerView. Each PostSearchItemTo's leixin code
 * picks one of several row layouts: job cards, company rows, drive-filter chips, job-name tags, a
 * location radius bar, or tip and title rows. convert dispatches on the view type to a bind
 * method, and click handlers report back through OnItemActionListener, OnJobTypeListener and
 * OnLocationListener; the adapter records read state itself. Read state combines selectedPosition
 * with KeyedFlagStore entries under two keys, so a tapped job or company keeps its read styling
 * after rebinding. paramModel supplies distance, keyword highlighting and chip selection, and
 * updateLocation keeps the location row at index 0.
 */
package com.syravio.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.punch.NearbyPoiManager;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.RomUtils;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaygoo.widget.RangeSeekBar;
import com.syravio.databinding.ItemPostSearchBinding;
import com.syravio.databinding.ItemPostSearchCompanyBinding;
import com.syravio.databinding.ItemPostSearchDriveBinding;
import com.syravio.databinding.ItemPostSearchLocationBinding;
import com.syravio.job.AISearchActivity;
import com.syravio.module.search.ResumeSearchFilterTo.FilterKeyVal;
import com.syravio.module.post.PostSearchParamModel;
import com.syravio.module.search.NearbyPoiItemTo;
import com.syravio.module.search.PostSearchItemTo;
import com.syravio.utils.link.ColorHighlighter;

import com.syravio.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.common.KeyedFlagStore;
import app.common.LocationManager2;
import app.common.LocationQueryUtil;
import app.common.PostViewBinder;

import com.jaygoo.widget.OnRangeChangedListener;

import job.JobDetailBinder;

import exposure.ItemExposureTracker;

public class QuickPostSearchAdapter extends BaseDelegateMultiAdapter<PostSearchItemTo, BaseViewHolder> implements LoadMoreModule {
    /**
     * Current search filters, read for nearby distance, company keyword highlighting, drive chip
     * selection and the location row's coordinates and radius. It may be null: job rows then skip
     * distance, company rows skip highlighting, and updateLocation only clears. Drive rows
     * dereference it, so it must be set before they bind.
     */
    public PostSearchParamModel paramModel;
    /**
     * Adapter position of the last opened row. That row gets the flat background and, through
     * isRead and isCompanyRead, counts as read. NO_POSITION means no row is selected.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;
    public OnItemActionListener listener;
    public OnLocationListener locationListener;

    /**
     * Callbacks from the location row: the radius in kilometres once a drag ends, the close icon,
     * and the locate text.
     */
    public interface OnLocationListener {
        void onRadiusChanged(int radius);
        void onClose();
        void onLocateClick();
    }

    /**
     * Callbacks from the job-name row: a tag's text when it is tapped, or a clear request from the
     * selected-job text.
     */
    public interface OnJobTypeListener {
        void onJobTypeSelected(String jobType);
        void onJobTypeCleared();
    }

    /**
     * Row-level callbacks. onDriveSelected receives null when the already selected drive chip is
     * tapped again, meaning deselect. onNoOnlineCarChanged receives the inverse of the current
     * flag.
     */
    public interface OnItemActionListener {
        void onPostClick(int position, PostSearchItemTo item);
        void onCompanyClick(int position, PostSearchItemTo item);
        void onDriveSelected(@Nullable FilterKeyVal bean);
        void onNoOnlineCarChanged(boolean checked);
    }

    public QuickPostSearchAdapter() {
        super();
        // Row view types come from each item's leixin code. Positions outside the list, or an
        // empty list, fall back to -1.
        setMultiTypeDelegate(new BaseMultiTypeDelegate<PostSearchItemTo>() {
            @Override
            public int getItemType(@NotNull List<? extends PostSearchItemTo> list, int position) {
                if (list.size() > 0 && position < list.size()) {
                    PostSearchItemTo to = list.get(position);
                    return getItemTypeByLeixin(to);
                }
                return -1;
            }
        });
        // Registers a layout for every view type the delegate can return. Types 1 and 7 share the
        // bottom-tips layout, and -1 uses the tips layout, which convert leaves as inflated
        // because no case handles it.
        getMultiTypeDelegate()
                .addItemType(-1, R.layout.item_post_search_tips)
                .addItemType(0, R.layout.item_post_search)
                .addItemType(1, R.layout.item_post_search_bottom_tips)
                .addItemType(7, R.layout.item_post_search_bottom_tips)
                .addItemType(2, R.layout.item_post_search_company)
                .addItemType(3, R.layout.item_post_search_drive)
                .addItemType(5, R.layout.item_post_search_job_name)
                .addItemType(6, R.layout.item_post_search_company_empty)
                .addItemType(4, R.layout.item_post_search_location);

    }

    /**
     * View type ids used by the delegate and by convert. They are separate from the leixin codes
     * stored on items; for example, leixin 9 maps to TYPE_TITLE, which is 7.
     */
    interface PostSearchItemType {
        int TYPE_JOB = 0;
        int TYPE_TIPS = 1;
        int TYPE_COMPANY = 2;
        int TYPE_DRIVE = 3;
        int TYPE_LOCATION = 4;
        int TYPE_JOB_NAME = 5;
        int TYPE_COMPANY_EMPTY = 6;
        int TYPE_TITLE = 7;
    }

    /**
     * Translates the leixin code to a view type by exact match. For example, leixin 6 gives
     * TYPE_COMPANY (2) and leixin -1 gives TYPE_LOCATION (4), while any unlisted code such as 0 or
     * 2 gives -1, the tips layout.
     */
    public int getItemTypeByLeixin(PostSearchItemTo to) {
        if (to.getLeixin() == 5) return PostSearchItemType.TYPE_TIPS;
        if (to.getLeixin() == 6) return PostSearchItemType.TYPE_COMPANY;
        if (to.getLeixin() == 7) return PostSearchItemType.TYPE_DRIVE;
        if (to.getLeixin() == -1) return PostSearchItemType.TYPE_LOCATION;
        if (to.getLeixin() == -2) return PostSearchItemType.TYPE_COMPANY_EMPTY;
        if (to.getLeixin() == 8) return PostSearchItemType.TYPE_JOB_NAME;
        if (to.getLeixin() == 9) return PostSearchItemType.TYPE_TITLE;
        if (to.getLeixin() == 1) return PostSearchItemType.TYPE_JOB;
        return -1;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, PostSearchItemTo postSearchItemTo) {
        // Delegates with an empty payload list so every bind method performs its full bind.
        convert(baseViewHolder, postSearchItemTo, new ArrayList<>());
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, PostSearchItemTo item, @NotNull List<?> payloads) {
        super.convert(holder, item, payloads);
        // Dispatches on the holder's view type, which was fixed from getItemTypeByLeixin when the
        // row was created.
        switch (holder.getItemViewType()) {
            case PostSearchItemType.TYPE_JOB:
                bindPostItem(holder, item, payloads);
                break;
            case PostSearchItemType.TYPE_TIPS:
                bindTips(holder, item, payloads);
                break;
            case PostSearchItemType.TYPE_COMPANY:
                bindCompany(holder, item, payloads);
                break;
            case PostSearchItemType.TYPE_DRIVE:
                bindDrive(holder, item, payloads);
                break;
            case PostSearchItemType.TYPE_LOCATION:
                bindLocation(holder, item, payloads);
                break;
            case PostSearchItemType.TYPE_COMPANY_EMPTY:
                bindBottomTips(holder, item);
                break;
            case PostSearchItemType.TYPE_JOB_NAME:
                bindJobName(holder, item, payloads);
                break;
            case PostSearchItemType.TYPE_TITLE:
                bindTitle(holder, item, payloads);
                break;
        }
    }
    /**
     * Receives job-name row events; it is set through setOnJobTypeListener and may stay null, in
     * which case those taps do nothing.
     */
    public OnJobTypeListener jobTypeListener;
    public void setOnJobTypeListener(OnJobTypeListener listener) {
        this.jobTypeListener = listener;
    }
    /**
     * Shows the title in the item's colour, which must be a string Color.parseColor accepts, such
     * as #RRGGBB. Tapping the title opens AISearchActivity with the item's keyword in the keyword
     * extra.
     */
    public final void bindTitle(BaseViewHolder holder, PostSearchItemTo item, @NotNull List<?> payloads) {
        holder.setText(R.id.titleTextView, item.getTitle())
                .setTextColor(R.id.titleTextView, Color.parseColor(item.getTitle_color()));
        holder.getView(R.id.titleTextView).setOnClickListener(v -> {
            Intent intent = new Intent(holder.itemView.getContext(), AISearchActivity.class);
            intent.putExtra("keyword", item.getKeyword());
            holder.itemView.getContext().startActivity(intent);
        });
    }
    /**
     * Payload marker for a background-only refresh. When it is present, bindPostItem updates the
     * background and title colour, then returns before rebinding the rest of the card.
     */
    private static final String PAYLOADS_KEY_CLICK_BG = "payload_click_bg";
    private void bindPostItem(BaseViewHolder holder, PostSearchItemTo item, @NotNull List<?> payloads) {
        ItemPostSearchBinding binding = ItemPostSearchBinding.bind(holder.itemView);
        // The card click reads the current adapter position when tapped rather than this bind-time value.
        final int position = holder.getBindingAdapterPosition();

        // Read or selected cards use the flat white background; all other cards use the
        // pressed-state selector.
        if (position == selectedPosition || isRead(position, item.getJobs_id())) {
            binding.rootLayout.setBackgroundResource(R.drawable.bg_common_ffffff_corners_r5);
        } else {
            binding.rootLayout.setBackgroundResource(R.drawable.selector_common_ffffff_f2f2f2_corners_r5);
        }
        // 已读时改变颜色
        if (isRead(position, item.getJobs_id())) {
            // Read titles drop their highlight spans and turn the muted colour; unread titles only
            // get the primary colour here.
            binding.countText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            ColorHighlighter.getInstance().clearHighlights(binding.countText);
        } else {
            binding.countText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
        }

        // A partial refresh ends here, so exposure tracking, texts and listeners from the last
        // full bind stay as they were.
        if (payloads != null && !payloads.isEmpty() && payloads.contains(PAYLOADS_KEY_CLICK_BG)) {
            return;
        }

        // Registers the bound card with the exposure tracker on every full bind.
        ItemExposureTracker.getInstance().track(item, binding.getRoot(), this);

        // Only devices matched by RomUtils.isXiaomi get larger explicit sizes; others keep the
        // layout's sizes. The check is device-wide, so a recycled view never carries the other
        // branch's sizes.
        if(!RomUtils.isXiaomi()){
            // 普通字体大小
        } else {
            // 大字体大小
            binding.countText.setTextSize(19f);
            binding.subtitleText.setTextSize(14f);
            binding.addressText.setTextSize(13f);
            binding.titleText.setTextSize(13f);
            binding.priceText.setTextSize(17f);
        }

        // 标签
        if (TextUtils.isEmpty(item.getTag())) {
            binding.statusText.setVisibility(View.GONE);
        } else {
            binding.statusText.setText(item.getTag());
            // A tag longer than one character becomes a wrapped pill with 3dp by 1dp padding; a
            // single character becomes a square badge with 1dp padding.
            if (item.getTag().length() > 1) {
                ViewGroup.LayoutParams layoutParams = binding.statusText.getLayoutParams();
                if (layoutParams != null) {
                    // Resets the size a recycled view may still carry from the square
                    // single-character case.
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    binding.statusText.setLayoutParams(layoutParams);
                }
                int horizontalPadding = ConvertUtils.dp2px(3f);
                int verticalPadding = ConvertUtils.dp2px(1f);
                binding.statusText.setPadding(
                        horizontalPadding,
                        verticalPadding,
                        horizontalPadding,
                        verticalPadding
                );
                binding.statusText.setBackgroundResource(R.drawable.bg_common_2174ee_corners_r10);
            } else {
                ViewGroup.LayoutParams layoutParams = binding.statusText.getLayoutParams();
                // Inside a ConstraintLayout, width 0 with ratio w,1:1 makes the width follow the
                // wrap-content height, which gives a square. Any other parent gets a fixed 18dp
                // square.
                if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                    layoutParams.width = 0;
                    layoutParams.height =  ViewGroup.LayoutParams.WRAP_CONTENT;
                    ((ConstraintLayout.LayoutParams) layoutParams).dimensionRatio = "w,1:1";
                    binding.statusText.setLayoutParams(layoutParams);
                } else if (layoutParams != null) {
                    layoutParams.height = layoutParams.width = ConvertUtils.dp2px(18f);
                    binding.statusText.setLayoutParams(layoutParams);
                }
                int padding = ConvertUtils.dp2px(1f);
                binding.statusText.setPadding(
                        padding,
                        padding,
                        padding,
                        padding
                );
                binding.statusText.setBackgroundResource(R.drawable.bg_common_2174ee_corners_r2);
            }
            binding.statusText.setVisibility(View.VISIBLE);

        }

        // 中介标签
        if (TextUtils.isEmpty(item.getZhongjie())) {
            binding.remarkText.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(item.getZhongjie_bgcolor())) {
                // An empty colour clears any tint left on the recycled view by a previously bound
                // item.
                ViewCompat.setBackgroundTintList(binding.remarkText, null);
            } else {
                ViewCompat.setBackgroundTintList(binding.remarkText, ColorStateList.valueOf(Color.parseColor(item.getZhongjie_bgcolor())));
            }
            binding.remarkText.setText(item.getZhongjie());
            binding.remarkText.setVisibility(View.VISIBLE);
        }

        // 岗位
        binding.countText.setText(item.getApply_post(), TextView.BufferType.SPANNABLE);

        // 名称
        binding.subtitleText.setText(item.getTxtmem_name(), TextView.BufferType.SPANNABLE);
        // The group name is hidden when empty, so a recycled view does not show the previous
        // item's text.
        if (TextUtils.isEmpty(item.getJob_groupname())) {
            binding.infoText.setVisibility(View.GONE);
        } else {
            binding.infoText.setText(item.getJob_groupname(), TextView.BufferType.SPANNABLE);
            binding.infoText.setVisibility(View.VISIBLE);
        }

        // 福利
        PostViewBinder.bindJobFuliTags(binding.flexLayout, item.getJob_fuli());

        // 薪资
        binding.priceText.setText(item.getMoney());

        // 地点
        if (item.getAreaBuilder() == null) {
            // The location line is built once per item and cached with setAreaBuilder, so its
            // distance and nearest point of interest reflect the first bind. With distance D, area
            // A and nearest point P it reads D, two en spaces, A, then en space, middle dot, en
            // space and P. Either D or P is left out when unavailable.
            StringBuilder sb = new StringBuilder();
            if (paramModel != null && paramModel.isNearby()) {
                String distance = getDistanceText(item);
                if (!TextUtils.isEmpty(distance)) {
                    sb.append(distance).append("\u2002\u2002");
                }
            }
            sb.append(item.getJob_area());
            // findNearest returns a Pair whose first element is a NearbyPoiItemTo, or null when
            // nothing is found; only the name is shown.
            Pair pair = NearbyPoiManager.getInstance().findNearest(item.getJob_area(), item.getZbx(), item.getZby());
            if (pair != null) {
                sb.append("\u2002\u00b7\u2002").append(((NearbyPoiItemTo) pair.first).getName());
            }
            binding.titleText.setText(sb.toString());
            item.setAreaBuilder(sb);
        } else {
            binding.titleText.setText(item.getAreaBuilder());
        }

        // Binds the avatar, address, tag and divider views through JobDetailBinder from the item's
        // two ids and looktab_time.
        JobDetailBinder.getInstance().bindLookInfo(item.getJob7733_id(), item.getJobs_id(), item.getLooktab_time(), binding.avatarImage, binding.addressText, binding.tagText, binding.bottomDivider);

        binding.getRoot().setOnClickListener(v -> {
            int clickPosition = holder.getBindingAdapterPosition();
            // A click while the row has no adapter position, such as during removal, is ignored.
            if (clickPosition == RecyclerView.NO_POSITION) {
                return;
            }
            onPostItemClick(item, clickPosition, v);
        });
    }

    public final void bindCompany(BaseViewHolder holder, PostSearchItemTo item, List<?> list) {
        ItemPostSearchCompanyBinding binding = ItemPostSearchCompanyBinding.bind(holder.itemView);
        final int position = holder.getBindingAdapterPosition();

        // Margins are reapplied on every bind. The cast requires the content layout's parent to
        // supply margin layout params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.contentLayout.getLayoutParams();
        layoutParams.topMargin = ConvertUtils.dp2px(8f);
        layoutParams.leftMargin = ConvertUtils.dp2px(8f);
        layoutParams.rightMargin = ConvertUtils.dp2px(8f);
        binding.contentLayout.setLayoutParams(layoutParams);

        if (position == selectedPosition || isCompanyRead(position, item.getJob7733_id())) {
            binding.contentLayout.setBackgroundResource(R.drawable.bg_common_ffffff_corners_r5);
        } else {
            binding.contentLayout.setBackgroundResource(R.drawable.selector_common_ffffff_f2f2f2_corners_r5);
        }

        if (isCompanyRead(position, item.getJob7733_id())) {
            binding.nameText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            ColorHighlighter.getInstance().clearHighlights(binding.nameText);
        } else {
            binding.nameText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
        }

        ItemExposureTracker.getInstance().track(item, binding.getRoot(), this);

        binding.nameText.setText(item.getTxtmem_name(), TextView.BufferType.SPANNABLE);
        // Highlights the paramModel keyword only on unread companies; read company names stay
        // plain in the muted colour.
        if (paramModel != null && !TextUtils.isEmpty(paramModel.getJ())) {
            if (!isCompanyRead(position, item.getJob7733_id())) {
                ColorHighlighter.getInstance().highlight(binding.nameText, paramModel.getJ());
            }
        }
        // Only the name text is clickable, not the whole row. The click records the company as
        // read before notifying the listener.
        binding.nameText.setOnClickListener(v -> {
            int clickPosition = holder.getBindingAdapterPosition();
            if (clickPosition == RecyclerView.NO_POSITION) {
                return;
            }
            onCompanyItemClick(item, clickPosition, v);
        });
    }

    public final void bindDrive(BaseViewHolder holder, PostSearchItemTo item, @NotNull List<?> payloads) {
        ItemPostSearchDriveBinding binding = ItemPostSearchDriveBinding.bind(holder.itemView);
        final int position = holder.getBindingAdapterPosition();
        // Chip reconciliation reuses children by index: surplus children are removed from the
        // front, existing ones get the new bean and text, and missing ones are created. With 5
        // children and 3 beans, the first 2 are removed and the remaining 3 updated. With 2
        // children and 4 beans, 2 are updated and 2 appended.
        List<FilterKeyVal> dataList = item.getList();
        if (dataList != null && dataList.size() > 0) {
            int childCount = binding.secondaryLayout.getChildCount();
            if (childCount > dataList.size()) {
                // 移除多余的子视图
                binding.secondaryLayout.removeViews(0, childCount - dataList.size());
            }
            for (int i = 0; i < dataList.size(); i++) {
                View driveView = binding.secondaryLayout.getChildAt(i);
                FilterKeyVal bean = dataList.get(i);
                if (driveView == null) {
                    driveView = createDriveView(binding.secondaryLayout.getContext(), bean);
                    binding.secondaryLayout.addView(driveView);
                } else {
                    updateDriveView(driveView, bean);
                }
                // Value 7 is the no-online-car toggle, selected from paramModel's flag. Other
                // chips are selected when their value equals the current drive filter D as a
                // string.
                if ("7".equals(bean.getVal())) {
                    driveView.setSelected(paramModel.isNoOnlineCar());
                    driveView.setOnClickListener(v -> {
                        onNoOnlineCarClick(v);
                    });
                } else {
                    driveView.setSelected(paramModel.getD() != null && paramModel.getD().toString().equals(bean.getVal()));
                    driveView.setOnClickListener(v -> {onDriveClick(v);});
                }
            }
            binding.secondaryLayout.setVisibility(View.VISIBLE);
        } else {
            binding.secondaryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reuses a chip by replacing its text and the bean in its tag, which onDriveClick reads.
     * Children that are not AppCompatTextView are left unchanged.
     */
    public final void updateDriveView(View view, FilterKeyVal bean) {
        if (view instanceof AppCompatTextView) {
            ((AppCompatTextView) view).setText(bean.getName());
            view.setTag(bean);
        }
    }

    /**
     * Creates a chip whose text colour and background follow its selected state, with the bean
     * stored in its tag for onDriveClick.
     */
    public static TextView createDriveView(Context context, FilterKeyVal bean) {
        AppCompatTextView jobNameView = new AppCompatTextView(context);
        jobNameView.setTextSize(15f);
        jobNameView.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_common_333333_ffffff));
        jobNameView.setText(bean.getName());
        jobNameView.setBackgroundResource(R.drawable.selector_common_f2f2f2_ffffff_corners_r5_border_1dp);
        jobNameView.setTag(bean);
        return jobNameView;
    }

    /**
     * The title and selected-job text are hidden when empty, and the label is hidden when there
     * are no job names. The tag row uses the same front-removal reuse as the drive chips.
     */
    public final void bindJobName(BaseViewHolder holder, PostSearchItemTo item, List<?> list) {
        List<String> jobnameList = item.getJobname_list();
        holder.setGone(R.id.textView1, TextUtils.isEmpty(item.getTitle()))
                .setText(R.id.textView1, item.getTitle())
                .setGone(R.id.textView, TextUtils.isEmpty(item.getJob_select()))
                .setText(R.id.textView, item.getJob_select())
                .setGone(R.id.tv_label, jobnameList==null||jobnameList.size()<=0);
        LinearLayout linearLayout = holder.getView(R.id.ll_content);
        if (jobnameList != null && jobnameList.size() >0) {
            int childCount = linearLayout.getChildCount();
            if (childCount > jobnameList.size()) {
                // 移除多余的子视图
                linearLayout.removeViews(0, childCount - jobnameList.size());
            }
            for (int i = 0; i < jobnameList.size(); i++) {
                View tagView = linearLayout.getChildAt(i);
                if (tagView == null) {
                    // Only the last tag gets the 8dp right margin. Passing isLast on updates too
                    // moves that margin when the list length changes.
                    tagView = createJobNameView(linearLayout.getContext(), jobnameList.get(i), i == jobnameList.size() - 1);
                    linearLayout.addView(tagView);
                } else {
                    updateTagView(tagView, jobnameList.get(i), i == jobnameList.size() - 1);
                }
                // The click reads the text back from the view's tag, so it stays correct after
                // updateTagView replaces it.
                tagView.setOnClickListener(v -> {onJobNameClick(v);});
            }
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }

        // Tapping the selected-job text asks the job-type listener to clear the current job type.
        holder.getView(R.id.textView).setOnClickListener(v -> {
            onJobTypeClearClick(v);
        });
    }

    /**
     * Updates the text, tag and right margin in place. The margin is skipped when the view has no
     * layout params yet.
     */
    private void updateTagView(View view, String tag, boolean isLast) {
        if (view instanceof AppCompatTextView) {
            ((AppCompatTextView) view).setText(tag);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if (params != null) {
                // 最后一个右边距为8dp，否则为0
                params.rightMargin = isLast ? ConvertUtils.dp2px(8f) : 0;
                view.setLayoutParams(params);
            }
            view.setTag(tag);
        }
    }

    /**
     * Builds a blue tag with 12dp by 8dp padding and an 8dp left margin. Among three tags, only
     * the third also gets an 8dp right margin.
     */
    private static TextView createJobNameView(Context context, String tag, boolean isLast) {
        AppCompatTextView jobNameView = new AppCompatTextView(context);
        jobNameView.setTextSize(13f);
        jobNameView.setTextColor(ContextCompat.getColor(context, R.color.color_2174EE));
        jobNameView.setText(tag);
        jobNameView.setBackgroundResource(R.drawable.bg_postnew_2174ee_corners_r5);
        jobNameView.setPadding(ConvertUtils.dp2px(12f), ConvertUtils.dp2px(8f), ConvertUtils.dp2px(12f), ConvertUtils.dp2px(8f));
        // 最后一个标签设置右边距
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.leftMargin = ConvertUtils.dp2px(8f);
        layoutParams.rightMargin = isLast ? ConvertUtils.dp2px(8f) : 0;
        jobNameView.setLayoutParams(layoutParams);
        jobNameView.setTag(tag);
        return jobNameView;
    }

    /**
     * Shows the current address after the fixed prefix and the radius in km on the seek bar. A
     * tempZoom of 0 falls back to 2 km.
     */
    public final void bindLocation(BaseViewHolder holder, PostSearchItemTo item, List<?> list) {
        ItemPostSearchLocationBinding binding = ItemPostSearchLocationBinding.bind(holder.itemView);
        final int position = holder.getBindingAdapterPosition();
        if (TextUtils.isEmpty(item.getTempAddress())) {
            binding.distanceText.setText("当前位置：");
        } else {
            binding.distanceText.setText("当前位置：" + item.getTempAddress());
        }
        // Format 0 shows the indicator value as a whole number.
        binding.rangeSeekBar.setIndicatorTextDecimalFormat("0");
        if (item.getTempZoom() == 0) {
            binding.rangeSeekBar.setProgress(2f);
            binding.rangeSeekBar.setIndicatorText("2km");
        } else {
            binding.rangeSeekBar.setProgress(item.getTempZoom());
            binding.rangeSeekBar.setIndicatorText(item.getTempZoom() + "km");
        }
        binding.iconImage.setOnClickListener(v -> { onLocationCloseClick(v);});
        // A new listener is attached on each bind, so it writes to the item currently bound to
        // this holder.
        binding.rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Rounds the slider value to whole kilometres and stores it on the item without
                // notifying anyone. For example, 3.6 becomes 4 and shows 4km.
                int radius = Math.round(leftValue);
                view.setIndicatorText(radius + "km");
                item.setTempZoom(radius);
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                // The listener is called once per drag, when tracking stops, with the last rounded
                // radius.
                if (locationListener != null) {
                    locationListener.onRadiusChanged(item.getTempZoom());
                }
            }
        });

        binding.unitText.setOnClickListener(v -> {onLocateClick(v);});
    }

    public void setOnLocationListener(OnLocationListener listener) {
        this.locationListener = listener;
    }

    /**
     * Used for TYPE_TIPS rows, which share the bottom-tips layout with TYPE_TITLE.
     */
    public final void bindTips(BaseViewHolder holder, PostSearchItemTo item, List<?> list) {
        holder.setText(R.id.titleTextView, item.getTips());
    }

    /**
     * Used for TYPE_COMPANY_EMPTY rows; the text goes into tvNoMore.
     */
    public final void bindBottomTips(BaseViewHolder holder, PostSearchItemTo item) {
        holder.setText(R.id.tvNoMore, item.getTips());
    }

    /**
     * Changing the selection here does not notify the adapter, so callers must refresh the
     * affected rows.
     */
    public void clearSelectedPosition() {
        selectedPosition = RecyclerView.NO_POSITION;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public void setParamModel(PostSearchParamModel paramModel) {
        this.paramModel = paramModel;
    }

    /**
     * Marks the job as read by storing its jobs_id under FROM_KEY before notifying the listener.
     * Later binds of any row with that id then use read styling.
     */
    public final void onPostItemClick(PostSearchItemTo item, int position, View v) {
        KeyedFlagStore.getInstance().put(FROM_KEY, item.getJobs_id());
        if (listener != null) {
            listener.onPostClick(position, item);
        }
    }

    /**
     * Store key for read jobs. Company reads use COMPANY_FROM_KEY, so job ids and company ids are
     * tracked separately.
     */
    private static final String FROM_KEY = "post_search";

    /**
     * Returns the formatted distance from the last known location to the item. It returns an empty
     * string when either coordinate is missing or zero, when the location's city does not match,
     * or when safeDistance returns -1. zby is passed as latitude and zbx as longitude.
     */
    private String getDistanceText(PostSearchItemTo item) {
        BDLocation location = LocationQueryUtil.getLastKnownLocation();
        if (item == null || location.getLatitude() == 0 || location.getLongitude() == 0
                || TextUtils.isEmpty(item.getZbx()) || TextUtils.equals("0", item.getZbx())
                || TextUtils.isEmpty(item.getZby()) || TextUtils.equals("0", item.getZby())) {
            return "";
        }
        if (LocationQueryUtil.isCityMismatch(location)) {
            return "";
        }
        LatLng start = new LatLng(location.getLatitude(), location.getLongitude());
        LatLng end = new LatLng(Double.valueOf(item.getZby()), Double.valueOf(item.getZbx()));
        double distance = LocationManager2.getInstance().safeDistance(start, end);
        if (distance != -1) {
            return NearbyPoiManager.getInstance().formatDistance(distance);
        }
        return "";
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * A job counts as read when its row is the selected position or its jobs_id was stored by
     * onPostItemClick.
     */
    private boolean isRead(int pos, String jobsId) {
        return pos == selectedPosition || KeyedFlagStore.getInstance().contains(FROM_KEY, jobsId);
    }

    /**
     * Toggles the drive filter from the chip's bean. With no filter set, it selects the bean;
     * tapping the currently selected value passes null to deselect; any other value switches to
     * that bean. The adapter itself never changes paramModel.
     */
    public final void onDriveClick(View v) {
        FilterKeyVal bean = (FilterKeyVal) v.getTag();
        if (paramModel.getD() == null) {
            if (listener != null) {
                listener.onDriveSelected(bean);
            }
        } else if (paramModel.getD() != null && paramModel.getD().toString().equals(bean.getVal())) {
            if (listener != null) {
                listener.onDriveSelected(null);
            }
        } else {
            if (listener != null) {
                listener.onDriveSelected(bean);
            }
        }
    }

    private static final String COMPANY_FROM_KEY = "post_search_company";

    /**
     * Same rule as isRead, keyed by company id under COMPANY_FROM_KEY.
     */
    public final boolean isCompanyRead(int pos, String companyId) {
        return pos == selectedPosition
                || KeyedFlagStore.getInstance().contains(COMPANY_FROM_KEY, companyId);
    }

    public final void onCompanyItemClick(PostSearchItemTo item, int position, View v) {
        KeyedFlagStore.getInstance().put(COMPANY_FROM_KEY, item.getJob7733_id());
        if (listener != null) {
            listener.onCompanyClick(position, item);
        }
    }

    /**
     * The location row is only inserted at index 0, so checking that position is enough. An empty
     * list makes the delegate return -1, giving false.
     */
    public boolean hasLocationItem() {
        return getDefItemViewType(0) == PostSearchItemType.TYPE_LOCATION;
    }

    /**
     * Keeps at most one location row, at index 0. isClear removes it if present. Otherwise, with
     * paramModel set, an existing row takes new coordinates and radius from paramModel and is
     * redrawn, or a new leixin -1 row is inserted. A null tempAddress keeps the previous address
     * on update, and on insert it shows only the prefix.
     */
    public void updateLocation(boolean isClear, String tempAddress) {
        if (isClear) {
            if (getDefItemViewType(0) == PostSearchItemType.TYPE_LOCATION) {
                removeAt(0);
            }
        } else {
            if (paramModel != null) {
                if (getDefItemViewType(0) == PostSearchItemType.TYPE_LOCATION) {
                    PostSearchItemTo item = getData().get(0);
                    if (tempAddress != null) {
                        item.setTempAddress(tempAddress);
                    }
                    item.setTempZbx(paramModel.getZbx());
                    item.setTempZby(paramModel.getZby());
                    item.setTempZoom(paramModel.getDis());
                    notifyItemChanged(0);
                } else {
                    PostSearchItemTo item = new PostSearchItemTo();
                    item.setLeixin(-1);
                    item.setTempAddress(tempAddress);
                    item.setTempZbx(paramModel.getZbx());
                    item.setTempZby(paramModel.getZby());
                    item.setTempZoom(paramModel.getDis());
                    addData(0, item);
                }
            }
        }
    }

    public final void onJobTypeClearClick(View v) {
        if (jobTypeListener != null) {
            jobTypeListener.onJobTypeCleared();
        }
    }

    public final void onJobNameClick(View view) {
        String type = (String) view.getTag();
        if (jobTypeListener != null) {
            jobTypeListener.onJobTypeSelected(type);
        }
    }

    public final void onLocateClick(View v) {
        if (locationListener != null) {
            locationListener.onLocateClick();
        }
    }

    public final void onLocationCloseClick(View v) {
        if (locationListener != null) {
            locationListener.onClose();
        }
    }

    public final void onNoOnlineCarClick(View v) {
        if (listener != null) {
            // Passes the inverse of the current flag. The chip's selected state changes only after
            // paramModel changes and the row rebinds.
            listener.onNoOnlineCarChanged(!paramModel.isNoOnlineCar());
        }
    }
}
