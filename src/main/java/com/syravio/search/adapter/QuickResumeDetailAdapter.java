/*
 * Turns one resume detail into a flat list of mixed element types and binds each row.
 * setResumeDetail puts a String section title before each section's work or education items and
 * adds a title plus an Integer marker for the self-evaluation, then hands the list to setList. The
 * delegate maps each element's runtime class to a view type through resolveItemType, and convert
 * uses the same mapping to pick a binder. The work and education binders check the view types of
 * the rows above and below so each section draws as one card, with a rounded end, flat middle rows
 * and dividers between neighbours. The evaluation text comes from the stored resumeDetail, not
 * from the row item.
 */
package com.syravio.search.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.databinding.ItemResumeEduBinding;
import com.syravio.databinding.ItemResumeEvaluateBinding;
import com.syravio.databinding.ItemResumeWorkBinding;
import com.syravio.module.search.ResumeDetailTo;
import com.syravio.module.search.ResumeEduItemTo;
import com.syravio.module.search.ResumeWorkItemTo;

import java.util.ArrayList;
import java.util.List;

public class QuickResumeDetailAdapter extends BaseDelegateMultiAdapter<Object, BaseViewHolder> {
    /**
     * View type keys; each must match an addItemType registration in the constructor, and -1 is
     * kept apart for rows that resolve to no known type.
     */
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_WORK_ITEM = 2;
    private static final int TYPE_EDU_ITEM = 3;
    private static final int TYPE_EVALUATE = 4;
    /**
     * Kept by setResumeDetail so that bindEvaluate can read the evaluation text, because the
     * Integer row item carries no data of its own.
     */
    public ResumeDetailTo resumeDetail;

    public QuickResumeDetailAdapter() {
        super();
        setMultiTypeDelegate(new BaseMultiTypeDelegate<Object>() {
            @Override
            public int getItemType(List<?> data, int position) {
                // Guards against an empty list or a position outside it, returning -1 instead of
                // letting data.get throw; -1 is registered below to a fallback layout.
                if (data.size() <= 0 || data.size() <= position || position < 0) {
                    return -1;
                }
                return resolveItemType(data.get(position));
            }
        });
        
        // Every value resolveItemType can return has a layout here, -1 included, so an element of
        // an unexpected class still inflates a view instead of failing on an unregistered type.
        getMultiTypeDelegate()
            .addItemType(-1, R.layout.item_base_unknown)
            .addItemType(TYPE_TITLE, R.layout.item_resume_detail_title)
            .addItemType(TYPE_WORK_ITEM, R.layout.item_resume_work)
            .addItemType(TYPE_EDU_ITEM, R.layout.item_resume_edu)
            .addItemType(TYPE_EVALUATE, R.layout.item_resume_evaluate);
    }

    /**
     * Classifies by runtime class only, checked in order: String title, work item, education item,
     * Integer evaluation marker. Anything else, null included, gives -1. convert relies on this
     * mapping so its casts always match the element.
     */
    public int resolveItemType(Object item) {
        if (item instanceof String) {
            return TYPE_TITLE;
        } else if (item instanceof ResumeWorkItemTo) {
            return TYPE_WORK_ITEM;
        } else if (item instanceof ResumeEduItemTo) {
            return TYPE_EDU_ITEM;
        } else if (item instanceof Integer) {
            return TYPE_EVALUATE;
        }
        return -1;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Recomputes the type from the item instead of reading the holder's view type; a -1 item
        // matches no case and is left as inflated.
        switch (resolveItemType(item)){
            case TYPE_WORK_ITEM:
                bindWorkItem(helper, (ResumeWorkItemTo) item);
                break;
            case TYPE_EDU_ITEM:
                bindEduItem(helper, (ResumeEduItemTo)item);
                break;
            case TYPE_EVALUATE:
                // No item is passed because the evaluation text is read from the resumeDetail
                // field.
                bindEvaluate(helper);
                break;
            case TYPE_TITLE:
                bindTitle(helper, (String) item);
                break;
        }
    }
    
    private void bindTitle(BaseViewHolder helper, String title) {
        // A null title falls back to a fixed placeholder; setResumeDetail itself only adds
        // literal, non-null titles.
        if (title != null) {
            helper.setText(R.id.tv_title, title);
        }else {
            helper.setText(R.id.tv_title, "标题");
        }
    }
    
    private void bindWorkItem(BaseViewHolder helper, ResumeWorkItemTo work) {
        // Binds onto the row view that is already inflated instead of inflating a new one, so the
        // layout registered for TYPE_WORK_ITEM must be the one this binding class expects.
        ItemResumeWorkBinding binding = ItemResumeWorkBinding.bind(helper.itemView);
        
        int position = helper.getBindingAdapterPosition();
        
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
        
        // The type of the row below decides whether this row closes the card. With a title at 0,
        // work items at 1 to 3 and the education title at 4, rows 1 and 2 see TYPE_WORK_ITEM next
        // and stay flat with no margin, while row 3 sees a title and becomes the rounded bottom.
        int nextType = getItemViewType(position + 1);
        
        // the last row of a group gets the rounded background and a bottom gap
        if (nextType != TYPE_WORK_ITEM) {
            binding.getRoot().setBackgroundResource(R.drawable.bg_resume_detail_card_button);
            // Last row of the work group: the bottom margin is ConvertUtils.dp2px(32) when it is also the last
            // row of the list, otherwise ConvertUtils.dp2px(12).
            params.bottomMargin = ConvertUtils.dp2px(position == getItemCount() - 1 ? 32 : 12);
        }else {
            // Middle rows use a flat fill and a zero margin so consecutive work rows join into one
            // card.
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.lightOverBackground));
            params.bottomMargin = 0;
        }
        
        // Setting the params again applies the margin change; because params stay with a recycled
        // view, both branches above must set bottomMargin.
        binding.getRoot().setLayoutParams(params);
        
        // The first work row after the title has a title above it, so bottomDividerView is hidden
        // there and shown on each later row of the group.
        boolean isPreWork   = getItemViewType(position - 1) == TYPE_WORK_ITEM;
        
        binding.bottomDividerView.setVisibility(isPreWork ? View.VISIBLE : View.GONE);
        
        boolean isNextWork = (nextType == TYPE_WORK_ITEM);
        
        // A row followed by another work row shows topDividerView; the group's last row shows
        // middleDividerView instead, so exactly one of the two is visible.
        if (isNextWork) {
            binding.topDividerView.setVisibility(View.VISIBLE);
            binding.middleDividerView.setVisibility(View.GONE);
        } else {
            binding.topDividerView.setVisibility(View.GONE);
            binding.middleDividerView.setVisibility(View.VISIBLE);
        }
        
        // The pairing of fields to views is as written: company text goes to titleTextView, the
        // combined post, date and salary text to companyTextView, and work_reason to timeTextView.
        binding.titleTextView.setText(work.getWork_company());
        binding.companyTextView.setText(buildWorkText(work));
        binding.timeTextView.setText(work.getWork_reason());
    }

    private String buildWorkText(ResumeWorkItemTo work) {
        // Starts with the post, then appends the date after an enumeration comma when something
        // comes before it, then the salary, wrapped in full-width parentheses only when text comes
        // before it. For example, post P, date D and salary S give P、D（S）, and with post and date
        // empty, S is returned alone without parentheses.
        StringBuilder builder = new StringBuilder(work.getWork_post());
        
        if(!TextUtils.isEmpty(work.getWord_date())) {
            if (builder.length() > 0) {
                builder.append("、");
            }
            builder.append(work.getWord_date());
        }
        
        if(!TextUtils.isEmpty(work.getWork_salary())) {
            boolean hasContent = builder.length() > 0;
            if (hasContent) {
                builder.append("（");
            }
            builder.append(work.getWork_salary());
            if (hasContent) {
                builder.append("）");
            }
        }
        
        return builder.toString();
    }

    public final void bindEvaluate(BaseViewHolder helper) {
        ItemResumeEvaluateBinding binding = ItemResumeEvaluateBinding.bind(helper.itemView);
    
        int position = helper.getBindingAdapterPosition();
    
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
    
        // Only the final row gets the rounded bottom and the 32dp end gap; setResumeDetail appends
        // the evaluation row last, so it normally takes this branch.
        if (position != getItemCount() - 1) {
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.lightOverBackground));
            params.bottomMargin = 0;
        }else {
            binding.getRoot().setBackgroundResource(R.drawable.bg_resume_detail_card_button);
            params.bottomMargin = ConvertUtils.dp2px(position == getItemCount() - 1 ? 32 : 12);
        }
    
        binding.getRoot().setLayoutParams(params);
    
        // Needs resumeDetail and its tab to be non-null; setResumeDetail adds this row only when
        // getTab() is non-null and its evaluation text is not empty.
        binding.label.setText(resumeDetail.getTab().getP_pingjia());
    }

    /**
     * Same grouping rules as bindWorkItem. title (a plain view), divider and indicator here play the part of the
     * three work dividers.
     */
    private void bindEduItem(BaseViewHolder helper, ResumeEduItemTo edu) {
        ItemResumeEduBinding binding = ItemResumeEduBinding.bind(helper.itemView);
    
        int position = helper.getBindingAdapterPosition();
    
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
    
        int nextType = getItemViewType(position + 1);
    
        if (nextType != TYPE_EDU_ITEM) {
            binding.getRoot().setBackgroundResource(R.drawable.bg_resume_detail_card_button);
            params.bottomMargin = ConvertUtils.dp2px(position == getItemCount() - 1 ? 32 : 12);
        }else {
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.lightOverBackground));
            params.bottomMargin = 0;
        }
    
        binding.getRoot().setLayoutParams(params);
    
        // title is shown on each education row except the first of its group, which is the row
        // directly below the section header.
        boolean isPreEdu = getItemViewType(position - 1) == TYPE_EDU_ITEM;
        binding.title.setVisibility(isPreEdu ? View.VISIBLE : View.GONE);
    
        boolean isNextEdu = (nextType == TYPE_EDU_ITEM);
        if (isNextEdu) {
            binding.divider.setVisibility(View.VISIBLE);
            binding.indicator.setVisibility(View.GONE);
        } else {
            binding.divider.setVisibility(View.GONE);
            binding.indicator.setVisibility(View.VISIBLE);
        }
    
        // line gets the combined school, course and xueli text, and subtitle gets the edu_date
        // value.
        binding.line.setText(buildEduText(edu));
        binding.subtitle.setText(edu.getEdu_date());
    }
    
    private String buildEduText(ResumeEduItemTo edu) {
        // Joins school, course and xueli with full-width commas and skips empty parts. For
        // example, school S, an empty course and xueli X give S，X, and an empty school with course
        // C gives C with no leading comma.
        StringBuilder builder = new StringBuilder(edu.getEdu_school());
    
        if(!TextUtils.isEmpty(edu.getEdu_course())) {
            if (builder.length() > 0) {
                builder.append("，");
            }
            builder.append(edu.getEdu_course());
        }
    
        if(!TextUtils.isEmpty(edu.getEdu_xueli())) {
            if (builder.length() > 0) {
                builder.append("，");
            }
            builder.append(edu.getEdu_xueli());
        }
    
        return builder.toString();
    }
    
    public void setResumeDetail(ResumeDetailTo resumeDetail) {
        // Stored before the list is built, so bindEvaluate can read it once setList triggers
        // binding.
        this.resumeDetail = resumeDetail;
        
        // Section order is fixed: work, then education, then evaluation. A section whose source is
        // null or empty is left out together with its title, and a null resumeDetail gives an
        // empty list.
        List<Object> list = new ArrayList<>();
    
        if (resumeDetail != null) {
            if (resumeDetail.getWork() != null && resumeDetail.getWork().size() > 0) {
                list.add("工作经历");
                list.addAll(resumeDetail.getWork());
            }
            
            if (resumeDetail.getEdu() != null && resumeDetail.getEdu().size() > 0) {
                list.add("教育经历");
                list.addAll(resumeDetail.getEdu());
            }
            
            if (resumeDetail.getTab() != null && !TextUtils.isEmpty(resumeDetail.getTab().getP_pingjia())) {
                list.add("自我评价");
                // an Integer item marks the self-evaluation row
                list.add(1);
            }
        }

        // setList replaces the adapter's data and refreshes the rows, so a new resume rebuilds the
        // whole grouping.
        setList(list);
    }
}
