/*
 * Binds an inflated dialog layout rooted in a ConstraintLayout to a RecyclerView and a plain View
 * found under R.id.view. bind finds both by id, then returns a binding over the given root.
 */
package com.syravio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class DialogAiSearchKeyRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed only as View, so any view class under R.id.view is accepted without a cast failure.
   */
  @NonNull
  public final View footerView;

  public DialogAiSearchKeyRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull View footerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiSearchKeyRecommendBinding bind(@NonNull View rootView) {
    int id;
    // recycler_view is looked up before view; whichever is missing first is the id named in the
    // exception below.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The root cast happens last, after both lookups.
      return new DialogAiSearchKeyRecommendBinding((ConstraintLayout) rootView, recyclerView,
          footerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
