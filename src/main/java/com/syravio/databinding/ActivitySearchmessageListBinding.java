/*
 * Binds the activity_searchmessage_list layout: a LinearLayout root, an included toolbar wrapped
 * in MainToolbarBinding, and a RecyclerView. inflate creates the tree, optionally attaches it, and
 * passes it to bind, which finds the toolbar first and the list second. A missing ID makes bind
 * throw a NullPointerException with that resource's name.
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

public final class ActivitySearchmessageListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The binding of the included toolbar, built in bind from the found view.
   */
  @NonNull
  public final MainToolbarBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivitySearchmessageListBinding(@NonNull LinearLayout rootView,
      @NonNull MainToolbarBinding toolbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchmessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchmessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by inflate, so the layout root itself is returned for bind.
    View root = inflater.inflate(R.layout.activity_searchmessage_list, parent, false);
    // Throws on a null parent when true, since addView is then called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchmessageListBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id at the first view that is missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      MainToolbarBinding binding_toolbar = MainToolbarBinding.bind(toolbar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivitySearchmessageListBinding((LinearLayout) rootView, binding_toolbar,
          recyclerView);
    }
    // If the toolbar is found but the list is not, id is R.id.recyclerView and its name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
