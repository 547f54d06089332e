/*
 * Exposes the activity_resume_reg_evaluation layout: a ConstraintLayout root with an included
 * toolbar, a RecyclerView and a TextView. inflate builds the layout and defers to bind. bind finds
 * the children by id in order, wraps the toolbar view in a MainToolbarBinding, and throws a
 * NullPointerException naming the first missing id.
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

public final class ActivityResumeRegEvaluationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding over the view with id include_toolbar.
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

  public ActivityResumeRegEvaluationBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityResumeRegEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResumeRegEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root while the parent only supplies layout
    // params; attaching requires the parent to be non-null.
    View root = inflater.inflate(R.layout.activity_resume_reg_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResumeRegEvaluationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the other lookups, so a failure inside MainToolbarBinding.bind reaches the
      // caller even when recycler_view or tv_next is also missing.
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

      // The ConstraintLayout cast comes last and throws ClassCastException for a root of any other
      // type.
      return new ActivityResumeRegEvaluationBinding((ConstraintLayout) rootView, toolbarBinding,
          recyclerView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
