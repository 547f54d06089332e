/*
 * Holds typed references to the twenty-three child views of the activity_my_dynamic layout,
 * including app bar, toolbar, refresh and list containers and a set of text views. inflate builds
 * the tree and passes its root to bind. bind resolves every ID in a fixed order and returns a
 * binding only when all are found. Otherwise it throws a NullPointerException naming the first
 * missing ID. This class holds no other state and does not touch the views after binding them.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syravio.R;

public final class ActivityMyDynamicBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Bound from R.id.app_bar_layout, the first ID bind checks, so a layout missing it fails before
   * any other lookup.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Bound from R.id.cl_menu; the field name does not follow the ID, so match fields to IDs by the
   * order in bind.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Bound from R.id.cl_top.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Bound from R.id.ig_back and typed as ImageView.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from R.id.refresh_layout; the type comes from the SmartRefreshLayout library, and the
   * layout must use that exact class or the lookup's cast fails.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Bound from R.id.rela_title, even though the field name suggests otherwise.
   */
  @NonNull
  public final ConstraintLayout emptyLayout;

  /**
   * Bound from R.id.textview.
   */
  @NonNull
  public final TextView titleText;

  /**
   * The androidx.appcompat Toolbar, not the platform android.widget.Toolbar; the layout's view
   * must be the AppCompat class for the cast in bind to pass.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound from R.id.top_bar, separate from the R.id.toolbar view held above.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * The text views mix AppCompatTextView and TextView types; each declared type must match the
   * class the layout uses under that ID, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final AppCompatTextView textView11;

  /**
   * Bound from R.id.view_fans and typed as a plain View.
   */
  @NonNull
  public final View divider1;

  /**
   * Bound from R.id.view_friend and typed as a plain View.
   */
  @NonNull
  public final View divider2;

  /**
   * Assigns the references in the order bind passes them; reordering parameters of the same type,
   * such as the TextViews, would silently swap fields.
   */
  public ActivityMyDynamicBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView avatarImage,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ConstraintLayout emptyLayout, @NonNull TextView titleText, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull AppCompatTextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull AppCompatTextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull AppCompatTextView textView10,
      @NonNull AppCompatTextView textView11, @NonNull View divider1, @NonNull View divider2) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyLayout = emptyLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so a given parent only supplies layout params; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDynamicBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view is reported by its resource name.
    int id;
    // A failed check breaks out past the return with id still set, which lets the code after this
    // block report that ID.
    missingId: {
      id = R.id.app_bar_layout;
      // Each lookup searches the tree below rootView and casts the result to the declared type.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_menu;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ig_back;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rela_title;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // R.id.toolbar and R.id.top_bar are distinct IDs, checked in that order.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.tv_comments_unread;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_fans_unread;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_friend;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_friend_num;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_my_comments;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_my_dynamic;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_my_zan;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      AppCompatTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tv_zan_unread;
      AppCompatTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.view_fans;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.view_friend;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // Casting requires a CoordinatorLayout root; the argument order here must match the
      // constructor's parameter order.
      return new ActivityMyDynamicBinding((CoordinatorLayout) rootView, appBar, headerLayout,
          contentLayout, avatarImage, recyclerView, refreshLayout, emptyLayout, titleText, toolbar,
          collapsingToolbar, textView1, textView2, textView3, textView4, textView5, textView6,
          textView7, textView8, textView9, textView10, textView11, divider1, divider2);
    }
    // For example, a layout lacking only R.id.view_friend passes twenty-two lookups and is
    // reported as view_friend, the last ID checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
