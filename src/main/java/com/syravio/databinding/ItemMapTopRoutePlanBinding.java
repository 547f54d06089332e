/*
 * Holds typed references to a ConstraintLayout route-planning row: an ImageView, four
 * MapRadioButtons, a RadioGroup, a TextView, an AppCompatEditText and an AppCompatTextView. bind
 * resolves each child by resource ID in declaration order and builds the binding only when all
 * nine are found. It stops at the first absent ID and throws with that ID's resource name, so a
 * returned binding always has every final field set.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.MapRadioButton;

public final class ItemMapTopRoutePlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MapRadioButton radioButton1;

  @NonNull
  public final MapRadioButton radioButton2;

  @NonNull
  public final MapRadioButton radioButton3;

  @NonNull
  public final MapRadioButton radioButton4;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatTextView textView2;

  /**
   * Assigns the ten views as given without any lookup or null check; use bind to obtain references
   * that have been verified against the layout.
   */
  public ItemMapTopRoutePlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull MapRadioButton radioButton1,
      @NonNull MapRadioButton radioButton2, @NonNull MapRadioButton radioButton3,
      @NonNull MapRadioButton radioButton4, @NonNull RadioGroup radioGroup,
      @NonNull TextView textView, @NonNull AppCompatEditText editText,
      @NonNull AppCompatTextView textView2) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioGroup = radioGroup;
    this.textView = textView;
    this.editText = editText;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapTopRoutePlanBinding bind(@NonNull View rootView) {
    // i is reassigned before each lookup, so when a lookup fails it still holds the ID that was
    // not found.
    int i;
    // Every null lookup breaks out of this block, which skips the constructor call and falls
    // through to the exception below.
    missingId: {
      i = R.id.iv_current_opt;
      ImageView imageView = ViewBindings.findChildViewById(rootView, i);
      if (imageView == null) {
        break missingId;
      }

      // The four radio buttons are looked up as rb_bus, rb_drive, rb_ride and rb_walk, in that
      // order, and are stored as radioButton1 through radioButton4 in the same order.
      i = R.id.rb_bus;
      MapRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, i);
      if (radioButton1 == null) {
        break missingId;
      }

      i = R.id.rb_drive;
      MapRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, i);
      if (radioButton2 == null) {
        break missingId;
      }

      i = R.id.rb_ride;
      MapRadioButton radioButton3 = ViewBindings.findChildViewById(rootView, i);
      if (radioButton3 == null) {
        break missingId;
      }

      i = R.id.rb_walk;
      MapRadioButton radioButton4 = ViewBindings.findChildViewById(rootView, i);
      if (radioButton4 == null) {
        break missingId;
      }

      i = R.id.rg_route_plan;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, i);
      if (radioGroup == null) {
        break missingId;
      }

      i = R.id.tv_cancel_edit_start;
      TextView textView = ViewBindings.findChildViewById(rootView, i);
      if (textView == null) {
        break missingId;
      }

      i = R.id.tv_current_location;
      // The generic lookup result is assigned to AppCompatEditText, so the view at
      // tv_current_location must be an editable text field; any other type throws
      // ClassCastException at this assignment rather than reaching the missing-ID path.
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, i);
      if (editText == null) {
        break missingId;
      }

      i = R.id.tv_target_location;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, i);
      if (textView2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException instead of the missing-view exception.
      return new ItemMapTopRoutePlanBinding((ConstraintLayout) rootView, imageView, radioButton1,
          radioButton2, radioButton3, radioButton4, radioGroup, textView, editText, textView2);
    }
    // This point is reached only through a break, so i names the missing view, and its resource
    // name goes into the NullPointerException message.
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
