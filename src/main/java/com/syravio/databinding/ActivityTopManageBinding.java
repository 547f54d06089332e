/*
 * Binds the activity_top_manage layout: a root LinearLayoutCompat containing an included toolbar
 * and a RecyclerView. inflate builds the tree and hands it to bind, which resolves both children
 * in order. bind returns a binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ActivityTopManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MainToolbarBinding toolbarBinding;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityTopManageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MainToolbarBinding toolbarBinding, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape layout parameters; attaching is done by the explicit
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_top_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopManageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.include_toolbar;
      // The include is found as a plain View and wrapped by MainToolbarBinding.bind, whose result
      // becomes toolbarBinding; that wrap happens before recycler_view is checked.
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

      return new ActivityTopManageBinding((LinearLayoutCompat) rootView, binding_toolbarBinding,
          recyclerView);
    }
    // id holds whichever of include_toolbar or recycler_view was looked up last before the break,
    // so the message names that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
