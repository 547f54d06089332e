/*
 * Binds a ConstraintLayout menu item that has an image and a text view;
 * ItemHomeFilterAllMenuBinding calls this bind on its included view. bind looks up iv_sel and
 * tv_menu in that order and throws a NullPointerException naming whichever is missing first.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ItemHomeFilterMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ConstraintLayout mViewContent;

  @NonNull
  public final TextView mTextOne;

  public ItemHomeFilterMenuBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView imageOne,
      @NonNull ConstraintLayout mViewContent,
      @NonNull TextView mTextOne) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.mViewContent = mViewContent;
    this.mTextOne = mTextOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFilterMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_sel is checked before tv_menu, so if both are absent the message names iv_sel.
      id = R.id.iv_sel;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      // mViewContent needs no lookup because it is the root cast to ConstraintLayout. It and
      // rootView point at one object, and a root of another type throws ClassCastException here.
      ConstraintLayout mViewContent = (ConstraintLayout) rootView;

      id = R.id.tv_menu;
      TextView mTextOne = ViewBindings.findChildViewById(rootView, id);
      if (mTextOne == null) {
        break missingId;
      }

      return new ItemHomeFilterMenuBinding((ConstraintLayout) rootView, imageOne, mViewContent,
          mTextOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
