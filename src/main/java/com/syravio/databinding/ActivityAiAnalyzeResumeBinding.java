/*
 * Inflates activity_ai_analyze_resume and exposes its views as typed fields, with no included
 * toolbar binding. bind runs six lookups in a fixed order: iv_back, ll_nav_title, load_view,
 * recycler_view, text_title, tv_load_tips and tv_refresh, with the root cast between load_view and
 * recycler_view. The first ID not found stops the search and becomes a NullPointerException naming
 * it. The ConstraintLayout root fills both rootView and contentLayout.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.widget.spinkit.SpinKitView;

import com.syravio.R;

public final class ActivityAiAnalyzeResumeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds the view found under ID tv_load_tips.
   */
  @NonNull
  public final TextView descText;

  /**
   * Holds the view found under ID iv_back.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Holds the view found under ID tv_refresh.
   */
  @NonNull
  public final TextView infoText;

  @NonNull
  public final SpinKitView loadingView;

  @NonNull
  public final LinearLayoutCompat navTitleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the view found under ID text_title.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The parameter order differs from the field order; bind passes arguments in this order.
   */
  public ActivityAiAnalyzeResumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayoutCompat navTitleLayout,
      @NonNull SpinKitView loadingView, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView titleText,
      @NonNull TextView descText, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.descText = descText;
    this.imageView = imageView;
    this.infoText = infoText;
    this.loadingView = loadingView;
    this.navTitleLayout = navTitleLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiAnalyzeResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAnalyzeResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. With attachToParent true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_ai_analyze_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAnalyzeResumeBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the exception below can report which ID failed.
    int id;
    // Falling out of this block by break is the only way to reach the exception; completing every
    // lookup returns first.
    missingId: {
      id = R.id.iv_back;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_nav_title;
      LinearLayoutCompat navTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (navTitleLayout == null) {
        break missingId;
      }

      id = R.id.load_view;
      SpinKitView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // A cast rather than a lookup, so a root of another type throws a ClassCastException here
      // and never the missing-view exception.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_load_tips;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The root object fills both rootView and contentLayout.
      return new ActivityAiAnalyzeResumeBinding((ConstraintLayout) rootView, imageView,
          navTitleLayout, loadingView, contentLayout, recyclerView, titleText, descText, infoText);
    }
    // Example: if text_title is missing, id equals R.id.text_title here and the message ends with
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
