/*
 * Binds the views of the activity_company_no_see layout, whose root is a LinearLayoutCompat, to
 * typed final fields. These cover a search input with back and clear images, a titled navigation
 * area and a list inside a refresh layout. inflate produces the view and hands its root to bind.
 * bind resolves each child by id and either constructs the binding or throws, naming the first id
 * that is not found.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.syravio.R;

/**
 * Stores references only; every view is owned by the hierarchy under rootView.
 */
public final class ActivityCompanyNoSeeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * The EditText found under et_input.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView backImage;

  /**
   * The ImageView found under iv_del.
   */
  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final LinearLayoutCompat navTitleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A RelativeLayout found under rl_search; the field name does not follow its id.
   */
  @NonNull
  public final RelativeLayout emptyLayout;

  /**
   * The AppCompatTextView under text_title.
   */
  @NonNull
  public final AppCompatTextView messageText;

  /**
   * Found under tv_cancel, while actionText is found under tv_hint, so each field name reads the
   * reverse of its id.
   */
  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView actionText;

  /**
   * Performs no checks; bind is what ensures that every view passed here exists.
   */
  public ActivityCompanyNoSeeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText searchInput, @NonNull ImageView backImage, @NonNull ImageView clearImage,
      @NonNull LinearLayoutCompat navTitleLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout emptyLayout,
      @NonNull AppCompatTextView messageText, @NonNull TextView hintText,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.backImage = backImage;
    this.clearImage = clearImage;
    this.navTitleLayout = navTitleLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyLayout = emptyLayout;
    this.messageText = messageText;
    this.hintText = hintText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyNoSeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyNoSeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToRoot false, inflate returns the layout
    // root that bind then casts.
    View root = inflater.inflate(R.layout.activity_company_no_see, parent, false);
    // With attachToParent true, parent cannot be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached at this point, so a lookup failure throws with the view still
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyNoSeeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks out of this block to the error path, leaving id set to the view
    // that was not found.
    missingId: {
      id = R.id.et_input;
      // The generic result is cast on assignment, so a non-EditText under et_input throws
      // ClassCastException rather than reaching the error path.
      EditText searchInput = ViewBindings.findChildViewById(rootView, R.id.et_input);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView clearImage = ViewBindings.findChildViewById(rootView, R.id.iv_del);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.ll_nav_title;
      LinearLayoutCompat navTitleLayout = ViewBindings.findChildViewById(rootView, R.id.ll_nav_title);
      if (navTitleLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, R.id.rl_search);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, R.id.text_title);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView hintText = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView actionText = ViewBindings.findChildViewById(rootView, R.id.tv_hint);
      if (actionText == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast fails if the root is not a
      // LinearLayoutCompat.
      return new ActivityCompanyNoSeeBinding((LinearLayoutCompat) rootView, searchInput, backImage,
          clearImage, navTitleLayout, recyclerView, refreshLayout, emptyLayout, messageText,
          hintText, actionText);
    }
    // For example, if et_input is missing, the very first lookup breaks, and the message names
    // package:id/et_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
