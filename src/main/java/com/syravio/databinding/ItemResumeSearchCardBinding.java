/*
 * Holds typed references to the views of a resume search card whose root is a ConstraintLayout.
 * The static bind method searches below the root in a fixed order, one id per field. It either
 * returns a binding with every field filled or throws naming the first id it could not find. The
 * constructor only stores what bind hands it, and getRoot returns the same root that bind
 * received. There is no inflate method, so the root must already exist when bind is called.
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

/**
 * An instance keeps plain references taken once at bind time, so a view removed from the tree
 * afterwards is still referenced by its field.
 */
public final class ItemResumeSearchCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FixFlexboxLayout flexLayout;

  @NonNull
  public final ImageFilterView filterImageView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ImageView badgeImageView;

  @NonNull
  public final AppCompatImageView arrowImageView;

  @NonNull
  public final ImageView statusImageView;

  /**
   * This is the same object as rootView: bind casts the root instead of searching for a child, so
   * both fields point at one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View topDividerView;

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
  public final View bottomDividerView;

  public ItemResumeSearchCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FixFlexboxLayout flexLayout, @NonNull ImageFilterView filterImageView,
      @NonNull ImageView iconImageView, @NonNull ImageView badgeImageView,
      @NonNull AppCompatImageView arrowImageView, @NonNull ImageView statusImageView,
      @NonNull ConstraintLayout contentLayout, @NonNull View topDividerView,
      @NonNull AppCompatTextView titleTextView, @NonNull TextView salaryTextView,
      @NonNull TextView cityTextView, @NonNull TextView experienceTextView,
      @NonNull AppCompatTextView educationTextView, @NonNull AppCompatTextView dateTextView,
      @NonNull TextView companyTextView, @NonNull TextView jobTextView,
      @NonNull View bottomDividerView) {
    this.rootView = rootView;
    this.flexLayout = flexLayout;
    this.filterImageView = filterImageView;
    this.iconImageView = iconImageView;
    this.badgeImageView = badgeImageView;
    this.arrowImageView = arrowImageView;
    this.statusImageView = statusImageView;
    this.contentLayout = contentLayout;
    this.topDividerView = topDividerView;
    this.titleTextView = titleTextView;
    this.salaryTextView = salaryTextView;
    this.cityTextView = cityTextView;
    this.experienceTextView = experienceTextView;
    this.educationTextView = educationTextView;
    this.dateTextView = dateTextView;
    this.companyTextView = companyTextView;
    this.jobTextView = jobTextView;
    this.bottomDividerView = bottomDividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the card's ConstraintLayout. ViewBindings.findChildViewById searches the
   * root's descendants, so an id placed on the root itself is not found.
   */
  @NonNull
  public static ItemResumeSearchCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the id that failed. For
    // example, if the status icon is absent, the first five lookups succeed, id becomes
    // R.id.statusImageView, and that is the id the error reports.
    missingId: {
      id = R.id.flexLayout;
      FixFlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = R.id.filterImageView;
      ImageFilterView filterImageView = ViewBindings.findChildViewById(rootView, id);
      if (filterImageView == null) {
        break missingId;
      }

      // The iconImageView field is filled from the view with id R.id.itemIconImageView, so a
      // layout edit must keep that id.
      id = R.id.itemIconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.badgeImageView;
      ImageView badgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageView == null) {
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

      // The cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only after the six views above are found; if one of those is missing,
      // its NullPointerException is thrown first.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.headerDividerView;
      View topDividerView = ViewBindings.findChildViewById(rootView, id);
      if (topDividerView == null) {
        break missingId;
      }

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
      View bottomDividerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerView == null) {
        break missingId;
      }

      // contentLayout fills both the rootView and the contentLayout parameters.
      return new ItemResumeSearchCardBinding(contentLayout, flexLayout,
          filterImageView, iconImageView, badgeImageView, arrowImageView, statusImageView,
          contentLayout, topDividerView, titleTextView, salaryTextView, cityTextView,
          experienceTextView, educationTextView, dateTextView, companyTextView, jobTextView,
          bottomDividerView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
