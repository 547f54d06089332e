/*
 * Inflates or wraps the view_select_location_company_header layout, a RelativeLayout holding two
 * ImageViews and a TextView. inflate creates the tree and passes its root to bind. bind resolves
 * iv_expand_status, iv_icon and tv_title in that order and builds the binding only when all three
 * are present; the first absent id is named in a NullPointerException.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ViewSelectLocationCompanyHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The ImageView with id iv_expand_status.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * The ImageView with id iv_icon.
   */
  @NonNull
  public final ImageView ivIcon;

  /**
   * The TextView with id tv_title.
   */
  @NonNull
  public final TextView tvName;

  public ViewSelectLocationCompanyHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * parent supplies layout params for the root even when attachToParent is false. When
   * attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ViewSelectLocationCompanyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_select_location_company_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child throws while the root is already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ViewSelectLocationCompanyHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_expand_status;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This id is taken from com.syravio.R. The layout must use that library's id name for this
      // view to be found.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ViewSelectLocationCompanyHeaderBinding((RelativeLayout) rootView, imageView,
          ivIcon, tvName);
    }
    // id still holds the lookup that failed, because each id is assigned just before its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
