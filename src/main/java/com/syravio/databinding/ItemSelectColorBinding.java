/*
 * Inflates or binds a ConstraintLayout row holding three CircleImageView children found by id.
 * inflate hands the new view to bind, which checks iv_bg_select, iv_bg_unselect and iv_color in
 * that order. bind returns a binding only when all three are present, and otherwise throws naming
 * the first id missing.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.CircleImageView;

public final class ItemSelectColorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view with id iv_bg_select.
   */
  @NonNull
  public final CircleImageView civBlue;

  /**
   * Holds the view with id iv_bg_unselect.
   */
  @NonNull
  public final CircleImageView civGreen;

  /**
   * Holds the view with id iv_color.
   */
  @NonNull
  public final CircleImageView civOrange;

  public ItemSelectColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civBlue, @NonNull CircleImageView civGreen,
      @NonNull CircleImageView civOrange) {
    this.rootView = rootView;
    this.civBlue = civBlue;
    this.civGreen = civGreen;
    this.civOrange = civOrange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but stays detached until the optional addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_select_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectColorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_bg_select;
      CircleImageView civBlue = ViewBindings.findChildViewById(rootView, id);
      if (civBlue == null) {
        break missingId;
      }

      id = R.id.iv_bg_unselect;
      CircleImageView civGreen = ViewBindings.findChildViewById(rootView, id);
      if (civGreen == null) {
        break missingId;
      }

      id = R.id.iv_color;
      CircleImageView civOrange = ViewBindings.findChildViewById(rootView, id);
      if (civOrange == null) {
        break missingId;
      }

      return new ItemSelectColorBinding((ConstraintLayout) rootView, civBlue, civGreen, civOrange);
    }
    // For example, if iv_bg_select and iv_bg_unselect are found but iv_color is not, id still
    // holds R.id.iv_color here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
