/*
 * Binds the fragment_dynamic_frag_content layout: a RelativeLayout root holding a
 * RecyclerViewAtViewPager2, a SmartRefreshLayout, an AppCompatTextView and a ViewStub. inflate
 * inflates the layout unattached, adds it to the parent if asked, and hands it to bind. bind looks
 * up the four child ids in order and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.RecyclerViewAtViewPager2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDynamicFragContentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerViewAtViewPager2 pagerRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final ViewStub stubView;

  public FragmentDynamicFragContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerViewAtViewPager2 pagerRecyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatTextView textView,
      @NonNull ViewStub stubView) {
    this.rootView = rootView;
    this.pagerRecyclerView = pagerRecyclerView;
    this.refreshLayout = refreshLayout;
    this.textView = textView;
    this.stubView = stubView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it. When
   * attachToParent is false, a parent that is given only supplies layout parameters.
   */
  @NonNull
  public static FragmentDynamicFragContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dynamic_frag_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout for the cast at the end to succeed.
   */
  @NonNull
  public static FragmentDynamicFragContentBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be named in the error.
    int id;
    // Example: when recycler_view and refresh_layout exist but tv_unread_msg does not, the break
    // leaves id at R.id.tv_unread_msg, and view_stub_not_network is never looked up.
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

      id = R.id.tv_unread_msg;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // This succeeds only before the stub is inflated, because an inflated ViewStub is removed
      // from its parent.
      id = R.id.view_stub_not_network;
      ViewStub stubView = ViewBindings.findChildViewById(rootView, id);
      if (stubView == null) {
        break missingId;
      }

      // The constructor is reached only after all four lookups return non-null.
      return new FragmentDynamicFragContentBinding((RelativeLayout) rootView, pagerRecyclerView,
          refreshLayout, textView, stubView);
    }
    // Only a break reaches this point, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
