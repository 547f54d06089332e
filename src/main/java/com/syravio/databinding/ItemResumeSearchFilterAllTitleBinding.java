/*
 * Binds a filter row with a title: a LinearLayoutCompat root holding a FlexboxLayout of tags, an
 * icon, an inner LinearLayoutCompat, a RangeSeekBar, a RelativeLayout header and four text views.
 * inflate builds the row from its layout and passes the new root to bind. bind resolves the
 * children by id in a fixed order and returns the binding, or throws for the first id it cannot
 * find. The binding holds only these final references, and getRoot returns the root that was
 * passed to bind.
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

import com.google.android.flexbox.FlexboxLayout;
import com.jaygoo.widget.RangeSeekBar;
import com.syravio.R;

public final class ItemResumeSearchFilterAllTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final RangeSeekBar rangeSeekBar;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView minTextView;

  @NonNull
  public final TextView maxTextView;

  @NonNull
  public final TextView valueTextView;

  /**
   * Assigns each argument to the field of the same name with no checks; bind supplies the
   * arguments in the order the parameters are declared.
   */
  public ItemResumeSearchFilterAllTitleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FlexboxLayout tagsLayout, @NonNull ImageView iconImageView,
      @NonNull LinearLayoutCompat contentLayout, @NonNull RangeSeekBar rangeSeekBar,
      @NonNull RelativeLayout headerLayout, @NonNull TextView titleTextView,
      @NonNull TextView minTextView, @NonNull TextView maxTextView, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.tagsLayout = tagsLayout;
    this.iconImageView = iconImageView;
    this.contentLayout = contentLayout;
    this.rangeSeekBar = rangeSeekBar;
    this.headerLayout = headerLayout;
    this.titleTextView = titleTextView;
    this.minTextView = minTextView;
    this.maxTextView = maxTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeSearchFilterAllTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but it is attached only by the explicit
    // addView when attachToParent is true; bind always receives the inflated root.
    View root = inflater.inflate(R.layout.item_resume_search_filter_all_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeSearchFilterAllTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A missing view jumps past the return with id still set to the lookup that failed. The tag
    // layout is tried first, so a row missing both it and the seek bar reports R.id.tagsLayout.
    missingId: {
      id = R.id.tagsLayout;
      FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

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
      // As with any generic lookup here, a view with this id but of another class throws
      // ClassCastException at this assignment instead of the missing-view error.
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
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.maxTextView;
      TextView minTextView = ViewBindings.findChildViewById(rootView, id);
      if (minTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView maxTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxTextView == null) {
        break missingId;
      }

      id = R.id.unitTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // The root cast follows every lookup, so a root of another type fails with
      // ClassCastException only once all nine children are found.
      return new ItemResumeSearchFilterAllTitleBinding((LinearLayoutCompat) rootView, tagsLayout,
          iconImageView, contentLayout, rangeSeekBar, headerLayout, titleTextView, minTextView,
          maxTextView, valueTextView);
    }
    // getResourceName gives the full resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
