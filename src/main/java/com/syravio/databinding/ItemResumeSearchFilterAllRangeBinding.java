/*
 * Binds a range-filter row: a LinearLayoutCompat root with an icon, a nested LinearLayoutCompat, a
 * RangeSeekBar from the jaygoo widget library, a RelativeLayout header and four text views.
 * inflate creates the row from its layout resource and hands it to bind. bind resolves each child
 * by id in declaration order and builds the binding, or throws naming the first missing id.
 * contentLayout here is a separate child found by id, not the root itself.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;
import com.syravio.R;

public final class ItemResumeSearchFilterAllRangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final RangeSeekBar rangeSeekBar;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView minTextView;

  @NonNull
  public final TextView maxTextView;

  @NonNull
  public final TextView valueTextView;

  @NonNull
  public final TextView unitTextView;

  /**
   * Keeps the arguments as given, with no checks; values that come through bind are never null.
   */
  public ItemResumeSearchFilterAllRangeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView iconImageView, @NonNull LinearLayoutCompat contentLayout,
      @NonNull RangeSeekBar rangeSeekBar, @NonNull RelativeLayout headerLayout,
      @NonNull TextView minTextView, @NonNull TextView maxTextView, @NonNull TextView valueTextView,
      @NonNull TextView unitTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.contentLayout = contentLayout;
    this.rangeSeekBar = rangeSeekBar;
    this.headerLayout = headerLayout;
    this.minTextView = minTextView;
    this.maxTextView = maxTextView;
    this.valueTextView = valueTextView;
    this.unitTextView = unitTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeSearchFilterAllRangeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false still applies the parent's layout params
    // to the root; the addView below then attaches it only when asked. In both cases bind receives
    // the new root.
    View root = inflater.inflate(R.layout.item_resume_search_filter_all_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeSearchFilterAllRangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup writes its id before searching, so a break leaves id on the failing view. For
    // example, if only unitTextView is absent, seven lookups succeed and the error names
    // R.id.unitTextView.
    missingId: {
      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rangeSeekBar;
      // findChildViewById is generic, so the assignment fixes the expected type. A view with this
      // id but of another class fails with ClassCastException here, not with the missing-view
      // error.
      RangeSeekBar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.minTextView;
      TextView minTextView = ViewBindings.findChildViewById(rootView, id);
      if (minTextView == null) {
        break missingId;
      }

      id = R.id.maxTextView;
      TextView maxTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      id = R.id.unitTextView;
      TextView unitTextView = ViewBindings.findChildViewById(rootView, id);
      if (unitTextView == null) {
        break missingId;
      }

      // The cast comes after all eight lookups, so a missing child is reported before a wrong root
      // type.
      return new ItemResumeSearchFilterAllRangeBinding((LinearLayoutCompat) rootView, iconImageView,
          contentLayout, rangeSeekBar, headerLayout, minTextView, maxTextView, valueTextView,
          unitTextView);
    }
    // Reached only through a break; the failed numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
