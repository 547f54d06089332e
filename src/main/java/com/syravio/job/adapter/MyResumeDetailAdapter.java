/*
 * Renders a resume as one flat list that mixes String section titles, work entries and education
 * entries, deriving each row's type from the object's class. setResume flattens the resume into
 * that list. Both the delegate and convert call resolveItemType, so a given type always maps to
 * one layout and to the binder that casts the item. Each binder looks at its neighbours in the
 * adapter data to choose top, middle or bottom backgrounds and dividers, so a section reads as a
 * single card.
 */
package com.syravio.job.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.databinding.ItemMyResumeDetailEduBinding;
import com.syravio.databinding.ItemMyResumeDetailWorkBinding;
import com.syravio.module.job.MyResumeDetailTo;
import com.syravio.module.search.ResumeEduItemTo;
import com.syravio.module.search.ResumeWorkItemTo;

import java.util.ArrayList;
import java.util.List;

public class MyResumeDetailAdapter extends BaseDelegateMultiAdapter<Object, BaseViewHolder> {

  public MyResumeDetailTo resume;

  public MyResumeDetailAdapter() {
    super();
    setMultiTypeDelegate(new BaseMultiTypeDelegate() {
      // Positions outside the list map to -1, the unknown layout, instead of throwing.
      public int getItemType(List list, int position) {
        if ((list.size() <= 0) || (list.size() <= position)
            || position < 0) {
          return -1;
        }
        Object item = list.get(position);
        return resolveItemType(item);
      }
    });
    // These type ids must match the values returned by resolveItemType. -1 covers any object that
    // is not a String, work item or education item.
    getMultiTypeDelegate()
        .addItemType(-1, R.layout.item_base_unknown)
        .addItemType(1, R.layout.item_my_resume_deatil_title)
        .addItemType(2, R.layout.item_my_resume_detail_work)
        .addItemType(3, R.layout.item_my_resume_detail_edu);
  }

  @Override
  public void convert(BaseViewHolder holder, Object item) {
    // The type is recomputed from the item, not read from the holder, so each cast below matches
    // the object. Unknown items bind nothing.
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

  public final void convertTitleItem(BaseViewHolder holder, String item) {
    // A title gets the top background only when the next row is an entry. For example, an empty
    // work section, whose title is followed directly by the education title, keeps the normal
    // background.
    int pos = getItemPosition(item);
    boolean followedByEntry = false;
    if (pos < (getDefItemCount() - 1)) {
      Object nextItem = getItem(pos + 1);
      followedByEntry = nextItem instanceof ResumeWorkItemTo || nextItem instanceof ResumeEduItemTo;
    }
    holder.itemView.setBackgroundResource(
        followedByEntry ? R.drawable.bg_item_my_resume_detail_top : R.drawable.bg_resume_search_normel);
    if (item != null) {
      holder.setText(R.id.tv_title, item);
    } else {
      holder.setText(R.id.tv_title, "标题");
    }
  }

  public final void convertWorkItem(BaseViewHolder holder, ResumeWorkItemTo item) {
    ItemMyResumeDetailWorkBinding binding = ItemMyResumeDetailWorkBinding.bind(holder.itemView);
    binding.subtitleText.setText(item.getWork_company());
    binding.dateText.setText(formatWorkSummary(item));
    binding.titleText.setText(item.getWork_reason());
    int pos = getItemPosition(item);
    // An entry placed directly under its title hides the logo, and later entries show it.
    boolean isTopItem = getItem(pos - 1) instanceof String;
    binding.logoView.setVisibility(isTopItem ? View.GONE : View.VISIBLE);
    // An entry is last in its section when it ends the list or the next row is a title. Such a row
    // gets the bottom background and hides its line.
    boolean last = (pos == (getDefItemCount() - 1)
        || getItem(pos + 1) instanceof String);
    binding.getRoot().setBackgroundResource(
        last ? R.drawable.bg_item_my_resume_detail_bottom : R.drawable.bg_item_dynamic_middle);
    binding.line.setVisibility(last ? View.GONE : View.VISIBLE);
  }

  public final void convertEduItem(BaseViewHolder holder, ResumeEduItemTo item) {
    ItemMyResumeDetailEduBinding binding = ItemMyResumeDetailEduBinding.bind(holder.itemView);
    binding.subtitleText.setText(item.getEdu_school());
    binding.titleText.setText(formatEduSummary(item));
    int pos = getItemPosition(item);
    boolean isTopItem = getItem(pos - 1) instanceof String;
    binding.arrowImage.setVisibility(isTopItem ? View.GONE : View.VISIBLE);
    boolean last = (pos == (getDefItemCount() - 1)
        || getItem(pos + 1) instanceof String);
    binding.getRoot().setBackgroundResource(
        last ? R.drawable.bg_item_my_resume_detail_bottom : R.drawable.bg_item_dynamic_middle);
    binding.lineView.setVisibility(last ? View.GONE : View.VISIBLE);
  }

  /**
   * Joins the date and the post with an en space (U+2002), adding the separator only between two
   * non-empty parts. A date alone gives just the date, and two missing parts give an empty string.
   */
  public final String formatWorkSummary(ResumeWorkItemTo item) {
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

  public final String formatEduSummary(ResumeEduItemTo item) {
    // Follows the same rule with three parts, in this order: date, xueli, course. Each part is
    // skipped when it is empty.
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
    resume = r;
    List list = new ArrayList();
    // A null resume yields an empty list, which clears the adapter.
    if (r != null) {
      // Both titles are always added, even for empty sections, so a resume with no work still
      // shows the work title followed directly by the education title.
      list.add("工作经历");
      if (r.getWork() != null && r.getWork().size() > 0) {
        list.addAll(r.getWork());
      }
      list.add("教育经历");
      if (r.getEdu() != null && r.getEdu().size() > 0) {
        list.addAll(r.getEdu());
      }
    }
    setList(list);
  }
}
