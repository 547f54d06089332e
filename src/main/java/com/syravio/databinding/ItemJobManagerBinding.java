/*
 * Binds the root and twenty child views of a ConstraintLayout job row to final typed fields. bind
 * looks up each ID below the root in a fixed order, from flex_box_layout to view_online_red, and
 * builds the binding only after all of them are found. The first lookup that returns null ends the
 * search, and its ID becomes a resource name in a NullPointerException message. Many field names
 * differ from the IDs that fill them, so the ID list in bind, not the field name, tells which
 * widget a field holds.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.RoundImageView;

public final class ItemJobManagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * hvTags is typed HorizontalScrollView and filled from flex_box_layout, so that ID must name a
   * HorizontalScrollView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final HorizontalScrollView hvTags;

  /**
   * guideline comes from guide_end and guideline2 from guide_start; both are ConstraintLayout
   * Guideline helpers found like any other child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imgCenterTitle;

  @NonNull
  public final ImageView imgRightTitle;

  /**
   * RoundImageView comes from the app's widget package; the view under iv_user_head must be one,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView imgAvatar;

  @NonNull
  public final View line;

  @NonNull
  public final TextView mTextJobName;

  @NonNull
  public final TextView mTextJobWage;

  @NonNull
  public final TextView mTextAddress;

  /**
   * mTextWelfare is the only AppCompatTextView among the text fields, so tv_online_status must
   * hold one, while the other text IDs may hold any TextView.
   */
  @NonNull
  public final AppCompatTextView mTextWelfare;

  @NonNull
  public final TextView mTextJobExperience;

  @NonNull
  public final TextView mTextJobEducation;

  @NonNull
  public final TextView mTextCompany;

  @NonNull
  public final TextView mTextCompanyScale;

  @NonNull
  public final TextView mTextAvatarUserTime;

  @NonNull
  public final TextView mTextAvatarUserAddress;

  @NonNull
  public final TextView mTextApplyJob;

  @NonNull
  public final TextView mTextApplyCount;

  /**
   * line2 is a plain View filled from view_online_red, so any view type under that ID is accepted.
   */
  @NonNull
  public final View line2;

  /**
   * Many parameters share the type TextView, so the compiler does not catch swapped arguments
   * among them; bind passes them in the order the fields are declared.
   */
  public ItemJobManagerBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView hvTags,
      @NonNull Guideline guideline,
      @NonNull Guideline guideline2,
      @NonNull ImageView imgCenterTitle,
      @NonNull ImageView imgRightTitle,
      @NonNull RoundImageView imgAvatar,
      @NonNull View line,
      @NonNull TextView mTextJobName,
      @NonNull TextView mTextJobWage,
      @NonNull TextView mTextAddress,
      @NonNull AppCompatTextView mTextWelfare,
      @NonNull TextView mTextJobExperience,
      @NonNull TextView mTextJobEducation,
      @NonNull TextView mTextCompany,
      @NonNull TextView mTextCompanyScale,
      @NonNull TextView mTextAvatarUserTime,
      @NonNull TextView mTextAvatarUserAddress,
      @NonNull TextView mTextApplyJob,
      @NonNull TextView mTextApplyCount,
      @NonNull View line2) {
    this.rootView = rootView;
    this.hvTags = hvTags;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.imgCenterTitle = imgCenterTitle;
    this.imgRightTitle = imgRightTitle;
    this.imgAvatar = imgAvatar;
    this.line = line;
    this.mTextJobName = mTextJobName;
    this.mTextJobWage = mTextJobWage;
    this.mTextAddress = mTextAddress;
    this.mTextWelfare = mTextWelfare;
    this.mTextJobExperience = mTextJobExperience;
    this.mTextJobEducation = mTextJobEducation;
    this.mTextCompany = mTextCompany;
    this.mTextCompanyScale = mTextCompanyScale;
    this.mTextAvatarUserTime = mTextAvatarUserTime;
    this.mTextAvatarUserAddress = mTextAvatarUserAddress;
    this.mTextApplyJob = mTextApplyJob;
    this.mTextApplyCount = mTextApplyCount;
    this.line2 = line2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobManagerBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the twenty lookups, so on a break it holds the ID of the
    // lookup that failed. For example, if every view through tv_name exists but tv_online_status
    // does not, the message names tv_online_status and the nine later IDs are never searched.
    int id;
    missingId: {
      id = R.id.flex_box_layout;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null on no match; each check below relies on that null.
      HorizontalScrollView hvTags = ViewBindings.findChildViewById(rootView, id);
      if (hvTags == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_more_operate;
      ImageView imgCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgCenterTitle == null) {
        break missingId;
      }

      id = R.id.iv_sel;
      ImageView imgRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgRightTitle == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      RoundImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView mTextJobName = ViewBindings.findChildViewById(rootView, id);
      if (mTextJobName == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView mTextJobWage = ViewBindings.findChildViewById(rootView, id);
      if (mTextJobWage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView mTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (mTextAddress == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      AppCompatTextView mTextWelfare = ViewBindings.findChildViewById(rootView, id);
      if (mTextWelfare == null) {
        break missingId;
      }

      id = R.id.tv_push;
      TextView mTextJobExperience = ViewBindings.findChildViewById(rootView, id);
      if (mTextJobExperience == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView mTextJobEducation = ViewBindings.findChildViewById(rootView, id);
      if (mTextJobEducation == null) {
        break missingId;
      }

      id = R.id.tv_requirement;
      TextView mTextCompany = ViewBindings.findChildViewById(rootView, id);
      if (mTextCompany == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView mTextCompanyScale = ViewBindings.findChildViewById(rootView, id);
      if (mTextCompanyScale == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      TextView mTextAvatarUserTime = ViewBindings.findChildViewById(rootView, id);
      if (mTextAvatarUserTime == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView mTextAvatarUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (mTextAvatarUserAddress == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView mTextApplyJob = ViewBindings.findChildViewById(rootView, id);
      if (mTextApplyJob == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView mTextApplyCount = ViewBindings.findChildViewById(rootView, id);
      if (mTextApplyCount == null) {
        break missingId;
      }

      id = R.id.view_online_red;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups succeed, so a root of
      // another type still throws ClassCastException even when every child is present.
      return new ItemJobManagerBinding((ConstraintLayout) rootView, hvTags, guideline, guideline2,
          imgCenterTitle, imgRightTitle, imgAvatar, line, mTextJobName, mTextJobWage, mTextAddress,
          mTextWelfare, mTextJobExperience, mTextJobEducation, mTextCompany, mTextCompanyScale,
          mTextAvatarUserTime, mTextAvatarUserAddress, mTextApplyJob, mTextApplyCount, line2);
    }
    // getResourceName throws Resources.NotFoundException if the ID has no resource entry, and that
    // exception then replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
