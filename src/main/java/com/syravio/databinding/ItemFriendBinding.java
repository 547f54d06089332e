/*
 * Binds six child views of a ConstraintLayout row to typed fields through bind. bind checks each
 * ID in turn and throws a NullPointerException naming the first one that is absent. The fields are
 * final and are set once in the constructor.
 */
package com.syravio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.CircleImageView;

public final class ItemFriendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageFirst;

  @NonNull
  public final View line;

  @NonNull
  public final CircleImageView mViewPhoto;

  @NonNull
  public final AppCompatTextView mTextName;

  @NonNull
  public final AppCompatTextView mTextPosition;

  @NonNull
  public final AppCompatTextView mTextDate;

  public ItemFriendBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageFirst,
      @NonNull View line,
      @NonNull CircleImageView mViewPhoto,
      @NonNull AppCompatTextView mTextName,
      @NonNull AppCompatTextView mTextPosition,
      @NonNull AppCompatTextView mTextDate) {
    this.rootView = rootView;
    this.imageFirst = imageFirst;
    this.line = line;
    this.mViewPhoto = mViewPhoto;
    this.mTextName = mTextName;
    this.mTextPosition = mTextPosition;
    this.mTextDate = mTextDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendBinding bind(@NonNull View rootView) {
    // For example, with iv_auth, line and text_head_portrait present but tv_cancel absent, id is
    // R.id.tv_cancel when the break runs. The later lookups for tv_corporate_name and tv_name
    // never happen.
    int id;
    missingId: {
      id = R.id.iv_auth;
      AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.text_head_portrait;
      CircleImageView mViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mViewPhoto == null) {
        break missingId;
      }

      // Field names and IDs differ here: mTextName gets tv_cancel, mTextPosition gets
      // tv_corporate_name and mTextDate gets tv_name.
      id = R.id.tv_cancel;
      AppCompatTextView mTextName = ViewBindings.findChildViewById(rootView, id);
      if (mTextName == null) {
        break missingId;
      }

      id = R.id.tv_corporate_name;
      AppCompatTextView mTextPosition = ViewBindings.findChildViewById(rootView, id);
      if (mTextPosition == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView mTextDate = ViewBindings.findChildViewById(rootView, id);
      if (mTextDate == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given a view that is not a
      // ConstraintLayout.
      return new ItemFriendBinding((ConstraintLayout) rootView, imageFirst, line, mViewPhoto,
          mTextName, mTextPosition, mTextDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
