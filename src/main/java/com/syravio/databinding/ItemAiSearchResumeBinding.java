/*
 * Wraps an inflated list item whose root is a ConstraintLayout, keeping the root and sixteen
 * looked-up child views in typed final fields so callers skip repeated lookups. bind checks a
 * fixed list of ids in order, stops at the first view it cannot find and throws with that id's
 * resource name. Only when every lookup succeeds does it call the constructor, which just stores
 * each reference. rootView and itemLayout end up as one object, and getRoot returns it.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FixFlexboxLayout;
import com.syravio.R;

/**
 * Instances come from bind or from the public constructor; all fields are final, so a binding
 * keeps the views it was built with.
 */
public final class ItemAiSearchResumeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FixFlexboxLayout flexLayout;

  @NonNull
  public final ImageFilterView imageFilter;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconFourth;

  @NonNull
  public final AppCompatImageView iconMatch;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final View line;

  /**
   * This view is not looked up: bind stores the cast root here as well, so itemLayout and rootView
   * refer to the same view.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final View divider;

  /**
   * Stores references only and checks nothing, so a caller other than bind must pass views from
   * one inflated layout. Parameter order matches the bind call, so a new view needs the same slot
   * in both; same-typed neighbours, such as adjacent TextViews, would still compile if swapped.
   */
  public ItemAiSearchResumeBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull FixFlexboxLayout flexLayout, @NonNull ImageFilterView imageFilter,
      @NonNull ImageView iconFirst, @NonNull ImageView iconFourth,
      @NonNull AppCompatImageView iconMatch, @NonNull ImageView iconSecond,
      @NonNull ImageView iconThird, @NonNull View line, @NonNull ConstraintLayout itemLayout,
      @NonNull AppCompatTextView nameText, @NonNull TextView titleText,
      @NonNull TextView descText, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView subtitleText, @NonNull TextView extraText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.flexLayout = flexLayout;
    this.imageFilter = imageFilter;
    this.iconFirst = iconFirst;
    this.iconFourth = iconFourth;
    this.iconMatch = iconMatch;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.line = line;
    this.itemLayout = itemLayout;
    this.nameText = nameText;
    this.titleText = titleText;
    this.descText = descText;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
    this.extraText = extraText;
    this.divider = divider;
  }

  /**
   * Fails fast: the first absent id aborts the whole bind, so no partly filled binding is
   * returned. If tv_age and tv_time were both missing, the message would name tv_age, because it
   * is checked earlier.
   */
  @NonNull
  public static ItemAiSearchResumeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // break missingId leaves this block with id still holding the failed lookup; the normal return
    // skips the code after the block.
    missingId: {
      id = R.id.barrier_bottom;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.flex_label;
      FixFlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageFilterView imageFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageFilter == null) {
        break missingId;
      }

      id = R.id.iv_hide_phone;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.iv_looked;
      ImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
      if (iconFourth == null) {
        break missingId;
      }

      id = R.id.iv_real_auth;
      // The generic lookup casts to the variable's type, so a view of another class under this id
      // fails with ClassCastException instead of reaching the null check.
      AppCompatImageView iconMatch = ViewBindings.findChildViewById(rootView, id);
      if (iconMatch == null) {
        break missingId;
      }

      id = R.id.iv_sel;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.iv_unlock;
      ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root is cast here, after nine lookups have already passed; a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.tv_age;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_area_money;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.view_online_red;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // itemLayout fills both the rootView and itemLayout slots, which is why getRoot and
      // itemLayout return one object.
      return new ItemAiSearchResumeBinding(itemLayout, barrier, flexLayout, imageFilter,
          iconFirst, iconFourth, iconMatch, iconSecond, iconThird, line, itemLayout, nameText,
          titleText, descText, labelText, subtitleText, extraText, divider);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
