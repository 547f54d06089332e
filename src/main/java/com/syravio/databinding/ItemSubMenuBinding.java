/*
 * Inflates or binds a ConstraintLayout row made of an ImageFilterView, a TextView and two
 * AppCompatTextViews found by id. inflate passes the new view to bind, which looks up iv_icon,
 * tv_name, tv_num and tv_unread in that order. bind returns a binding holding all five views once
 * every child is found, or throws a NullPointerException naming the first id it could not find.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ItemSubMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view with id iv_icon.
   */
  @NonNull
  public final ImageFilterView ivIcon;

  /**
   * Holds the view with id tv_name.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the view with id tv_num.
   */
  @NonNull
  public final AppCompatTextView tv_counselor_time;

  /**
   * Holds the view with id tv_unread.
   */
  @NonNull
  public final AppCompatTextView tv_workdiread;

  public ItemSubMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView ivIcon,
      @NonNull TextView tvTitle, @NonNull AppCompatTextView tv_counselor_time,
      @NonNull AppCompatTextView tv_workdiread) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tv_counselor_time = tv_counselor_time;
    this.tv_workdiread = tv_workdiread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent while staying detached. The addView below attaches
    // it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sub_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubMenuBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageFilterView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tv_counselor_time = ViewBindings.findChildViewById(rootView, id);
      if (tv_counselor_time == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      AppCompatTextView tv_workdiread = ViewBindings.findChildViewById(rootView, id);
      if (tv_workdiread == null) {
        break missingId;
      }

      return new ItemSubMenuBinding((ConstraintLayout) rootView, ivIcon, tvTitle,
          tv_counselor_time, tv_workdiread);
    }
    // For example, with the first three children found and tv_unread absent, id holds
    // R.id.tv_unread and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
