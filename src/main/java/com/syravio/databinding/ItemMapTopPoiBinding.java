package com.syravio.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.MapRadioButton;

/**
 * Holds typed references to a ConstraintLayout row with two MapRadioButtons, a RadioGroup and two
 * text views. The static bind method finds each child by resource ID in a fixed order. It either
 * returns a binding with every final field set or throws on the first ID it cannot find, so
 * callers never get a partly filled object.
 */
public final class ItemMapTopPoiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MapRadioButton firstRadioButton;

  @NonNull
  public final MapRadioButton secondRadioButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  /**
   * Stores the views exactly as passed and does no lookups or checks, so bind is the route that
   * verifies every view exists.
   */
  public ItemMapTopPoiBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapRadioButton firstRadioButton, @NonNull MapRadioButton secondRadioButton,
      @NonNull RadioGroup radioGroup, @NonNull AppCompatTextView firstTextView,
      @NonNull AppCompatTextView secondTextView) {
    this.rootView = rootView;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.radioGroup = radioGroup;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapTopPoiBinding bind(@NonNull View rootView) {
    // i always holds the ID being looked up, so after a break it still names the view that was
    // missing.
    int i;
    // Any failed lookup breaks out of this labeled block to the error path after it and skips the
    // return.
    missingId: {
      i = R.id.rb_bus;
      MapRadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, i);
      if (firstRadioButton == null) {
        break missingId;
      }

      i = R.id.rb_car_park;
      MapRadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, i);
      if (secondRadioButton == null) {
        break missingId;
      }

      i = R.id.rg_poi;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, i);
      if (radioGroup == null) {
        break missingId;
      }

      i = R.id.tv_location;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, i);
      if (firstTextView == null) {
        break missingId;
      }

      i = R.id.tv_nav;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, i);
      if (secondTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemMapTopPoiBinding((ConstraintLayout) rootView, firstRadioButton, secondRadioButton,
          radioGroup, firstTextView, secondTextView);
    }
    // getResourceName turns the missing ID into its full resource name; for example, a missing
    // rb_car_park view is named in the exception message.
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
