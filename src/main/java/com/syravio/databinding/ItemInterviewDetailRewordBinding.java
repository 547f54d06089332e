/*
 * Binds a ConstraintLayout item holding one image and one text view, found by iv_sel and tv_menu,
 * the same IDs ItemHomeFilterMenuBinding reads. bind returns a binding only when both children
 * exist below the root. Otherwise it throws a NullPointerException naming the first missing ID.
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

public final class ItemInterviewDetailRewordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ConstraintLayout mViewContent;

  @NonNull
  public final TextView mTextOne;

  public ItemInterviewDetailRewordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageOne, @NonNull ConstraintLayout mViewContent,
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
  public static ItemInterviewDetailRewordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_sel;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      // mViewContent is the root itself rather than a looked-up child, so it is the same object as
      // rootView; the cast fails with ClassCastException for a root that is not a
      // ConstraintLayout.
      ConstraintLayout mViewContent = (ConstraintLayout) rootView;

      id = R.id.tv_menu;
      TextView mTextOne = ViewBindings.findChildViewById(rootView, id);
      if (mTextOne == null) {
        break missingId;
      }

      return new ItemInterviewDetailRewordBinding((ConstraintLayout) rootView, imageOne,
          mViewContent, mTextOne);
    }
    // Only iv_sel or tv_menu can be named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
