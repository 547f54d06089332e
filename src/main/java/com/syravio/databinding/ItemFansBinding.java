/*
 * Binds the seven child views of a ConstraintLayout row to typed fields through bind. bind looks
 * up the IDs one at a time in a fixed order and stops at the first one that is absent. It turns
 * that ID's number into a resource name for the NullPointerException message.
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

public final class ItemFansBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageFirst;

  @NonNull
  public final AppCompatImageView imageSecond;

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

  public ItemFansBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageFirst,
      @NonNull AppCompatImageView imageSecond,
      @NonNull View line,
      @NonNull CircleImageView mViewPhoto,
      @NonNull AppCompatTextView mTextName,
      @NonNull AppCompatTextView mTextPosition,
      @NonNull AppCompatTextView mTextDate) {
    this.rootView = rootView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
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
  public static ItemFansBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when a lookup returns null and control breaks out
    // of missingId, id still holds that lookup's ID. For example, if img_new_fans and iv_auth
    // exist but line does not, the message names line.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's children, not the root itself, and
      // returns null when nothing matches.
      id = R.id.img_new_fans;
      AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.iv_auth;
      AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.text_head_portrait;
      // The generic result is cast to CircleImageView on assignment, so a view of another type
      // under this ID throws ClassCastException before the null check runs.
      CircleImageView mViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mViewPhoto == null) {
        break missingId;
      }

      id = R.id.tv_corporate_name;
      AppCompatTextView mTextName = ViewBindings.findChildViewById(rootView, id);
      if (mTextName == null) {
        break missingId;
      }

      id = R.id.tv_follow_info;
      AppCompatTextView mTextPosition = ViewBindings.findChildViewById(rootView, id);
      if (mTextPosition == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView mTextDate = ViewBindings.findChildViewById(rootView, id);
      if (mTextDate == null) {
        break missingId;
      }

      return new ItemFansBinding((ConstraintLayout) rootView, imageFirst, imageSecond, line,
          mViewPhoto, mTextName, mTextPosition, mTextDate);
    }
    // getResourceName gives the package:type/entry form of the ID; if the ID has no resource entry
    // it throws Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
