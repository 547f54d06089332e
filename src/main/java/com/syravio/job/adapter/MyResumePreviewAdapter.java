/*
 * Builds a read-only preview of a resume as a flat list of section titles, work entries and
 * education entries, typed by class through resolveItemType. setResume adds a section title only
 * when that section has entries, so an empty section disappears entirely. The work and education
 * binders read the previous row's view type and the section sizes in resume to decide which
 * dividers show. resume must therefore be set through setResume before any row binds.
 */
package com.syravio.job.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.databinding.ItemMyResumePreviewEduBinding;
import com.syravio.databinding.ItemMyResumePreviewWorkBinding;
import com.syravio.module.job.MyResumeDetailTo;
import com.syravio.module.search.ResumeEduItemTo;
import com.syravio.module.search.ResumeWorkItemTo;

import java.util.ArrayList;
import java.util.List;

public class MyResumePreviewAdapter extends BaseDelegateMultiAdapter<Object, BaseViewHolder> {

  public MyResumeDetailTo resume;

  public MyResumePreviewAdapter() {
    super();
    setMultiTypeDelegate(new BaseMultiTypeDelegate() {
      // Positions outside the list map to -1, the unknown layout.
      public int getItemType(List list, int position) {
        if ((list.size() <= 0) || (list.size() <= position)
            || position < 0) {
          return -1;
        }
        Object item = list.get(position);
        return resolveItemType(item);
      }
    });
    getMultiTypeDelegate()
        .addItemType(-1, R.layout.item_base_unknown)
        .addItemType(1, R.layout.item_my_resume_preview_title)
        .addItemType(2, R.layout.item_my_resume_preview_work)
        .addItemType(3, R.layout.item_my_resume_preview_edu);
  }

  @Override
  public void convert(BaseViewHolder holder, Object item) {
    // The type comes from the item's class, so each cast below matches the object. Unknown objects
    // bind nothing.
    int itemType = resolveItemType(item);
    switch (itemType) {
      case 1: {
        convertTitleItem(holder, (String) item);
        break;
      }
      case 2: {
        convertWorkItem(holder, (ResumeWorkItemTo) item);
        break;
      }
      case 3: {
        convertEduItem(holder, (ResumeEduItemTo) item);
        break;
      }
    }
  }

  private void convertTitleItem(BaseViewHolder holder, String item) {
    if (item != null) {
      holder.setText(R.id.tv_title, item);
    } else {
      holder.setText(R.id.tv_title, "标题");
    }
  }

  private void convertWorkItem(BaseViewHolder holder, ResumeWorkItemTo item) {
    ItemMyResumePreviewWorkBinding binding = ItemMyResumePreviewWorkBinding.bind(holder.itemView);
    // bottomDivider shows only when the row above is also a work entry, so the first entry under
    // the title hides it.
    boolean hasPrevWork = getItemViewType(holder.getBindingAdapterPosition() - 1) == 2;
    binding.bottomDivider.setVisibility(hasPrevWork ? View.VISIBLE : View.GONE);
    // middleDivider shows only when the resume has exactly one work entry. It reads resume, so
    // setResume must have run first.
    binding.middleDivider.setVisibility(resume.getWork().size() == 1 ? View.VISIBLE : View.GONE);
    binding.companyText.setText(item.getWork_company());
    binding.periodText.setText(formatWorkSummary(item));
    binding.positionText.setText(item.getWork_reason());
  }

  private void convertEduItem(BaseViewHolder holder, ResumeEduItemTo item) {
    ItemMyResumePreviewEduBinding binding = ItemMyResumePreviewEduBinding.bind(holder.itemView);
    // degreeDivider shows only when the row above is also an education entry, so the first entry
    // under its title hides it.
    boolean hasPrevEdu = getItemViewType(holder.getBindingAdapterPosition() - 1) == 3;
    binding.degreeDivider.setVisibility(hasPrevEdu ? View.VISIBLE : View.GONE);
    // majorDivider shows only when the resume has exactly one education entry.
    binding.majorDivider.setVisibility(resume.getEdu().size() == 1 ? View.VISIBLE : View.GONE);
    binding.schoolText.setText(item.getEdu_school());
    binding.periodText.setText(formatEduSummary(item));
  }

  /**
   * Joins the date and the post with an en space (U+2002) only when both are non-empty. When one
   * part is missing, the other stands alone.
   */
  private String formatWorkSummary(ResumeWorkItemTo item) {
    StringBuilder sb = new StringBuilder();
    if (!TextUtils.isEmpty(item.getWord_date())) {
      sb.append(item.getWord_date());
    }
    if (!TextUtils.isEmpty(item.getWork_post())) {
      if (sb.length() > 0) {
        sb.append("\u2002");
      }
      sb.append(item.getWork_post());
    }
    return sb.toString();
  }

  private String formatEduSummary(ResumeEduItemTo item) {
    // Joins the date, xueli and course in that order, skipping empty parts. For example, a date
    // and a course with no xueli give the date, an en space, then the course.
    StringBuilder sb = new StringBuilder(TextUtils.isEmpty(item.getEdu_date()) ? "" : item.getEdu_date());
    if (!TextUtils.isEmpty(item.getEdu_xueli())) {
      if (sb.length() > 0) {
        sb.append("\u2002");
      }
      sb.append(item.getEdu_xueli());
    }
    if (!TextUtils.isEmpty(item.getEdu_course())) {
      if (sb.length() > 0) {
        sb.append("\u2002");
      }
      sb.append(item.getEdu_course());
    }
    return sb.toString();
  }

  public int resolveItemType(Object item) {
    if (item instanceof String) {
      return 1;
    } else if (item instanceof ResumeWorkItemTo) {
      return 2;
    } else if (item instanceof ResumeEduItemTo) {
      return 3;
    }
    return -1;
  }

  public void setResume(MyResumeDetailTo r) {
    // resume is kept for the binders' size checks. A null resume leaves the list empty, so no
    // entry row binds against it.
    resume = r;
    List list = new ArrayList();
    if (r != null) {
      // A title is added only together with at least one entry, so a title never stands alone in
      // this list.
      if (r.getWork() != null && r.getWork().size() > 0) {
        list.add("工作经历");
        list.addAll(r.getWork());
      }
      if (r.getEdu() != null && r.getEdu().size() > 0) {
        list.add("教育经历");
        list.addAll(r.getEdu());
      }
    }
    setList(list);
  }
}
