/*
 * Binds the activity_job_type layout: two RecyclerViews, two plain View instances and an included
 * toolbar wrapped in its own MainToolbarBinding. inflate builds the tree and calls bind. bind
 * checks each id in order, binds the include before the later lookups, and throws
 * NullPointerException naming the first missing id.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ActivityJobTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the layout included under include_toolbar; its child views are reached
   * through it rather than through this class.
   */
  @NonNull
  public final MainToolbarBinding toolbarBinding;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  public ActivityJobTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainToolbarBinding toolbarBinding, @NonNull View dividerTop,
      @NonNull View dividerBottom, @NonNull RecyclerView firstList,
      @NonNull RecyclerView secondList) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.firstList = firstList;
    this.secondList = secondList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout params fit parent; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_job_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_toolbar;
      // Looked up as a plain View because only the included layout's own binding knows its type.
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // Runs before the divider and list lookups, so any exception from the nested bind propagates
      // from here ahead of a missing id below.
      MainToolbarBinding binding_toolbarBinding = MainToolbarBinding.bind(toolbarBinding);

      id = R.id.line;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.line_vertical;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.recycler_view_content;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ActivityJobTypeBinding((ConstraintLayout) rootView, binding_toolbarBinding,
          dividerTop, dividerBottom, firstList, secondList);
    }
    // id still holds the lookup that failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
