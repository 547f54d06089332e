/*
 * Binds the activity_system_permission layout: a LinearLayout root, an included toolbar wrapped by
 * MainToolbarBinding, and a RecyclerView. inflate creates the tree, attaches it only on request,
 * and hands it to bind, which finds the toolbar and then the list. The first missing ID makes bind
 * throw a NullPointerException naming that resource.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ActivitySystemPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MainToolbarBinding toolbar;

  @NonNull
  public final RecyclerView rvPermission;

  public ActivitySystemPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull MainToolbarBinding toolbar, @NonNull RecyclerView rvPermission) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rvPermission = rvPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself; parent only gives it layout params.
    View root = inflater.inflate(R.layout.activity_system_permission, parent, false);
    // Requires parent non-null when true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemPermissionBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id at the first view that is missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped immediately, before the list lookup.
      MainToolbarBinding binding_toolbar = MainToolbarBinding.bind(toolbar);

      id = R.id.rvPermission;
      RecyclerView rvPermission = ViewBindings.findChildViewById(rootView, id);
      if (rvPermission == null) {
        break missingId;
      }

      return new ActivitySystemPermissionBinding((LinearLayout) rootView, binding_toolbar,
          rvPermission);
    }
    // If the toolbar exists but rvPermission does not, id is R.id.rvPermission here and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
