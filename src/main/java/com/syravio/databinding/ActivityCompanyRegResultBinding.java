/*
 * Gives typed access to the views of the activity_company_reg_result layout, including a
 * FlexboxLayout and an included toolbar. bind looks up five views below the root in a fixed order.
 * The included one is bound in turn through MainToolbarBinding.bind, and the binding stores that
 * nested binding, not the raw view. Any missing view ends bind with an exception naming its id.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import com.syravio.R;

public final class ActivityCompanyRegResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout tagLayout;

  @NonNull
  public final MainToolbarBinding toolbar;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  public ActivityCompanyRegResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout tagLayout, @NonNull MainToolbarBinding toolbar,
      @NonNull ImageView iconView, @NonNull TextView titleText, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.tagLayout = tagLayout;
    this.toolbar = toolbar;
    this.iconView = iconView;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyRegResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyRegResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root for bind; with attachToParent true the
    // parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_company_reg_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyRegResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.flex_box_layout;
      FlexboxLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      // The include tag's id is looked up as an ordinary view, and a null result is reported like
      // any other missing view before the nested bind runs.
      id = R.id.include_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from MainToolbarBinding.bind propagates from here, after flex_box_layout was
      // found but before iv_icon is checked.
      MainToolbarBinding binding_toolbar = MainToolbarBinding.bind(toolbar);

      id = R.id.iv_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // titleText is the view with id tv_business_tips, and messageText below the one with id
      // tv_tips.
      id = R.id.tv_business_tips;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ActivityCompanyRegResultBinding((ConstraintLayout) rootView, tagLayout,
          binding_toolbar, iconView, titleText, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
