/*
 * Binds the activity_resume_reg_to_job layout. inflate creates the tree, and bind collects an
 * included toolbar, a RecyclerView and a TextView, then casts the root to ConstraintLayout for the
 * constructor. Lookups run in a fixed order, and the first absent ID ends the search with a
 * NullPointerException naming that resource.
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

public final class ActivityResumeRegToJobBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the wrapper built by MainToolbarBinding.bind from the included toolbar view, not the
   * view itself.
   */
  @NonNull
  public final MainToolbarBinding toolbar;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvTitle2;

  public ActivityResumeRegToJobBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainToolbarBinding toolbar, @NonNull RecyclerView rvTags,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rvTags = rvTags;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResumeRegToJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResumeRegToJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching is done by hand below,
    // so bind always receives that root.
    View root = inflater.inflate(R.layout.activity_resume_reg_to_job, parent, false);
    // Requires a non-null parent when true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResumeRegToJobBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id at the first view that is missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapping happens before rvTags is looked up, so MainToolbarBinding.bind runs even when a
      // later view turns out to be missing.
      MainToolbarBinding binding_toolbar = MainToolbarBinding.bind(toolbar);

      // The field rvTags is filled from R.id.recyclerView, not from an ID named after it.
      id = R.id.recyclerView;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new ActivityResumeRegToJobBinding((ConstraintLayout) rootView, binding_toolbar,
          rvTags, tvTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
