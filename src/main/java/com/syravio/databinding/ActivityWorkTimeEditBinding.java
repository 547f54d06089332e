/*
 * Binds the activity_work_time_edit layout: a root LinearLayoutCompat with an included toolbar, a
 * RecyclerView and a submit text view. inflate builds the tree and delegates to bind, which checks
 * include_toolbar, recycler_view and tv_next in that order and wraps the include in a
 * MainToolbarBinding. bind returns a binding only when all three exist, and reports the first
 * missing one by name in a NullPointerException.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ActivityWorkTimeEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MainToolbarBinding toolbarBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView submitText;

  public ActivityWorkTimeEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MainToolbarBinding toolbarBinding, @NonNull RecyclerView recyclerView,
      @NonNull TextView submitText) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.recyclerView = recyclerView;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkTimeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkTimeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent calls addView on parent, so it must come with a non-null parent; the
    // parent is otherwise used only for layout parameters.
    View root = inflater.inflate(R.layout.activity_work_time_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkTimeEditBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.include_toolbar;
      // Located as a plain View and then wrapped by MainToolbarBinding.bind before the remaining
      // lookups run.
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      MainToolbarBinding binding_toolbarBinding = MainToolbarBinding.bind(toolbarBinding);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The view with id tv_next becomes submitText.
      id = R.id.tv_next;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      return new ActivityWorkTimeEditBinding((LinearLayoutCompat) rootView, binding_toolbarBinding,
          recyclerView, submitText);
    }
    // With the order above, a layout missing both recycler_view and tv_next reports recycler_view,
    // because the first failed lookup breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
