/*
 * Binds the view_interview_detail_top layout: a ConstraintLayout root with twelve required
 * descendants. These are one AppCompatImageView, three ImageFilterViews, two plain Views, one
 * TextView and five AppCompatTextViews. inflate creates the tree from the layout resource,
 * optionally adds it to a parent, and passes the root to bind. bind walks the twelve ids in a
 * fixed order, keeping the current id in a local so a failed lookup can be named. On success it
 * stores each view in a final field of the returned holder.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ViewInterviewDetailTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ImageFilterView avatarImage;

  @NonNull
  public final ImageFilterView logoImage;

  @NonNull
  public final ImageFilterView bannerImage;

  @NonNull
  public final View lineView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final AppCompatTextView salaryText;

  @NonNull
  public final AppCompatTextView locationText;

  @NonNull
  public final AppCompatTextView statusText;

  public ViewInterviewDetailTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull ImageFilterView avatarImage,
      @NonNull ImageFilterView logoImage, @NonNull ImageFilterView bannerImage,
      @NonNull View lineView, @NonNull View dividerView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull TextView timeText,
      @NonNull AppCompatTextView salaryText, @NonNull AppCompatTextView locationText,
      @NonNull AppCompatTextView statusText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.avatarImage = avatarImage;
    this.logoImage = logoImage;
    this.bannerImage = bannerImage;
    this.lineView = lineView;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.salaryText = salaryText;
    this.locationText = locationText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInterviewDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root receives layout params suited to it.
    // The false flag stops the inflater from attaching; the explicit addView below does that
    // instead when asked.
    View root = inflater.inflate(R.layout.view_interview_detail_top, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent true requires a non-null parent despite the
      // @Nullable annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInterviewDetailTopBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Each step sets id, searches below rootView for it, and breaks on null. The final value of id
    // therefore identifies the first absent view, and views after it are never looked up.
    missingId: {
      id = R.id.iv_arrow;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment; a view of another class under this id raises ClassCastException here rather
      // than a missing-id error.
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iv_company_logo;
      ImageFilterView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageFilterView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageFilterView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.line1;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line2;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_interview_invite;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_job_content;
      AppCompatTextView salaryText = ViewBindings.findChildViewById(rootView, id);
      if (salaryText == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      AppCompatTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly. Several share a type, so swapping two,
      // such as titleText and subtitleText, would still compile but wire the wrong views.
      return new ViewInterviewDetailTopBinding((ConstraintLayout) rootView, iconImage, avatarImage,
          logoImage, bannerImage, lineView, dividerView, titleText, subtitleText, timeText,
          salaryText, locationText, statusText);
    }
    // For example, with R.id.line2 missing, id holds that value here and the exception reads
    // Missing required view with ID: <package>:id/line2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
