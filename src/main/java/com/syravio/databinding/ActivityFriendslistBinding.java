/*
 * Binds activity_friendslist to two typed views under a LinearLayoutCompat root. inflate builds
 * the layout and delegates to bind. bind looks up navigation and then tv_close, and throws a
 * NullPointerException that names the first id it does not find.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ActivityFriendslistBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  /**
   * llContainer is the view with id navigation and tvNewAdd the one with id tv_close. The field
   * names do not match the ids.
   */
  public final LinearLayoutCompat llContainer;

  public final AppCompatTextView tvNewAdd;

  public ActivityFriendslistBinding(LinearLayoutCompat rootView, LinearLayoutCompat llContainer,
      AppCompatTextView tvNewAdd) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvNewAdd = tvNewAdd;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because the view is added to it here and
    // not by the inflater.
    View root = inflater.inflate(R.layout.activity_friendslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendslistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navigation;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_close;
      AppCompatTextView tvNewAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAdd == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass. A root that is not a LinearLayoutCompat
      // throws ClassCastException here.
      return new ActivityFriendslistBinding((LinearLayoutCompat) rootView, llContainer, tvNewAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
