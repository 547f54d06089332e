/*
 * Gives typed, final access to the root and three required children of the
 * activity_my_resume_to_job layout, so callers avoid repeated id lookups. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up each child in a fixed order and
 * either returns a fully populated binding or throws on the first id it cannot find. The toolbar
 * field is a nested binding built from an included layout rather than a raw view.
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

public final class ActivityMyResumeToJobBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MainToolbarBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  public ActivityMyResumeToJobBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MainToolbarBinding toolbar, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyResumeToJobBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root's layout_ attributes are not turned into LayoutParams,
    // so whoever adds the root to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyResumeToJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always sees the root as a standalone tree. Attachment
    // is done by hand afterwards, and a null parent combined with attachToParent true fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_my_resume_to_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyResumeToJobBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      View toolbar;
      id = R.id.include_toolbar;
      toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The include's root is wrapped by MainToolbarBinding.bind before the later ids are checked,
      // so an exception thrown while binding the toolbar propagates ahead of any check on
      // recycler_view or tv_next.
      MainToolbarBinding binding_toolbar = MainToolbarBinding.bind(toolbar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityMyResumeToJobBinding((LinearLayoutCompat) rootView, binding_toolbar,
          recyclerView, titleText);
    }
    // getResourceName returns the full package:type/entry name, for example com.syravio:id/tv_next
    // when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
