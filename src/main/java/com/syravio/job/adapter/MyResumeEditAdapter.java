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

/**
 * Form rows are typed by their type string. editable, showDivider and avatarCount are adapter-wide
 * and apply to every bound row.
 */
public class MyResumeEditAdapter
    extends BaseDelegateMultiAdapter<ResumeRegInputTo, BaseViewHolder> {

  public boolean editable;
  public boolean showDivider = true;
  public int avatarCount = -1;

  public MyResumeEditAdapter() {
    super();
    setMultiTypeDelegate(new BaseMultiTypeDelegate() {
      public int getItemType(List list, int position) {
        if ((list.size() <= 0) || (list.size() <= position)
            || position < 0) {
          return -1;
        }
        ResumeRegInputTo item = (ResumeRegInputTo) list.get(position);
        return resolveItemType(item);
      }
    });
    getMultiTypeDelegate()
        .addItemType(-1, 2131493214)
        .addItemType(1, 2131493350)
        .addItemType(2, 2131493351)
        .addItemType(4, 2131493349)
        .addItemType(3, 2131493293)
        .addItemType(0, 2131493348);
  }

  @Override
  public void convert(BaseViewHolder holder, ResumeRegInputTo item) {
    // The holder's view type already came from resolveItemType through the delegate, so it is not
    // resolved again here.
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
    holder.setText(2131298729, item.getTitle());
    holder.setText(2131298437, "修改头像");
    if (editable) {
      // In edit mode, view 2131298378 is gone when the field may be empty or already has content.
      // In read-only mode it is always gone.
      holder.setGone(2131298378, item.isAllowEmpty()
          || !TextUtils.isEmpty(item.getContent()));
    } else {
      holder.setGone(2131298378, true);
    }
    // Empty content shows the hint in the first color. Filled content shows itself in the second
    // color.
    if (TextUtils.isEmpty(item.getContent())) {
      holder.setText(2131298315, item.getHint());
      holder.setTextColor(2131298315,
          ContextCompat.getColor(getContext(), 2131100207));
    } else {
      holder.setText(2131298315, item.getContent());
      holder.setTextColor(2131298315,
          ContextCompat.getColor(getContext(), 2131100208));
    }
    // Only a positive count shows view 2131296988. The default of -1 and zero both hide it.
    if (avatarCount > 0) {
      holder.setGone(2131296988, false);
    } else {
      holder.setGone(2131296988, true);
    }
    ImageView imageView = holder.getView(2131296950);
    Glide.with(imageView.getContext())
        .load(item.getExtra())
        .placeholder(2131624167)
        .error(2131624167)
        .into(imageView);
  }

  public final void convertTimeRangeItem(BaseViewHolder holder, ResumeRegInputTo item) {
    holder.setVisible(R.id.line, showDivider);
    holder.setText(2131298729, item.getTitle());
    if (editable) {
      // Content holds the start value and extra holds the end value. The view is gone only when
      // both are non-empty or the field may be empty.
      holder.setGone(2131298378, item.isAllowEmpty()
          || (!TextUtils.isEmpty(item.getContent()) && !TextUtils.isEmpty(item.getExtra())));
    } else {
      holder.setGone(2131298378, true);
    }
    if (TextUtils.isEmpty(item.getContent())) {
      holder.setText(2131298723, "开始时间");
      holder.setTextColor(2131298723,
          ContextCompat.getColor(getContext(), 2131100207));
    } else {
      holder.setText(2131298723, item.getContent());
      holder.setTextColor(2131298723,
          ContextCompat.getColor(getContext(), 2131100208));
    }
    if (TextUtils.isEmpty(item.getExtra())) {
      holder.setText(2131298720, "结束时间");
      holder.setTextColor(2131298720,
          ContextCompat.getColor(getContext(), 2131100207));
    } else {
      holder.setText(2131298720, item.getExtra());
      holder.setTextColor(2131298720,
          ContextCompat.getColor(getContext(), 2131100208));
    }
  }

  public final void convertCheckItem(BaseViewHolder holder, ResumeRegInputTo item) {
    holder.setVisible(R.id.line, showDivider);
    holder.setText(2131298729, item.getTitle());
    if (editable) {
      holder.setGone(2131298378, item.isAllowEmpty()
          || !TextUtils.isEmpty(item.getContent()));
    } else {
      holder.setGone(2131298378, true);
    }
    if (TextUtils.isEmpty(item.getContent())) {
      holder.setText(2131298315, item.getHint());
      holder.setTextColor(2131298315,
          ContextCompat.getColor(getContext(), 2131100207));
    } else {
      holder.setText(2131298315, item.getContent());
      holder.setTextColor(2131298315,
          ContextCompat.getColor(getContext(), 2131100208));
    }
    // View 2131298699 is shown only when extra is exactly "1". Null and any other value hide it.
    holder.setGone(2131298699, !TextUtils.equals("1", item.getExtra()));
  }

  public final void convertTextItem(BaseViewHolder holder, ResumeRegInputTo item) {
    holder.setVisible(R.id.line, showDivider);
    holder.setText(2131298729, item.getTitle());
    if (editable) {
      holder.setGone(2131298378, item.isAllowEmpty()
          || !TextUtils.isEmpty(item.getContent()));
    } else {
      holder.setGone(2131298378, true);
    }
    // These two views are shown only for the "p_pingjia" row.
    holder.setGone(2131298191,
        !TextUtils.equals("p_pingjia", item.getType()));
    holder.setGone(2131298199,
        !TextUtils.equals("p_pingjia", item.getType()));
    if (TextUtils.isEmpty(item.getContent())) {
      holder.setText(2131298315, item.getHint());
      holder.setTextColor(2131298315,
          ContextCompat.getColor(getContext(), 2131100207));
    } else {
      holder.setText(2131298315, item.getContent());
      holder.setTextColor(2131298315,
          ContextCompat.getColor(getContext(), 2131100208));
    }
  }

  public final void convertTagsItem(BaseViewHolder holder, ResumeRegInputTo item) {
    holder.setVisible(R.id.line, showDivider);
    holder.setText(2131298729, item.getTitle());
    ImageView arrowView = (ImageView) holder.getView(2131296906);
    TextView emptyView = (TextView) holder.getView(2131298441);
    if (editable) {
      holder.setGone(2131298378, item.isAllowEmpty()
          || !TextUtils.isEmpty(item.getContent()));
    } else {
      holder.setGone(2131298378, true);
    }
    FlexboxLayout labelLayout = (FlexboxLayout) holder.getView(2131296743);
    // Empty content shows only the empty text. The labels and the arrow appear only once content
    // exists.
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
    // Content is comma-separated. Trailing empty pieces are dropped by split, but inner empty
    // pieces become empty labels.
    String[] items = strText.split(",");
    if (items.length > 0) {
      int count = labelLayout.getChildCount();
      // Surplus children are removed from the front, and the remaining ones are relabeled in
      // order. With 3 children and "a,b", the first child is removed and the other two show "a"
      // and "b".
      if (count > items.length) {
        labelLayout.removeViews(0, count - items.length);
      }
      for (int i = 0; i < items.length; ++i) {
        View childView = labelLayout.getChildAt(i);
        // New labels are appended only where no child exists at index i.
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
    int px_7 = ConvertUtils.dp2px(7.0F);
    int px_5 = ConvertUtils.dp2px(5.0F);
    view.setPadding(px_7, px_5, px_7, px_5);
    view.setBackgroundResource(2131231040);
    view.setTextColor(ContextCompat.getColor(context, 2131100660));
    view.setTextSize(12);
    return view;
  }

  private void setLabelText(View view, String text) {
    // Children that are not AppCompatTextView keep their old text.
    if (view instanceof AppCompatTextView) {
      ((AppCompatTextView) view).setText(text);
    }
  }

  /**
   * A null item maps to -1. Any type string not listed below falls through to 0, the plain text
   * row.
   */
  public int resolveItemType(ResumeRegInputTo item) {
    if (item == null) {
      return -1;
    }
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
    // Start after the header rows and the empty view so that all data rows re-read editable.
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
    // Only the first data row is rebound, so the row that reads avatarCount must be first in the
    // list.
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
