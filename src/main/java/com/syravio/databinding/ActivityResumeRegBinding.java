/*
 * Exposes the activity_resume_reg layout, whose ConstraintLayout root holds an included toolbar, a
 * RecyclerView and a TextView. inflate builds the layout and defers to bind. bind finds each child
 * by id in order, wraps the toolbar's view in its own MainToolbarBinding and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ActivityResumeRegBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding built from the view with id include_toolbar; the toolbar's inner views are
   * reached through it.
   */
  @NonNull
  public final MainToolbarBinding toolbarBinding;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the view with id tv_next.
   */
  @NonNull
  public final TextView textView;

  public ActivityResumeRegBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainToolbarBinding toolbarBinding, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResumeRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResumeRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root while a given parent only supplies
    // layout params; attaching then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_resume_reg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResumeRegBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Anything MainToolbarBinding.bind throws is not caught here and reaches the caller
      // directly, bypassing the missing-view message.
      MainToolbarBinding toolbarBinding = MainToolbarBinding.bind(toolbar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeded, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ActivityResumeRegBinding((ConstraintLayout) rootView, toolbarBinding, recyclerView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
