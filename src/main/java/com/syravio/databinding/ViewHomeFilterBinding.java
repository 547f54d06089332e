/*
 * Binds a layout whose LinearLayoutCompat root holds seven required views: a RadioGroup, a nested
 * LinearLayoutCompat, four RadioButtons and an AppCompatTextView. bind finds all seven by id, in
 * the same order the fields are declared, and builds a holder with direct final references to
 * them. The first id that is absent aborts binding with a NullPointerException whose message
 * carries that id's resource name. The four buttons are kept as separate fields.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ViewHomeFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RadioGroup filterGroup;

  @NonNull
  public final LinearLayoutCompat filterLayout;

  @NonNull
  public final RadioButton firstOption;

  @NonNull
  public final RadioButton secondOption;

  @NonNull
  public final RadioButton thirdOption;

  @NonNull
  public final RadioButton fourthOption;

  @NonNull
  public final AppCompatTextView titleText;

  public ViewHomeFilterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadioGroup filterGroup, @NonNull LinearLayoutCompat filterLayout,
      @NonNull RadioButton firstOption, @NonNull RadioButton secondOption,
      @NonNull RadioButton thirdOption, @NonNull RadioButton fourthOption,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.filterGroup = filterGroup;
    this.filterLayout = filterLayout;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
    this.fourthOption = fourthOption;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeFilterBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // The RadioGroup is checked first. The buttons that follow are looked up from rootView, not
      // from the group, so they are found wherever they sit beneath the root.
      id = R.id.group_filter;
      RadioGroup filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      id = R.id.layout_filter_area;
      LinearLayoutCompat filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.radio_all;
      RadioButton firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.radio_filter;
      RadioButton secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = R.id.radio_nearby;
      RadioButton thirdOption = ViewBindings.findChildViewById(rootView, id);
      if (thirdOption == null) {
        break missingId;
      }

      id = R.id.radio_new;
      RadioButton fourthOption = ViewBindings.findChildViewById(rootView, id);
      if (fourthOption == null) {
        break missingId;
      }

      id = R.id.tv_filter_area;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reaching this return means all seven lookups gave non-null views. The cast of the root to
      // LinearLayoutCompat is unchecked and throws ClassCastException for any other root type.
      return new ViewHomeFilterBinding((LinearLayoutCompat) rootView, filterGroup, filterLayout,
          firstOption, secondOption, thirdOption, fourthOption, titleText);
    }
    // The break lands here with id still set to the failing lookup. For example, if the third
    // button is absent, id is R.id.radio_nearby and the message ends in :id/radio_nearby.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
