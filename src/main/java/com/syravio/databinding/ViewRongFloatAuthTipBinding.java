/*
 * Holds a ConstraintLayout root and two TextViews found under it by id. bind checks tv_auth_tip
 * before tv_send and throws a NullPointerException that names whichever of them is absent first.
 * No inflate method is provided, so the caller inflates the layout and passes its root to bind.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ViewRongFloatAuthTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The TextView with id tv_auth_tip.
   */
  @NonNull
  public final TextView tvContent;

  /**
   * The TextView with id tv_send.
   */
  @NonNull
  public final TextView tvGoToVerify;

  public ViewRongFloatAuthTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvGoToVerify) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvGoToVerify = tvGoToVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRongFloatAuthTipBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_auth_tip;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvGoToVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToVerify == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewRongFloatAuthTipBinding((ConstraintLayout) rootView, tvContent, tvGoToVerify);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
