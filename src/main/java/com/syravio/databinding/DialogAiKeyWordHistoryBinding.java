/*
 * Binds an inflated dialog layout rooted in a ConstraintLayout to its image view, RecyclerView and
 * text view. bind looks the three up by id under the given root and returns a binding that keeps
 * them together with the root that getRoot exposes.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class DialogAiKeyWordHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  public DialogAiKeyWordHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiKeyWordHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to the view that was missing; because the checks run
    // iv_delete, recycler_view, tv_title, only the first gap is ever reported.
    missingId: {
      id = R.id.iv_delete;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new DialogAiKeyWordHistoryBinding((ConstraintLayout) rootView, imageView, recyclerView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
