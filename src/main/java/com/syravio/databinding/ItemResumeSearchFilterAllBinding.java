/*
 * Binds a filter row whose root is a FrameLayout holding an icon, a RelativeLayout container and a
 * label. inflate builds the row from its layout resource and then calls bind. bind looks up the
 * three children in order and throws on the first one that is absent. The resulting object only
 * holds those references and returns the root from getRoot.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ItemResumeSearchFilterAllBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView labelTextView;

  public ItemResumeSearchFilterAllBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView iconImageView, @NonNull RelativeLayout containerLayout,
      @NonNull TextView labelTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.containerLayout = containerLayout;
    this.labelTextView = labelTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeSearchFilterAllBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and attach set to false lets the inflater build layout params for the
    // parent's type, while the add itself is left to the next step. Either way, bind runs on the
    // inflated root, not on parent.
    View root = inflater.inflate(R.layout.item_resume_search_filter_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeSearchFilterAllBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The iconImageView field is filled from R.id.filterIconImageView.
      id = R.id.filterIconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      // The root cast runs after all lookups, so a root of the wrong type surfaces as
      // ClassCastException only when all three children exist.
      return new ItemResumeSearchFilterAllBinding((FrameLayout) rootView, iconImageView,
          containerLayout, labelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
