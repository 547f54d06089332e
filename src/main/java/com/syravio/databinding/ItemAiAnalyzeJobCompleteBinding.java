/*
 * Gives typed access to two TextViews below a ConstraintLayout root. Only bind is offered, so the
 * caller must supply a view that is already inflated. bind looks up tv_complete and then
 * tv_refresh, and builds the binding only if both exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

/** This class is used to access variable in views. */
public final class ItemAiAnalyzeJobCompleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * itemExample is bound to tv_complete, and itemExample2 below is bound to tv_refresh.
   */
  @NonNull
  public final TextView itemExample;

  @NonNull
  public final TextView itemExample2;

  public ItemAiAnalyzeJobCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemExample, @NonNull TextView itemExample2) {
    this.rootView = rootView;
    this.itemExample = itemExample;
    this.itemExample2 = itemExample2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiAnalyzeJobCompleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_complete;
      TextView itemExample = ViewBindings.findChildViewById(rootView, id);
      if (itemExample == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView itemExample2 = ViewBindings.findChildViewById(rootView, id);
      if (itemExample2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed. A root of another
      // class throws ClassCastException here.
      return new ItemAiAnalyzeJobCompleteBinding((ConstraintLayout) rootView, itemExample,
          itemExample2);
    }
    // id is still tv_complete if that lookup failed, so the message names tv_complete even when
    // tv_refresh is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
