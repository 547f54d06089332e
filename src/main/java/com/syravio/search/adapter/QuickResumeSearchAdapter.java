/*
 * Binds resume search results in one of two layouts, a two-column card or a full-width list row,
 * with cardMode choosing the layout for every row through the multi-type delegate. Both binders
 * take the same path. They first set the read or unread look from selectedPosition, the item's
 * islook value and a per-id click flag kept in KeyedFlagStore. They then either stop early for a
 * payload_click_bg partial update or go on to report exposure, load the photo with Glide, fill the
 * text fields, build label chips and attach a click handler. A click stores the flag before
 * notifying the listener, so the next bind shows the row as read.
 */
package com.syravio.search.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FixFlexboxLayout;
import com.syravio.R;
import com.syravio.databinding.ItemResumeSearchCardBinding;
import com.syravio.databinding.ItemResumeSearchListBinding;
import com.syravio.module.post.ResumeSearchParamModel;
import com.syravio.module.search.ResumeSearchItemTo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.KeyedFlagStore;
import app.common.SessionHelper;

import exposure.ItemExposureTracker;

import onlinestatus.OnlineStatusHelper;

/**
 * Implementing LoadMoreModule lets the base adapter attach its load-more support for paging
 * through results.
 */
public class QuickResumeSearchAdapter extends BaseDelegateMultiAdapter<ResumeSearchItemTo, BaseViewHolder>
        implements LoadMoreModule {
    public ResumeSearchParamModel searchParam;
    public interface OnItemClickListener {
        void onItemClick(int position, ResumeSearchItemTo model);
    }
    /**
     * Position drawn in the read style whatever its flags say; -1 means none. Changing it through
     * setSelectedPosition or clearSelection does not redraw any row.
     */
    public int selectedPosition = -1;
    /**
     * Cached top margin for the name text: -1 until the first list row computes it from font
     * metrics. Card rows never read or set it.
     */
    public int titleTopMargin = -1;
    /**
     * The delegate reads this each time a view type is requested, so a change applies to rows
     * bound afterwards; rows already on screen keep their layout until the adapter is refreshed.
     */
    public boolean cardMode = false;
    public QuickResumeSearchAdapter.OnItemClickListener listener;
    
    public QuickResumeSearchAdapter() {
        super();
        
        setMultiTypeDelegate(new BaseMultiTypeDelegate<ResumeSearchItemTo>() {
            @Override
            public int getItemType(List<? extends ResumeSearchItemTo> data, int position) {
                // Every row gets the same type, so cards and list rows are never mixed at one
                // time.
                return isCardMode(QuickResumeSearchAdapter.this) ? TYPE_CARD : TYPE_LIST;
            }
        });
    
        getMultiTypeDelegate()
            .addItemType(TYPE_CARD, R.layout.item_resume_search_card)
            .addItemType(TYPE_LIST, R.layout.item_resume_search_list);
    }

    /**
     * Both constants must match the addItemType registrations in the constructor, and convert
     * dispatches on them.
     */
    private static final int TYPE_LIST = 2;

    private static final int TYPE_CARD = 1;
    
    public static boolean isCardMode(QuickResumeSearchAdapter adapter) {
        return adapter.cardMode;
    }

    @Override
    public void convert(BaseViewHolder holder, ResumeSearchItemTo item) {
        // The path without payloads runs the payload overload with an empty list, which never
        // matches payload_click_bg, so it always does a full bind.
        convert(holder, item, new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder helper, ResumeSearchItemTo item, List<?> payloads) {
        super.convert(helper, item, payloads);
    
        // Dispatches on the holder's view type, so the layout the holder was inflated with decides
        // the binding class, not the current cardMode.
        if (helper.getItemViewType() == TYPE_CARD) {
            bindCard(helper, item, payloads);
        } else if (helper.getItemViewType() == TYPE_LIST) {
            bindList(helper, item, payloads);
        }
    }
    
    public int getSelectedPosition() {
        return selectedPosition;
    }
    
    public final void bindList(BaseViewHolder helper, ResumeSearchItemTo item, List<?> payloads) {
        ItemResumeSearchListBinding listBinding = ItemResumeSearchListBinding.bind(helper.itemView);
        
        int position = helper.getBindingAdapterPosition();
        
        // Unread means islook is exactly n; any other value, null included, counts as already
        // read.
        boolean isNew = TextUtils.equals("n", item.getIslook());
        // Local click memory keyed by the resume's tables_id under resume_search and written by
        // onListClick and onCardClick; it keeps the read look even when the item still reports the
        // resume as new.
        boolean hasClick = KeyedFlagStore.getInstance().contains("resume_search", item.getTables_id());
        
        // The read style applies when any of three conditions holds: this is the selected
        // position, the resume was clicked, or it is not new. For example, islook n, never clicked
        // and not selected give the normal background and the unread name colour.
        if (position == selectedPosition || hasClick || !isNew) {
            listBinding.contentLayout.setBackgroundResource(R.drawable.bg_resume_search);
            listBinding.educationTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.resumeListItemPostNameTvSel));
        }else {
            listBinding.contentLayout.setBackgroundResource(R.drawable.bg_resume_search_normel);
            listBinding.educationTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.resumeListItemPostNameTv));
        }
        
        // Hidden only when the resume is new and was never clicked; unlike the background test,
        // being selected does not show it.
        listBinding.avatarImageView.setVisibility((isNew && !hasClick) ? View.GONE : View.VISIBLE);
        
        // a click-background payload only refreshes the read state above
        if (payloads != null && !payloads.isEmpty() && payloads.contains("payload_click_bg")) {
            return;
        }
    
        // Exposure is reported only on full binds, so a payload_click_bg refresh never reports it
        // again.
        ItemExposureTracker.getInstance().trackExposure(item, listBinding.getRoot(), this);
        
        // Computed once from the first bound list row and reused for every list row. With fm.top
        // -30 and fm.ascent -26 the margin is -4 px, pulling the name up by the font's extra top
        // space.
        if (titleTopMargin < 0){
            Paint.FontMetrics fm = listBinding.educationTextView.getPaint().getFontMetrics();
            titleTopMargin = (int) (fm.top - fm.ascent);
        }
        
        // Set on each full bind because recycled views keep their params; the cast needs a parent
        // layout that supplies margin params.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) listBinding.educationTextView.getLayoutParams();
        params.topMargin = titleTopMargin;
        listBinding.educationTextView.setLayoutParams(params);
        
        // The role icon chosen from p_sex is shown while the photo loads and again if loading
        // fails.
        int placeHolder = SessionHelper.getRoleIconRes(item.getP_sex());
        Glide.with(listBinding.filterImageView.getContext())
            .load(item.getP_photo())
            .placeholder(placeHolder)
            .error(placeHolder)
            .into(listBinding.filterImageView);
        
        listBinding.educationTextView.setText(item.getP_name());
        
        listBinding.dateTextView.setText(item.getP_sex());
        // Two fixed p_sex values each pick their own colour; any other value, null included, gets
        // the default, so a recycled row never keeps the previous colour.
        if (TextUtils.equals("女", item.getP_sex())) {
            listBinding.dateTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.resumeListItemSexWaMan));
        }else if (TextUtils.equals("男", item.getP_sex())) {
            listBinding.dateTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.resumeListItemSexMan));
        }else {
            listBinding.dateTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.resumeListItemSexDefault));
        }
        
        // Each flag view is toggled both ways so recycled rows are reset: arrowImageView for a
        // positive shiming, iconImageView for p_qq equal to 1.
        listBinding.arrowImageView.setVisibility(item.getShiming() > 0 ? View.VISIBLE : View.GONE);
        listBinding.titleTextView.setText(item.getP_year() + "岁");
        
        listBinding.iconImageView.setVisibility(TextUtils.equals("1",item.getP_qq()) ? View.VISIBLE : View.GONE);
        
        // statusImageView shows whenever is_unlock is anything but n, null included.
        boolean canInvite = TextUtils.equals("n",item.getIs_unlock());
        
        listBinding.statusImageView.setVisibility(!canInvite ? View.VISIBLE : View.GONE);
    
        buildLabelsUI(item, listBinding.tagsLayout);
    
        // BufferType.SPANNABLE makes the view hold the text as a Spannable, so spans can be set on
        // it after binding.
        listBinding.experienceTextView.setText(item.getTojob(), TextView.BufferType.SPANNABLE);
    
        // Area and salary are joined by one U+2002 en space; string concatenation writes a null
        // part as the text null.
        listBinding.salaryTextView.setText(item.getToarea() + "\u2002" + item.getTosalary());
    
        listBinding.cityTextView.setText(item.getP_drive());
    
        // With no tag, the update text and online status fill jobTextView and the tag view is
        // hidden; with a tag, the tag replaces them. Tags longer than one character get the wider
        // drawable, so a two-character tag gets bg_resume_tag_large.
        if (TextUtils.isEmpty(item.getTag())) {
            listBinding.jobTextView.setVisibility(View.VISIBLE);
            listBinding.jobTextView.setText(item.getP_udate());
            // Called after setText, so whatever the helper writes into jobTextView is not
            // overwritten by the plain update text.
            OnlineStatusHelper.getInstance()
                .showStatusWithUserText(item.getTables_id(), item.getP_udate_time(), item.getP_udate(), listBinding.jobTextView, listBinding.dividerView);
        
            listBinding.companyTextView.setVisibility(View.GONE);
        } else {
            listBinding.companyTextView.setText(item.getTag());
            listBinding.companyTextView.setVisibility(View.VISIBLE);
            if (item.getTag().length() > 1) {
                listBinding.companyTextView.setBackgroundResource(R.drawable.bg_resume_tag_large);
            }else {
                listBinding.companyTextView.setBackgroundResource(R.drawable.bg_resume_tag);
            }
            listBinding.jobTextView.setVisibility(View.GONE);
        }
    
        // The lambda captures the position at bind time and passes that value to the listener.
        listBinding.getRoot().setOnClickListener(v -> onListClick(item, position, v));
    }
    
    /**
     * Stores the click flag first so the next bind of this row, full or payload_click_bg, shows it
     * as read. It does not refresh the row itself, and with a null listener it only records the
     * flag.
     */
    public final void onListClick(ResumeSearchItemTo item, int position, View v) {
        KeyedFlagStore.getInstance().put("resume_search", item.getTables_id());
        if (listener != null) {
            listener.onItemClick(position, item);
        }
    }

    public final void bindCard(BaseViewHolder helper, ResumeSearchItemTo item, List<?> payloads) {
        ItemResumeSearchCardBinding listBinding = ItemResumeSearchCardBinding.bind(helper.itemView);
    
        int position = helper.getBindingAdapterPosition();
        
        boolean isNew = TextUtils.equals("n", item.getIslook());
        boolean hasClick = KeyedFlagStore.getInstance().contains("resume_search", item.getTables_id());
        
        // The read test is the same as in bindList; both branches set the card background, and
        // only the name colour changes.
        if (position == selectedPosition || hasClick || !isNew) {
            listBinding.contentLayout.setBackgroundResource(R.drawable.bg_resume_search_card);
            listBinding.educationTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.resumeListItemPostNameTvSel));
        }else {
            listBinding.contentLayout.setBackgroundResource(R.drawable.bg_resume_search_card);
            listBinding.educationTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.resumeListItemPostNameTv));
        }
    
        // Same rule as the list row's avatarImageView: hidden only for a new, never-clicked
        // resume.
        listBinding.badgeImageView.setVisibility((!isNew || hasClick) ? View.VISIBLE : View.GONE);

        // Same early exit as in bindList: a payload_click_bg update stops after the read-state
        // visuals.
        if (payloads != null && !payloads.isEmpty() && payloads.contains("payload_click_bg")) {
            return;
        }
    
        ItemExposureTracker.getInstance().trackExposure(item, listBinding.getRoot(), this);
        
        // two cards per row
        ViewGroup.LayoutParams layoutParams = listBinding.contentLayout.getLayoutParams();
        // Half of what is left after subtracting ConvertUtils.dp2px(32f) from ScreenUtils.getAppScreenWidth(). For example, 1080 and 96
        // give 492.
        layoutParams.width = (ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(32.0F)) / 2;
        listBinding.contentLayout.setLayoutParams(layoutParams);
        
        int placeHolder = SessionHelper.getRoleIconRes(item.getP_sex());
        Glide.with(listBinding.filterImageView.getContext())
            .load(item.getP_photo())
            .placeholder(placeHolder)
            .error(placeHolder)
            .into(listBinding.filterImageView);

        listBinding.educationTextView.setText(item.getP_name());
    
        listBinding.dateTextView.setText(item.getP_sex());
        if (TextUtils.equals("女", item.getP_sex())) {
            listBinding.dateTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.resumeListItemSexWaMan));
        }else if (TextUtils.equals("男", item.getP_sex())) {
            listBinding.dateTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.resumeListItemSexMan));
        }else {
            listBinding.dateTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.resumeListItemSexDefault));
        }
    
        listBinding.arrowImageView.setVisibility(item.getShiming() > 0 ? View.VISIBLE : View.GONE);
        listBinding.titleTextView.setText(item.getP_year() + "岁");
    
        listBinding.iconImageView.setVisibility(TextUtils.equals("1",item.getP_qq()) ? View.VISIBLE : View.GONE);
    
        boolean canInvite = TextUtils.equals("n",item.getIs_unlock());
    
        listBinding.statusImageView.setVisibility(!canInvite ? View.VISIBLE : View.GONE);
    
        // Card rows put labels into flexLayout and list rows into tagsLayout, both through the
        // same reuse logic.
        buildLabelsUI(item, listBinding.flexLayout);
    
        listBinding.experienceTextView.setText(item.getTojob(), TextView.BufferType.SPANNABLE);
    
        listBinding.salaryTextView.setText(item.getToarea() + "\u2002" + item.getTosalary());
    
        listBinding.cityTextView.setText(item.getP_drive());
    
        // Same tag rule as the list row, with bottomDividerView passed to the status helper.
        if (TextUtils.isEmpty(item.getTag())) {
            listBinding.jobTextView.setText(item.getP_udate());
            listBinding.jobTextView.setVisibility(View.VISIBLE);
            OnlineStatusHelper.getInstance()
                .showStatusWithUserText(item.getTables_id(), item.getP_udate_time(), item.getP_udate(), listBinding.jobTextView, listBinding.bottomDividerView);
            listBinding.companyTextView.setVisibility(View.GONE);
        } else {
            listBinding.companyTextView.setText(item.getTag());
            if (item.getTag().length() > 1) {
                listBinding.companyTextView.setBackgroundResource(R.drawable.bg_resume_tag_large);
            }else {
                listBinding.companyTextView.setBackgroundResource(R.drawable.bg_resume_tag);
            }
            listBinding.companyTextView.setVisibility(View.VISIBLE);
            listBinding.jobTextView.setVisibility(View.GONE);
        }
    
        listBinding.getRoot().setOnClickListener(v -> onCardClick(item, position, v));
    }
    
    public final void onCardClick(ResumeSearchItemTo item, int position, View v) {
        // Same as onListClick: records the click under resume_search, then notifies the listener
        // if one is set.
        KeyedFlagStore.getInstance().put("resume_search", item.getTables_id());

        if (listener != null) {
            listener.onItemClick(position, item);
        }
    }
    
    /**
     * Order is fixed: xueli, zhuanyue, zhenshu, leixin, then each comma-separated part of tabtags,
     * with empty single fields skipped. For example, xueli A and tabtags b,c give [A, b, c]; split
     * keeps empty middle parts but drops trailing ones, so b,,c adds an empty label.
     */
    public final List<String> buildLabelList(ResumeSearchItemTo item) {
        List<String> labels = new ArrayList<>();

        if (!TextUtils.isEmpty(item.getP_xueli())) {
            labels.add(item.getP_xueli());
        }

        if (!TextUtils.isEmpty(item.getP_zhuanyue())) {
            labels.add(item.getP_zhuanyue());
        }

        if (!TextUtils.isEmpty(item.getP_zhenshu())) {
            labels.add(item.getP_zhenshu());
        }

        if (!TextUtils.isEmpty(item.getP_leixin())) {
            labels.add(item.getP_leixin());
        }

        if (!TextUtils.isEmpty(item.getTabtags())) {
            labels.addAll(Arrays.asList(item.getTabtags().split(",")));
        }

        return labels;
    }

    public final void buildLabelsUI(ResumeSearchItemTo item, FixFlexboxLayout flexLayout) {
        List<String> labels = buildLabelList(item);

        // An empty label list hides the layout but leaves its old children attached for later
        // reuse.
        if (labels.size() > 0){
            int childCount = flexLayout.getChildCount();

            // reuse existing label views, dropping the surplus ones
            if (childCount > labels.size()) {
                // Surplus views are removed from the front, starting at index 0; for example, 5
                // children and 3 labels drop the first 2 and reuse the last 3.
                flexLayout.removeViews(0, childCount - labels.size());
                childCount = flexLayout.getChildCount();
            }

            for(int i = 0; i < labels.size(); i ++) {
                View itemView;

                // Views at indexes below childCount are reused and the rest are built and
                // appended; for example, 2 children and 4 labels reuse 2 and add 2.
                if (childCount > i) {
                    itemView = flexLayout.getChildAt(i);
                } else {
                    itemView = buildLabelItemView(flexLayout.getContext());
                    flexLayout.addView(itemView);
                }

                String labelText = labels.get(i);
                // Highlighting is a substring test on the raw tabtags string, so each label taken
                // from tabtags is highlighted, and so is a single-field label whose text occurs
                // inside tabtags, such as xueli B with tabtags AB,C.
                updateLabelItemView(itemView, labelText, !TextUtils.isEmpty(item.getTabtags()) && item.getTabtags().contains(labelText));
            }

            flexLayout.setVisibility(View.VISIBLE);
        } else {
            flexLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one label chip with 4dp horizontal and 2dp vertical padding, the tag background, the
     * unhighlighted colour and 11sp text, since setTextSize(float) uses scaled pixels.
     */
    private View buildLabelItemView(Context context) {
        AppCompatTextView pad = new AppCompatTextView(context);
        
        int leftPad = ConvertUtils.dp2px(4.0F);
        int topPad = ConvertUtils.dp2px(2.0F);

        pad.setPadding(leftPad, topPad, leftPad, topPad);
        pad.setBackgroundResource(R.drawable.bg_search_resume_lable);
        pad.setTextColor(ContextCompat.getColor(context, R.color.resumeListItemTagTv));
        pad.setTextSize(11.0F);

        return pad;
    }

    public final void updateLabelItemView(View view, String text, boolean highlight) {
        // Views that are not AppCompatTextView are left unchanged and keep their old content.
        if (view instanceof AppCompatTextView) {
            AppCompatTextView localtxt = (AppCompatTextView) view;
            localtxt.setText(text);

            // Both branches set the colour, so a reused chip loses any earlier highlight.
            if (highlight) {
                localtxt.setTextColor(ContextCompat.getColor(view.getContext(), R.color.color_F6405C));
            }else {
                localtxt.setTextColor(ContextCompat.getColor(view.getContext(), R.color.resumeListItemTagTv));
            }
        }
    }

    /**
     * Only resets the field; rows keep their current look until they are rebound.
     */
    public void clearSelection() {
        selectedPosition = -1;
    }

    public void setCardMode(boolean cardMode) {
        this.cardMode = cardMode;
    }
    
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
    
    public void setListener(QuickResumeSearchAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
    
    public void setSearchParam(ResumeSearchParamModel param) {
        this.searchParam = param;
    }
}
