/*
 * Binds the activity_resume_reg_work layout to six child views plus a ConstraintLayout root.
 * inflate builds the tree without attaching it, optionally adds it to parent, and hands it to
 * bind, which finds each view by ID in a fixed order. The first ID not found stops the search, and
 * its resource name goes into the NullPointerException thrown at the end.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ActivityResumeRegWorkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayoutCompat llNavTitle;

  /**
   * Filled in bind from R.id.recyclerView.
   */
  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final AppCompatTextView subTitle;

  /**
   * Filled in bind from R.id.tv_title2.
   */
  @NonNull
  public final TextView tvNavTitle;

  /**
   * Filled in bind from R.id.tv_skip, so this field follows that ID, not its own name.
   */
  @NonNull
  public final TextView tvSubTitle;

  public ActivityResumeRegWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull LinearLayoutCompat llNavTitle,
      @NonNull RecyclerView rvTags, @NonNull AppCompatTextView subTitle,
      @NonNull TextView tvNavTitle, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.llNavTitle = llNavTitle;
    this.rvTags = rvTags;
    this.subTitle = subTitle;
    this.tvNavTitle = tvNavTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResumeRegWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResumeRegWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind casts; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_resume_reg_work, parent, false);
    // A true flag with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResumeRegWorkBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id at the first view that is missing.
    int id;
    // Checks run in the order icon, ll_nav_title, recyclerView, sub_title, tv_title2, tv_skip. For
    // example, if the first four are found and tv_title2 is not, tv_skip is never looked up and
    // the error names tv_title2.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_nav_title;
      LinearLayoutCompat llNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (llNavTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavTitle == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ActivityResumeRegWorkBinding((ConstraintLayout) rootView, icon, llNavTitle,
          rvTags, subTitle, tvNavTitle, tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
