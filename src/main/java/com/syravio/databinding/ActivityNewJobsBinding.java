/*
 * Gives typed, final access to the root and ten required children of the activity_new_jobs layout.
 * These include two lists, a refresh container, a nested-scroll container and the project's own
 * web view and progress widgets. inflate builds the tree and passes its root to bind, which
 * resolves the ids in order and throws on the first one that is absent. Successful lookups feed a
 * single constructor call, so a binding either exists with every field set or is not created at
 * all.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.nested.scroll.layout.NestedScrollRelativeLayout;
import com.syravio.widget.SuperJYWebView;
import com.syravio.widget.WebProgress;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.syravio.R;

public final class ActivityNewJobsBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Holds the ImageView found under R.id.iv_back, which is the first id bind checks.
   */
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayoutCompat titleBar;

  /**
   * jobList and tagList are both RecyclerViews and hold the views found under recycler_view and
   * recycler_view_menu respectively. A type check cannot tell them apart, so only the ids keep
   * them from being swapped.
   */
  @NonNull
  public final RecyclerView jobList;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds the NestedScrollRelativeLayout found under R.id.rl_web.
   */
  @NonNull
  public final NestedScrollRelativeLayout scrollLayout;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Holds the text view found under R.id.tv_filter_area.
   */
  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final WebProgress progressBar;

  @NonNull
  public final SuperJYWebView webView;

  public ActivityNewJobsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView backIcon, @NonNull LinearLayoutCompat titleBar,
      @NonNull RecyclerView jobList, @NonNull RecyclerView tagList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollRelativeLayout scrollLayout,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull WebProgress progressBar, @NonNull SuperJYWebView webView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.titleBar = titleBar;
    this.jobList = jobList;
    this.tagList = tagList;
    this.refreshLayout = refreshLayout;
    this.scrollLayout = scrollLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewJobsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root comes back detached and the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation with attachToParent false lets bind run on the root in either case. A null parent
    // with attachToParent true then throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_new_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewJobsBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so a root carrying one of these ids does not satisfy the lookup.
      id = R.id.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      // This is the only id read from a constant, com.syravio.R.id.ll_nav_title. The lookup
      // succeeds only if it equals this view's id in the inflated layout.
      id = R.id.ll_nav_title;
      LinearLayoutCompat titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView jobList = ViewBindings.findChildViewById(rootView, id);
      if (jobList == null) {
        break missingId;
      }

      id = R.id.recycler_view_menu;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The assignment checks the found view's class, so a view under refresh_layout that is not a
      // SmartRefreshLayout throws ClassCastException rather than a missing-view error.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_web;
      NestedScrollRelativeLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_filter_area;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.web_progress;
      WebProgress progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      // web_view is checked last, so a missing web view is reported only once the nine earlier ids
      // have all resolved.
      SuperJYWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat, and the cast happens only after every child lookup
      // has passed.
      return new ActivityNewJobsBinding((LinearLayoutCompat) rootView, backIcon, titleBar, jobList,
          tagList, refreshLayout, scrollLayout, titleText, subtitleText, progressBar, webView);
    }
    // The message carries the full resource name, for example com.syravio:id/web_progress if only
    // the last two views were absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
