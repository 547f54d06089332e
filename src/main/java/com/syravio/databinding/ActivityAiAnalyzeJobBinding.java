/*
 * Inflates activity_ai_analyze_job and exposes its views as typed fields. bind looks up five IDs
 * in order, wraps two included layouts in their own bindings, and reuses the ConstraintLayout root
 * as contentLayout. The first missing ID becomes a NullPointerException naming that resource. If
 * all are found, the constructor receives the views in its own parameter order, which differs from
 * the field order.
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
import com.syravio.widget.spinkit.SpinKitView;

public final class ActivityAiAnalyzeJobBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Binding for the view with ID float_complete, built through
   * ItemAiAnalyzeJobCompleteBinding.bind.
   */
  @NonNull
  public final ItemAiAnalyzeJobCompleteBinding itemComplete;

  @NonNull
  public final SpinKitView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the view found under ID tv_load_tips.
   */
  @NonNull
  public final TextView statusText;

  @NonNull
  public final MainToolbarBinding toolbar;

  public ActivityAiAnalyzeJobBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemAiAnalyzeJobCompleteBinding itemComplete, @NonNull MainToolbarBinding toolbar,
      @NonNull SpinKitView loadingView, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.itemComplete = itemComplete;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.statusText = statusText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiAnalyzeJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAnalyzeJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_analyze_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAnalyzeJobBinding bind(@NonNull View rootView) {
    // Each assignment comes before its lookup, so after a break id names the missing view.
    int id;
    missingId: {
      id = R.id.float_complete;
      View itemComplete = ViewBindings.findChildViewById(rootView, id);
      if (itemComplete == null) {
        break missingId;
      }
      // Bound before the toolbar lookup, so a failure inside this call comes before
      // include_toolbar is checked.
      ItemAiAnalyzeJobCompleteBinding binding_itemComplete = ItemAiAnalyzeJobCompleteBinding.bind(itemComplete);

      id = R.id.include_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      MainToolbarBinding binding_toolbar = MainToolbarBinding.bind(toolbar);

      id = R.id.load_view;
      SpinKitView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Cast rather than looked up; a root that is not a ConstraintLayout throws a
      // ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_load_tips;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Because the root object is passed as both rootView and contentLayout, getRoot and
      // contentLayout return the same view.
      return new ActivityAiAnalyzeJobBinding((ConstraintLayout) rootView, binding_itemComplete,
          binding_toolbar, loadingView, contentLayout, recyclerView, statusText);
    }
    // Example: without load_view in the layout, id still equals R.id.load_view, and its resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
