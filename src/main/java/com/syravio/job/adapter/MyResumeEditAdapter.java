/*
 * Shows a resume form as rows of ResumeRegInputTo, choosing each row's layout from its type
 * string. The p_name row shows an image loaded from extra, word_date shows a start and end pair,
 * p_mobile can show a status mark, and four tag types are drawn as label chips. Every other row is
 * plain text. Three adapter-wide fields are read by the binders. editable decides whether the
 * empty-field warning can appear, showDivider toggles each row's line, and avatarCount gates a
 * mark on the p_name row. Each setter stores its value and then asks RecyclerView to rebind, so a
 * change takes effect without new data.
 */
package com.syravio.job.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.syravio.R;
import com.syravio.module.job.ResumeRegInputTo;

import java.util.List;

public class MyResumeEditAdapter
    extends BaseDelegateMultiAdapter<ResumeRegInputTo, BaseViewHolder> {

  /**
   * These fields are read on every bind. Change them through the setters so that visible rows are
   * redrawn.
   */
  public boolean editable;
  public boolean showDivider = true;
  public int avatarCount = -1;

  public MyResumeEditAdapter() {
    super();
    setMultiTypeDelegate(new BaseMultiTypeDelegate() {
      public int getItemType(List list, int position) {
        // Out-of-range positions fall back to -1, which binds nothing.
        if ((list.size() <= 0) || (list.size() <= position)
            || position < 0) {
          return -1;
        }
        ResumeRegInputTo item = (ResumeRegInputTo) list.get(position);
        return resolveItemType(item);
      }
    });
    // These ids must match resolveItemType. -1 is reached only for a null item or an out-of-range
    // position, because any unmatched type string falls through to 0.
    getMultiTypeDelegate()
        .addItemType(-1, R.layout.item_base_unknown)
        .addItemType(1, R.layout.item_resume_reg_input_name)
        .addItemType(2, R.layout.item_resume_reg_input_school_time)
        .addItemType(4, R.layout.item_resume_reg_input_more_lable)
        .addItemType(3, R.layout.item_my_resume_edit_phone)
        .addItemType(0, R.layout.item_resume_reg_input);
  }

  @Override
  public void convert(BaseViewHolder holder, ResumeRegInputTo item) {
    // Dispatch uses the holder's view type, which came from the same resolveItemType result when
    // the row was created, so the layout and the binder agree.
    int itemType = holder.getItemViewType();
    switch (itemType) {
      case 1: {
        convertAvatarItem(holder, item);
        break;
      }
      case 2: {
        convertTimeRangeItem(holder, item);
        break;
      }
      case 4: {
        convertTagsItem(holder, item);
        break;
      }
      case 3: {
        convertCheckItem(holder, item);
        break;
      }
      case 0: {
        convertTextItem(holder, item);
        break;
      }
      case -1: {
        break;
      }
    }
  }

  public final void convertAvatarItem(BaseViewHolder holder, ResumeRegInputTo item) {
    holder.setVisible(R.id.line, showDivider);
    holder.setText(R.id.tv_title, item.getTitle());
    holder.setText(R.id.tv_head_tips, "修改头像");
    if (editable) {
      // In edit mode, view R.id.tv_empty_warn is gone when the field may be empty or already has content.
      // In read-only mode it is always gone.
      holder.setGone(R.id.tv_empty_warn, item.isAllowEmpty()
          || !TextUtils.isEmpty(item.getContent()));
    } else {
      holder.setGone(R.id.tv_empty_warn, true);
    }
    // Empty content shows the hint in the hint color. The same fallback recurs in the other
    // binders, so a placeholder and a real value differ only by color.
    if (TextUtils.isEmpty(item.getContent())) {
      holder.setText(R.id.tv_content, item.getHint());
      holder.setTextColor(R.id.tv_content,
          ContextCompat.getColor(getContext(), R.color.listItemValueHintTv));
    } else {
      holder.setText(R.id.tv_content, item.getContent());
      holder.setTextColor(R.id.tv_content,
          ContextCompat.getColor(getContext(), R.color.listItemValueTv));
    }
    // Only a positive count shows view R.id.iv_real_auth. The default of -1 and zero both hide it.
    if (avatarCount > 0) {
      holder.setGone(R.id.iv_real_auth, false);
    } else {
      holder.setGone(R.id.iv_real_auth, true);
    }
    // Glide loads extra into the image, and the default mipmap shows both while loading and when
    // the load fails.
    ImageView imageView = holder.getView(R.id.iv_head);
    Glide.with(imageView.getContext())
        .load(item.getExtra())
        .placeholder(R.mipmap.ic_role_label_default)
        .error(R.mipmap.ic_role_label_default)
        .into(imageView);
  }

  public final void convertTimeRangeItem(BaseViewHolder holder, ResumeRegInputTo item) {
    holder.setVisible(R.id.line, showDivider);
    holder.setText(R.id.tv_title, item.getTitle());
    if (editable) {
      // The time row counts as filled only when both content (the start) and extra (the end) are
      // set. For example, in edit mode a start without an end still shows the warning.
      holder.setGone(R.id.tv_empty_warn, item.isAllowEmpty()
          || (!TextUtils.isEmpty(item.getContent()) && !TextUtils.isEmpty(item.getExtra())));
    } else {
      holder.setGone(R.id.tv_empty_warn, true);
    }
    // Each missing side shows its own fixed placeholder in the hint color, so a half-filled range
    // stays readable.
    if (TextUtils.isEmpty(item.getContent())) {
      holder.setText(R.id.tv_time_start, "开始时间");
      holder.setTextColor(R.id.tv_time_start,
          ContextCompat.getColor(getContext(), R.color.listItemValueHintTv));
    } else {
      holder.setText(R.id.tv_time_start, item.getContent());
      holder.setTextColor(R.id.tv_time_start,
          ContextCompat.getColor(getContext(), R.color.listItemValueTv));
    }
    if (TextUtils.isEmpty(item.getExtra())) {
      holder.setText(R.id.tv_time_end, "结束时间");
      holder.setTextColor(R.id.tv_time_end,
          ContextCompat.getColor(getContext(), R.color.listItemValueHintTv));
    } else {
      holder.setText(R.id.tv_time_end, item.getExtra());
      holder.setTextColor(R.id.tv_time_end,
          ContextCompat.getColor(getContext(), R.color.listItemValueTv));
    }
  }

  public final void convertCheckItem(BaseViewHolder holder, ResumeRegInputTo item) {
    holder.setVisible(R.id.line, showDivider);
    holder.setText(R.id.tv_title, item.getTitle());
    if (editable) {
      holder.setGone(R.id.tv_empty_warn, item.isAllowEmpty()
          || !TextUtils.isEmpty(item.getContent()));
    } else {
      holder.setGone(R.id.tv_empty_warn, true);
    }
    if (TextUtils.isEmpty(item.getContent())) {
      holder.setText(R.id.tv_content, item.getHint());
      holder.setTextColor(R.id.tv_content,
          ContextCompat.getColor(getContext(), R.color.listItemValueHintTv));
    } else {
      holder.setText(R.id.tv_content, item.getContent());
      holder.setTextColor(R.id.tv_content,
          ContextCompat.getColor(getContext(), R.color.listItemValueTv));
    }
    // View R.id.tv_status is shown only when extra is exactly "1". Null and any other value hide it.
    holder.setGone(R.id.tv_status, !TextUtils.equals("1", item.getExtra()));
  }

  public final void convertTextItem(BaseViewHolder holder, ResumeRegInputTo item) {
    holder.setVisible(R.id.line, showDivider);
    holder.setText(R.id.tv_title, item.getTitle());
    if (editable) {
      holder.setGone(R.id.tv_empty_warn, item.isAllowEmpty()
          || !TextUtils.isEmpty(item.getContent()));
    } else {
      holder.setGone(R.id.tv_empty_warn, true);
    }
    // Both views appear only on the p_pingjia row and are hidden for every other type, including a
    // null type.
    holder.setGone(R.id.tv_ai,
        !TextUtils.equals("p_pingjia", item.getType()));
    holder.setGone(R.id.tv_ai_tips,
        !TextUtils.equals("p_pingjia", item.getType()));
    if (TextUtils.isEmpty(item.getContent())) {
      holder.setText(R.id.tv_content, item.getHint());
      holder.setTextColor(R.id.tv_content,
          ContextCompat.getColor(getContext(), R.color.listItemValueHintTv));
    } else {
      holder.setText(R.id.tv_content, item.getContent());
      holder.setTextColor(R.id.tv_content,
          ContextCompat.getColor(getContext(), R.color.listItemValueTv));
    }
  }

  public final void convertTagsItem(BaseViewHolder holder, ResumeRegInputTo item) {
    holder.setVisible(R.id.line, showDivider);
    holder.setText(R.id.tv_title, item.getTitle());
    ImageView arrowView = holder.getView(R.id.iv_arrow);
    TextView emptyView = holder.getView(R.id.tv_hint);
    if (editable) {
      holder.setGone(R.id.tv_empty_warn, item.isAllowEmpty()
          || !TextUtils.isEmpty(item.getContent()));
    } else {
      holder.setGone(R.id.tv_empty_warn, true);
    }
    FlexboxLayout labelLayout = holder.getView(R.id.flex_label);
    // Empty content shows only the hint view. Otherwise the hint hides and the chips and the arrow
    // show.
    if (TextUtils.isEmpty(item.getContent())) {
      emptyView.setVisibility(View.VISIBLE);
      labelLayout.setVisibility(View.GONE);
      arrowView.setVisibility(View.GONE);
    } else {
      emptyView.setVisibility(View.GONE);
      labelLayout.setVisibility(View.VISIBLE);
      arrowView.setVisibility(View.VISIBLE);
      bindLabels(item.getContent(), labelLayout);
    }
  }

  // Reuses existing label views and only creates the missing ones
  public final void bindLabels(String strText, FlexboxLayout labelLayout) {
    // Content is comma-separated, so "a,b,c" gives three chips. split drops trailing empty
    // strings, which means the else branch is reached only for input such as "," that splits to
    // nothing.
    String[] items = strText.split(",");
    if (items.length > 0) {
      int count = labelLayout.getChildCount();
      // Extra children are removed from the front so that reuse keeps the rest. For example, 5
      // existing children and 3 labels remove indices 0 and 1, leaving three views to relabel.
      if (count > items.length) {
        labelLayout.removeViews(0, count - items.length);
      }
      for (int i = 0; i < items.length; ++i) {
        View childView = labelLayout.getChildAt(i);
        // getChildAt returns null past the last child, so each missing chip is built and appended
        // in order.
        if (childView == null) {
          childView = buildLabelItemView(labelLayout.getContext());
          labelLayout.addView(childView);
        }
        setLabelText(childView, items[i]);
      }
      labelLayout.setVisibility(View.VISIBLE);
    } else {
      labelLayout.setVisibility(View.GONE);
    }
  }

  private View buildLabelItemView(Context context) {
    AppCompatTextView view = new AppCompatTextView(context);
    // Sets 7dp of horizontal and 5dp of vertical padding, converted to pixels for this device's
    // density.
    int px_7 = ConvertUtils.dp2px(7.0F);
    int px_5 = ConvertUtils.dp2px(5.0F);
    view.setPadding(px_7, px_5, px_7, px_5);
    view.setBackgroundResource(R.drawable.bg_search_resume_lable);
    view.setTextColor(ContextCompat.getColor(context, R.color.resumeMyDetailTagItem));
    // The size is in sp, the default unit of setTextSize.
    view.setTextSize(12);
    return view;
  }

  private void setLabelText(View view, String text) {
    // Only AppCompatTextView children receive text, and any other child is left as it is.
    if (view instanceof AppCompatTextView) {
      ((AppCompatTextView) view).setText(text);
    }
  }

  public int resolveItemType(ResumeRegInputTo item) {
    if (item == null) {
      return -1;
    }
    // TextUtils.equals is null-safe, so a null type simply matches nothing and ends at 0, the
    // plain text row.
    if (TextUtils.equals("p_name", item.getType())) {
      return 1;
    } else if (TextUtils.equals("word_date", item.getType())) {
      return 2;
    } else if (TextUtils.equals("p_mobile", item.getType())) {
      return 3;
    } else if (TextUtils.equals("tojob", item.getType())
        || TextUtils.equals("tabtags", item.getType())
        || TextUtils.equals("p_zhenshu", item.getType())
        || TextUtils.equals("toarea", item.getType())) {
      return 4;
    }
    return 0;
  }

  public void setEditable(boolean s) {
    editable = s;
    // The range starts after the headers and any shown empty view, so that it lands on the first
    // data row.
    int itemCount = getHeaderLayoutCount();
    if (hasEmptyView()) {
      ++itemCount;
    }
    notifyItemRangeChanged(itemCount, getDefItemCount());
  }

  public void setAvatarCount(int count) {
    avatarCount = count;
    int itemCount = getHeaderLayoutCount();
    if (hasEmptyView()) {
      ++itemCount;
    }
    // Only the first data row is rebound, because convertAvatarItem is the only binder that reads
    // avatarCount.
    notifyItemChanged(itemCount);
  }

  public void setShowDivider(boolean s) {
    showDivider = s;
    int itemCount = getHeaderLayoutCount();
    if (hasEmptyView()) {
      ++itemCount;
    }
    notifyItemRangeChanged(itemCount, getDefItemCount());
  }
}
