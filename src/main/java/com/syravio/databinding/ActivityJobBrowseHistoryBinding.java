/*
 * Binds activity_job_browse_history: a ConstraintLayout root with two included layouts, a
 * RecyclerView, a SmartRefreshLayout and a text view. Each include is found as a plain View and
 * wrapped at once in its own binding, ItemDefaultBinding or MainToolbarBinding. inflate creates
 * the layout and calls bind, which checks ids in alphabetical order of id name. The first id that
 * is not found ends bind with a NullPointerException that names it.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityJobBrowseHistoryBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * A nested binding over the include_default view; the inner views of that include are reached
   * through it.
   */
  public final ItemDefaultBinding includedEmptyview;

  public final MainToolbarBinding includedLayout;

  public final RecyclerView rvCollect;

  public final SmartRefreshLayout srlRefreshLayout;

  /**
   * Found by id tv_cancel, the same id ActivityFindFriendBinding uses for its own tvTip.
   */
  public final TextView tvTip;

  public ActivityJobBrowseHistoryBinding(ConstraintLayout rootView,
      ItemDefaultBinding includedEmptyview, MainToolbarBinding includedLayout,
      RecyclerView rvCollect, SmartRefreshLayout srlRefreshLayout, TextView tvTip) {
    this.rootView = rootView;
    this.includedEmptyview = includedEmptyview;
    this.includedLayout = includedLayout;
    this.rvCollect = rvCollect;
    this.srlRefreshLayout = srlRefreshLayout;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null. Otherwise parent only supplies layout
    // params to the inflated root.
    View root = inflater.inflate(R.layout.activity_job_browse_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobBrowseHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_default;
      View includedEmptyview = ViewBindings.findChildViewById(rootView, id);
      if (includedEmptyview == null) {
        break missingId;
      }
      // This binding is created before include_toolbar is looked up, so it is built even when a
      // missing toolbar later makes bind throw.
      ItemDefaultBinding binding_includedEmptyview = ItemDefaultBinding.bind(includedEmptyview);

      id = R.id.include_toolbar;
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      MainToolbarBinding binding_includedLayout = MainToolbarBinding.bind(includedLayout);

      // recycler_view and refresh_layout are also the ids ActivityFindFriendBinding uses for
      // rvFriends and srlRefreshLayout.
      id = R.id.recycler_view;
      RecyclerView rvCollect = ViewBindings.findChildViewById(rootView, id);
      if (rvCollect == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout srlRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A root of another type throws
      // ClassCastException here.
      return new ActivityJobBrowseHistoryBinding((ConstraintLayout) rootView,
          binding_includedEmptyview, binding_includedLayout, rvCollect, srlRefreshLayout, tvTip);
    }
    // Example: if include_toolbar is absent, the first lookup and its nested binding succeed, the
    // second breaks with id = R.id.include_toolbar, and the message ends in id/include_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
