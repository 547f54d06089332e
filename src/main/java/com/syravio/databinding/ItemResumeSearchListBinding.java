/*
 * Holds typed references to the views of a resume search list item under a ConstraintLayout root.
 * bind resolves the children one id at a time in a fixed order. It returns a binding only when all
 * of them are present; otherwise it throws with the name of the first absent id. The constructor
 * stores those references in final fields, and getRoot returns the root that bind received. There
 * is no inflate method, so the root handed to bind must already be built.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FixFlexboxLayout;
import com.syravio.R;

public final class ItemResumeSearchListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from R.id.flexLayout, so the field name and the layout id differ.
   */
  @NonNull
  public final FixFlexboxLayout tagsLayout;

  @NonNull
  public final ImageFilterView filterImageView;

  @NonNull
  public final ImageView iconImageView;

  /**
   * Filled from the view with id R.id.badgeImageView.
   */
  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final AppCompatImageView arrowImageView;

  @NonNull
  public final ImageView statusImageView;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final TextView salaryTextView;

  @NonNull
  public final TextView cityTextView;

  @NonNull
  public final TextView experienceTextView;

  @NonNull
  public final AppCompatTextView educationTextView;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final TextView companyTextView;

  @NonNull
  public final TextView jobTextView;

  @NonNull
  public final View dividerView;

  /**
   * Copies each argument into its field without checks; when called through bind, none of the
   * arguments is null.
   */
  public ItemResumeSearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FixFlexboxLayout tagsLayout, @NonNull ImageFilterView filterImageView,
      @NonNull ImageView iconImageView, @NonNull ImageView avatarImageView,
      @NonNull AppCompatImageView arrowImageView, @NonNull ImageView statusImageView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView titleTextView,
      @NonNull TextView salaryTextView, @NonNull TextView cityTextView,
      @NonNull TextView experienceTextView, @NonNull AppCompatTextView educationTextView,
      @NonNull AppCompatTextView dateTextView, @NonNull TextView companyTextView,
      @NonNull TextView jobTextView, @NonNull View dividerView) {
    this.rootView = rootView;
    this.tagsLayout = tagsLayout;
    this.filterImageView = filterImageView;
    this.iconImageView = iconImageView;
    this.avatarImageView = avatarImageView;
    this.arrowImageView = arrowImageView;
    this.statusImageView = statusImageView;
    this.contentLayout = contentLayout;
    this.titleTextView = titleTextView;
    this.salaryTextView = salaryTextView;
    this.cityTextView = cityTextView;
    this.experienceTextView = experienceTextView;
    this.educationTextView = educationTextView;
    this.dateTextView = dateTextView;
    this.companyTextView = companyTextView;
    this.jobTextView = jobTextView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be this item's ConstraintLayout. findChildViewById looks only below the root, so
   * an id set on the root itself would not be found.
   */
  @NonNull
  public static ItemResumeSearchListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup sets id first, so a break carries the id of the view that failed. For example,
    // with the tag layout present but the filter image missing, id is R.id.filterImageView when
    // the error is built.
    missingId: {
      id = R.id.flexLayout;
      FixFlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.filterImageView;
      ImageFilterView filterImageView = ViewBindings.findChildViewById(rootView, id);
      if (filterImageView == null) {
        break missingId;
      }

      // The iconImageView field is looked up as R.id.itemIconImageView.
      id = R.id.itemIconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.badgeImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.arrowImageView;
      AppCompatImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.statusImageView;
      ImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      // The cast happens in the middle of the sequence. With the first six views found, a root of
      // another type throws ClassCastException here, before any text view is searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.salaryTextView;
      TextView salaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (salaryTextView == null) {
        break missingId;
      }

      id = R.id.cityTextView;
      TextView cityTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityTextView == null) {
        break missingId;
      }

      id = R.id.experienceTextView;
      TextView experienceTextView = ViewBindings.findChildViewById(rootView, id);
      if (experienceTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      AppCompatTextView educationTextView = ViewBindings.findChildViewById(rootView, id);
      if (educationTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      AppCompatTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.companyTextView;
      TextView companyTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyTextView == null) {
        break missingId;
      }

      id = R.id.jobTextView;
      TextView jobTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobTextView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // contentLayout is passed twice, once as the root and once as the content layout, which is
      // why both fields hold the same reference.
      return new ItemResumeSearchListBinding(contentLayout, tagsLayout, filterImageView,
          iconImageView, avatarImageView, arrowImageView, statusImageView, contentLayout, titleTextView,
          salaryTextView, cityTextView, experienceTextView, educationTextView, dateTextView,
          companyTextView, jobTextView, dividerView);
    }
    // Reached only through a break; getResourceName turns the failed numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
