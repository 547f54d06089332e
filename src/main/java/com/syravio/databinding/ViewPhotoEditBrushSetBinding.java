/*
 * Gives callers typed, final references to the widgets of one inflated layout, so they skip
 * repeated id searches. bind looks up each widget by resource id in a fixed order. It stops at the
 * first id with no match and throws naming it; otherwise it passes every widget to the
 * constructor. The result holds the root as a ConstraintLayout plus four radio buttons, a radio
 * group, two seek bars and eight text views.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ViewPhotoEditBrushSetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.brushRadioButton. The radio fields are numbered by lookup position, so
   * radioSecond, radioThird and radioFourth come from ovalRadioButton, lineRadioButton and
   * rectRadioButton.
   */
  @NonNull
  public final RadioButton radioFirst;

  @NonNull
  public final RadioButton radioFourth;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioSecond;

  @NonNull
  public final RadioButton radioThird;

  @NonNull
  public final SeekBar seekBarFirst;

  @NonNull
  public final SeekBar seekBarSecond;

  /**
   * The text fields are declared alphabetically, but the constructor and bind take them from
   * textOne to textEight. Follow the parameter list, not this list, when adding a view.
   */
  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  /**
   * Takes the views positionally, in the order bind finds them. Eight TextView parameters in a row
   * mean a swapped pair still compiles and silently binds the wrong view, so this list, the call
   * in bind and the assignments below must change together.
   */
  public ViewPhotoEditBrushSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioFirst, @NonNull RadioButton radioSecond,
      @NonNull RadioButton radioThird, @NonNull RadioButton radioFourth,
      @NonNull SeekBar seekBarFirst, @NonNull RadioGroup radioGroup,
      @NonNull SeekBar seekBarSecond, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive,
      @NonNull TextView textSix, @NonNull TextView textSeven, @NonNull TextView textEight) {
    this.rootView = rootView;
    this.radioFirst = radioFirst;
    this.radioFourth = radioFourth;
    this.radioGroup = radioGroup;
    this.radioSecond = radioSecond;
    this.radioThird = radioThird;
    this.seekBarFirst = seekBarFirst;
    this.seekBarSecond = seekBarSecond;
    this.textEight = textEight;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textSeven = textSeven;
    this.textSix = textSix;
    this.textThree = textThree;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a ConstraintLayout with each widget below somewhere under it.
   * findChildViewById searches rootView's children and their descendants, never rootView itself,
   * and returns null on no match. Its return type is generic, so a view of the wrong class at an
   * id fails with ClassCastException at the assignment rather than returning null.
   */
  @NonNull
  public static ViewPhotoEditBrushSetBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The block's last statement returns, so control reaches the code after it only through a
    // break, with id still holding the lookup that failed.
    missingId: {
      id = R.id.brushRadioButton;
      RadioButton radioFirst = ViewBindings.findChildViewById(rootView, id);
      if (radioFirst == null) {
        break missingId;
      }

      id = R.id.ovalRadioButton;
      RadioButton radioSecond = ViewBindings.findChildViewById(rootView, id);
      if (radioSecond == null) {
        break missingId;
      }

      id = R.id.lineRadioButton;
      RadioButton radioThird = ViewBindings.findChildViewById(rootView, id);
      if (radioThird == null) {
        break missingId;
      }

      id = R.id.rectRadioButton;
      RadioButton radioFourth = ViewBindings.findChildViewById(rootView, id);
      if (radioFourth == null) {
        break missingId;
      }

      id = R.id.seekBarFirst;
      SeekBar seekBarFirst = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFirst == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.seekBarSecond;
      SeekBar seekBarSecond = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSecond == null) {
        break missingId;
      }

      id = R.id.textOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.textTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.textThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.textFour;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.textFive;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.textSix;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.textSeven;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.textEight;
      TextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      // The cast runs only after every child was found, so a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new ViewPhotoEditBrushSetBinding((ConstraintLayout) rootView, radioFirst, radioSecond,
          radioThird, radioFourth, seekBarFirst, radioGroup, seekBarSecond, textOne, textTwo,
          textThree, textFour, textFive, textSix, textSeven, textEight);
    }
    // Example: if textFive is absent, the eleven lookups before it succeed and id holds
    // R.id.textFive at the break. getResourceName then gives its full name in package:id/textFive
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
