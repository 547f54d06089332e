/*
 * Binds the fragment_home_content layout: a RelativeLayout root with a RecyclerViewAtViewPager2, a
 * SmartRefreshLayout, a Space and a ViewStub. inflate inflates it unattached, adds it to the
 * parent only on request, and hands it to bind. bind checks the four ids in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.RecyclerViewAtViewPager2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeContentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerViewAtViewPager2 pagerRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A Space draws nothing. This one is found by the sticky_attach_position id.
   */
  @NonNull
  public final Space spaceView;

  @NonNull
  public final ViewStub stubView;

  public FragmentHomeContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerViewAtViewPager2 pagerRecyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Space spaceView,
      @NonNull ViewStub stubView) {
    this.rootView = rootView;
    this.pagerRecyclerView = pagerRecyclerView;
    this.refreshLayout = refreshLayout;
    this.spaceView = spaceView;
    this.stubView = stubView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, because the constructor call casts it.
   */
  @NonNull
  public static FragmentHomeContentBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be named in the error.
    int id;
    // Example: if sticky_attach_position is absent, id holds R.id.sticky_attach_position when the
    // break runs, so the message names it and the stub is never looked up.
    missingId: {
      id = R.id.recycler_view;
      RecyclerViewAtViewPager2 pagerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pagerRecyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sticky_attach_position;
      Space spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      // Found only before the stub is inflated, since inflating removes the ViewStub from its
      // parent.
      id = R.id.view_stub_not_network;
      ViewStub stubView = ViewBindings.findChildViewById(rootView, id);
      if (stubView == null) {
        break missingId;
      }

      return new FragmentHomeContentBinding((RelativeLayout) rootView, pagerRecyclerView,
          refreshLayout, spaceView, stubView);
    }
    // Only a break reaches this point, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
