/*
 * Maps the activity_post_job_input_boon layout onto typed fields: under a ConstraintLayout root,
 * an ImageView, a LinearLayoutCompat, one RecyclerView, an AppCompatTextView and a TextView. The
 * inflate overloads only create the tree and hand it to bind. bind returns a binding only after
 * all five children are found by id. A missing one stops the search and raises a
 * NullPointerException carrying its resource name.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ActivityPostJobInputBoonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayoutCompat navTitleLayout;

  /**
   * Bound to recycler_view, the only list this binding holds.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final AppCompatTextView labelText;

  /**
   * Bound to the view with id tv_save.
   */
  @NonNull
  public final TextView valueText;

  public ActivityPostJobInputBoonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView, @NonNull LinearLayoutCompat navTitleLayout,
      @NonNull RecyclerView listView, @NonNull AppCompatTextView labelText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.navTitleLayout = navTitleLayout;
    this.listView = listView;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostJobInputBoonBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostJobInputBoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root rather than the parent.
    // addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_post_job_input_boon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostJobInputBoonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Five lookups run in the order iv_back, ll_nav_title, recycler_view, text_title, tv_save; the
    // first null one breaks out with id left at its value.
    missingId: {
      id = R.id.iv_back;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.ll_nav_title;
      LinearLayoutCompat navTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (navTitleLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ActivityPostJobInputBoonBinding((ConstraintLayout) rootView, iconView,
          navTitleLayout, listView, labelText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
