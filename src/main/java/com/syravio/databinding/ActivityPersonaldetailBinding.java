/*
 * Holds direct references to the views of the activity_personaldetail layout, so callers can skip
 * repeated id lookups. Either inflate overload inflates that layout and passes the new root to
 * bind. bind looks up each required id under the root in a fixed order and, once all are found,
 * builds the binding through the constructor. The first view that is absent ends the lookups and
 * is named by its resource name in a NullPointerException. The view under include_top is wrapped
 * in its own ViewPersonDetailTopBinding instead of being kept as a plain view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.syravio.R;

public final class ActivityPersonaldetailBinding implements ViewBinding {
  /**
   * The layout's root, which getRoot returns; bind fills it by casting the view it was given to
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  /**
   * Nested binding for the view found under include_top, so that layout's children are reached
   * through this object rather than through a raw View.
   */
  @NonNull
  public final ViewPersonDetailTopBinding personDetailTop;

  @NonNull
  public final RecyclerView contactRecycler;

  @NonNull
  public final ConstraintLayout mentheadView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvDetail1;

  @NonNull
  public final TextView tvDetail2;

  @NonNull
  public final TextView tvDetail3;

  @NonNull
  public final TextView tvDetail4;

  /**
   * Filled from the view with id tv_no_data; check the id in bind, not the field name, before
   * relying on what this view shows.
   */
  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final View viewHorizontal1;

  @NonNull
  public final View viewHorizontal2;

  public ActivityPersonaldetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull View bottomLine, @NonNull ConstraintLayout bottomView,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ViewPersonDetailTopBinding personDetailTop,
      @NonNull RecyclerView contactRecycler, @NonNull ConstraintLayout mentheadView,
      @NonNull TextView tvTitle, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvDetail1,
      @NonNull TextView tvDetail2, @NonNull TextView tvDetail3, @NonNull TextView tvDetail4,
      @NonNull AppCompatTextView tvName, @NonNull View viewHorizontal1,
      @NonNull View viewHorizontal2) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomLine = bottomLine;
    this.bottomView = bottomView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.personDetailTop = personDetailTop;
    this.contactRecycler = contactRecycler;
    this.mentheadView = mentheadView;
    this.tvTitle = tvTitle;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvDetail1 = tvDetail1;
    this.tvDetail2 = tvDetail2;
    this.tvDetail3 = tvDetail3;
    this.tvDetail4 = tvDetail4;
    this.tvName = tvName;
    this.viewHorizontal1 = viewHorizontal1;
    this.viewHorizontal2 = viewHorizontal2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Narrows ViewBinding's View return type to CoordinatorLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityPersonaldetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonaldetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters generated by that container;
    // false stops the inflater from attaching it, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_personaldetail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonaldetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Labeled block: each failed lookup breaks out, skipping the constructor and leaving id set to
    // the view that was not found. Lookups run in the order written, so when several views are
    // missing only the first one is reported.
    missingId: {
      id = R.id.app_bar_layout;
      // Searches the root's descendants for the id. The generic result is cast at this assignment,
      // so a view of another class under the same id throws ClassCastException instead of the
      // missing-view error.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bg_toolbar;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cl_menu;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.ig_back;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ig_menu;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.include_top;
      View personDetailTopView = ViewBindings.findChildViewById(rootView, id);
      if (personDetailTopView == null) {
        break missingId;
      }
      // Found as a plain View and only then wrapped; any failure inside
      // ViewPersonDetailTopBinding.bind comes out of that call, not out of the missing-view path
      // here.
      ViewPersonDetailTopBinding binditop = ViewPersonDetailTopBinding.bind(personDetailTopView);

      id = R.id.recycler_view;
      RecyclerView contactRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contactRecycler == null) {
        break missingId;
      }

      id = R.id.rela_title;
      ConstraintLayout mentheadView = ViewBindings.findChildViewById(rootView, id);
      if (mentheadView == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_dynamic;
      TextView tvDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail1 == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_num;
      TextView tvDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail2 == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvDetail3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail3 == null) {
        break missingId;
      }

      id = R.id.tv_job_num;
      TextView tvDetail4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail4 == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_dynamic;
      View viewHorizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontal1 == null) {
        break missingId;
      }

      id = R.id.view_job;
      View viewHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontal2 == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root that is not a
      // CoordinatorLayout fails here with ClassCastException.
      return new ActivityPersonaldetailBinding((CoordinatorLayout) rootView, appBar, bottomLine,
          bottomView, iv1, iv2, binditop, contactRecycler, mentheadView, tvTitle, toolbar,
          toolbarLayout, tvDetail1, tvDetail2, tvDetail3, tvDetail4, tvName, viewHorizontal1,
          viewHorizontal2);
    }
    // getResourceName turns id into a full name of the form package:id/entry, e.g. one ending in
    // id/app_bar_layout when the very first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
