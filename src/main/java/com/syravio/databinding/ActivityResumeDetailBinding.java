/*
 * Exposes the views of the activity_resume_detail layout as typed final fields, so callers reach
 * them without repeated lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind looks up each required child by id in a fixed order, casts the root to
 * PageSwipeLayout and passes everything to the constructor. The first child that cannot be found
 * stops the lookups and raises a NullPointerException naming that id, so a binding returned by
 * bind has every field set.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.CircleImageView;
import com.syravio.widget.PageSwipeLayout;
import com.syravio.widget.shadow.ShadowLayout;
import com.syravio.widget.spinkit.SpinKitView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityResumeDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind stores this same object in swipeLayout as well.
   */
  @NonNull
  public final PageSwipeLayout rootView;

  @NonNull
  public final AppCompatImageView imageBack;

  /**
   * Holds the view with id iv_collect; imageEdit holds iv_report, and the iv_share view goes to
   * imageMore.
   */
  @NonNull
  public final AppCompatImageView imageShare;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final AppCompatImageView imageEdit;

  @NonNull
  public final AppCompatImageView imageMore;

  @NonNull
  public final LinearLayoutCompat layoutContainer;

  @NonNull
  public final SpinKitView loadingView;

  /**
   * Holds the view with id navigation_layout.
   */
  @NonNull
  public final ShadowLayout shadowCard;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Space spacer;

  /**
   * bind fills this by casting the root, not by an id lookup, so bindings made by bind hold the
   * same object here and in rootView.
   */
  @NonNull
  public final PageSwipeLayout swipeLayout;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * A plain TextView, bound to tv_contact_name; the other three text fields are AppCompatTextView
   * and hold tv_chat, tv_online_status and tv_send_invite in declaration order.
   */
  @NonNull
  public final TextView textName;

  @NonNull
  public final AppCompatTextView textLabel;

  @NonNull
  public final AppCompatTextView textValue;

  /**
   * Holds view_click_head, and dividerBottom holds view_online_red; both are typed only as View,
   * so any widget with those ids binds.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Found while still a stub; ViewStub.inflate removes the stub from the hierarchy, after which
   * this field still points at the detached stub rather than at the inflated view.
   */
  @NonNull
  public final ViewStub stubPlaceholder;

  /**
   * Only stores references and checks nothing; bind is the path that guarantees none is null.
   */
  public ActivityResumeDetailBinding(@NonNull PageSwipeLayout rootView,
      @NonNull AppCompatImageView imageBack, @NonNull AppCompatImageView imageShare,
      @NonNull CircleImageView avatarImage, @NonNull AppCompatImageView imageEdit,
      @NonNull AppCompatImageView imageMore, @NonNull LinearLayoutCompat layoutContainer,
      @NonNull SpinKitView loadingView, @NonNull ShadowLayout shadowCard,
      @NonNull RecyclerView recyclerList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull Space spacer, @NonNull PageSwipeLayout swipeLayout,
      @NonNull AppCompatTextView textTitle, @NonNull TextView textName,
      @NonNull AppCompatTextView textLabel, @NonNull AppCompatTextView textValue,
      @NonNull View dividerTop, @NonNull View dividerBottom,
      @NonNull ViewStub stubPlaceholder) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageShare = imageShare;
    this.avatarImage = avatarImage;
    this.imageEdit = imageEdit;
    this.imageMore = imageMore;
    this.layoutContainer = layoutContainer;
    this.loadingView = loadingView;
    this.shadowCard = shadowCard;
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
    this.spacer = spacer;
    this.swipeLayout = swipeLayout;
    this.textTitle = textTitle;
    this.textName = textName;
    this.textLabel = textLabel;
    this.textValue = textValue;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.stubPlaceholder = stubPlaceholder;
  }

  /**
   * Narrows the ViewBinding return type to PageSwipeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public PageSwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResumeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResumeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given. The parent then only supplies
    // layout params, and inflate returns the layout root itself instead of the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.activity_resume_detail, parent, false);
    // A true flag requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResumeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw with id still set to the id that failed. Success returns from inside the block, so the
    // throw runs only on failure.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches the children of rootView, never rootView itself, and returns
      // null when rootView is not a ViewGroup. A found view of a different class fails the
      // assignment with ClassCastException instead of null.
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      AppCompatImageView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.iv_contact_head;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_report;
      AppCompatImageView imageEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageEdit == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView imageMore = ViewBindings.findChildViewById(rootView, id);
      if (imageMore == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayoutCompat layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.load_view;
      SpinKitView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.navigation_layout;
      ShadowLayout shadowCard = ViewBindings.findChildViewById(rootView, id);
      if (shadowCard == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.space;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // If rootView is not a PageSwipeLayout this throws ClassCastException, not the missing-view
      // error, and the lookups below never run.
      PageSwipeLayout swipeLayout = (PageSwipeLayout) rootView;

      id = R.id.tv_chat;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      AppCompatTextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.tv_send_invite;
      AppCompatTextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.view_click_head;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.view_online_red;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.view_stub_error;
      ViewStub stubPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (stubPlaceholder == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and swipeLayout receive one object.
      return new ActivityResumeDetailBinding((PageSwipeLayout) rootView, imageBack, imageShare,
          avatarImage, imageEdit, imageMore, layoutContainer, loadingView, shadowCard, recyclerList,
          refreshLayout, spacer, swipeLayout, textTitle, textName, textLabel, textValue, dividerTop,
          dividerBottom, stubPlaceholder);
    }
    // Converts the failed id to its package:type/entry name, for example ending in id/iv_back when
    // the first lookup fails; getResourceName throws Resources.NotFoundException if the id has no
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
