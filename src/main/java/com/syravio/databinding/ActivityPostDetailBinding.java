/*
 * Wraps the activity_post_detail layout, whose root is a JobPageSwipeLayout, in a binding of final
 * view references. inflate inflates the layout and passes the root to bind. bind looks up each
 * required id in order, casts the root partway through, and then either builds the binding or
 * throws a NullPointerException that names the first absent id. The root is stored twice, as
 * rootView and as v, so both fields refer to one object. The ViewStub under view_stub_error is
 * kept as a stub; this class never inflates it.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.CircleImageView;
import com.syravio.widget.JobPageSwipeLayout;
import com.syravio.widget.shadow.ShadowLayout;
import com.syravio.widget.spinkit.SpinKitView;
import com.syravio.widget.xdanmuku.DanmuContainerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPostDetailBinding implements ViewBinding {
  /**
   * Same object as v; getRoot returns this field.
   */
  @NonNull
  public final JobPageSwipeLayout rootView;

  @NonNull
  public final DanmuContainerView danmaContainer;

  /**
   * A ConstraintLayout Group from group_personal; it draws nothing and drives the visibility of
   * the views it references.
   */
  @NonNull
  public final Group detailGroup;

  /**
   * Filled from ic_drift_bottle_refresh, while iv_back fills ivImage1 below; go by the ids in
   * bind, not by these names.
   */
  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final AppCompatImageView ivImage1;

  @NonNull
  public final AppCompatImageView ivImage2;

  /**
   * A CircleImageView from iv_contact_head.
   */
  @NonNull
  public final CircleImageView ivTitleAvatar;

  @NonNull
  public final AppCompatImageView ivTitleClose;

  @NonNull
  public final AppCompatImageView ivTitleMore;

  /**
   * A TextView, filled from iv_voice_open.
   */
  @NonNull
  public final TextView tvTitleLikes;

  @NonNull
  public final LinearLayoutCompat llBottomComments;

  @NonNull
  public final LinearLayoutCompat llBottomLikes;

  /**
   * A FrameLayout found under ll_title_only, unlike the two LinearLayoutCompat fields before it.
   */
  @NonNull
  public final FrameLayout mContentLayout;

  @NonNull
  public final SpinKitView mLoadingView;

  /**
   * A ShadowLayout from navigation_layout.
   */
  @NonNull
  public final ShadowLayout mentheadView;

  @NonNull
  public final RecyclerView rvComments;

  /**
   * The SmartRefreshLayout under refresh_layout. The comments RecyclerView is looked up on its
   * own, not through this view.
   */
  @NonNull
  public final SmartRefreshLayout srlReview;

  /**
   * The Space under id space, which takes room in the layout but draws nothing.
   */
  @NonNull
  public final Space titleView;

  /**
   * Not looked up: bind sets it to the root itself, so it always equals rootView.
   */
  @NonNull
  public final JobPageSwipeLayout v;

  /**
   * Filled from tv_chat. The viewTitle fields that follow map to the tv_ ids in the order shown in
   * bind.
   */
  @NonNull
  public final TextView viewMenthead;

  @NonNull
  public final TextView viewTitle;

  @NonNull
  public final TextView viewTitleContent;

  @NonNull
  public final TextView viewTitleContent2;

  @NonNull
  public final AppCompatTextView viewTitleFensi;

  @NonNull
  public final TextView viewTitleFollow;

  @NonNull
  public final TextView viewTitleFollow2;

  @NonNull
  public final TextView viewTitleFrom;

  @NonNull
  public final TextView viewTitleLikes;

  @NonNull
  public final AppCompatTextView viewTitleName;

  @NonNull
  public final AppCompatTextView viewTitleYigong;

  @NonNull
  public final TextView viewTitleZiding;

  @NonNull
  public final TextView viewTitleZiti;

  /**
   * viewTitleline1 and viewTitleline2 are plain Views from view_click_head and view_online_red.
   */
  @NonNull
  public final View viewTitleline1;

  @NonNull
  public final View viewTitleline2;

  /**
   * The ViewStub under view_stub_error. A ViewStub replaces itself in its parent when inflated, so
   * this reference stays the stub, not the inflated layout.
   */
  @NonNull
  public final ViewStub vsQa;

  /**
   * Copies references without checking them, so a caller other than bind must supply all 35
   * arguments itself, including the root twice.
   */
  public ActivityPostDetailBinding(@NonNull JobPageSwipeLayout rootView,
      @NonNull DanmuContainerView danmaContainer, @NonNull Group detailGroup,
      @NonNull AppCompatImageButton ivBack, @NonNull AppCompatImageView ivImage1,
      @NonNull AppCompatImageView ivImage2, @NonNull CircleImageView ivTitleAvatar,
      @NonNull AppCompatImageView ivTitleClose, @NonNull AppCompatImageView ivTitleMore,
      @NonNull TextView tvTitleLikes, @NonNull LinearLayoutCompat llBottomComments,
      @NonNull LinearLayoutCompat llBottomLikes, @NonNull FrameLayout mContentLayout,
      @NonNull SpinKitView mLoadingView, @NonNull ShadowLayout mentheadView,
      @NonNull RecyclerView rvComments, @NonNull SmartRefreshLayout srlReview,
      @NonNull Space titleView, @NonNull JobPageSwipeLayout v,
      @NonNull TextView viewMenthead, @NonNull TextView viewTitle,
      @NonNull TextView viewTitleContent, @NonNull TextView viewTitleContent2,
      @NonNull AppCompatTextView viewTitleFensi, @NonNull TextView viewTitleFollow,
      @NonNull TextView viewTitleFollow2, @NonNull TextView viewTitleFrom,
      @NonNull TextView viewTitleLikes, @NonNull AppCompatTextView viewTitleName,
      @NonNull AppCompatTextView viewTitleYigong, @NonNull TextView viewTitleZiding,
      @NonNull TextView viewTitleZiti, @NonNull View viewTitleline1,
      @NonNull View viewTitleline2, @NonNull ViewStub vsQa) {
    this.rootView = rootView;
    this.danmaContainer = danmaContainer;
    this.detailGroup = detailGroup;
    this.ivBack = ivBack;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivTitleAvatar = ivTitleAvatar;
    this.ivTitleClose = ivTitleClose;
    this.ivTitleMore = ivTitleMore;
    this.tvTitleLikes = tvTitleLikes;
    this.llBottomComments = llBottomComments;
    this.llBottomLikes = llBottomLikes;
    this.mContentLayout = mContentLayout;
    this.mLoadingView = mLoadingView;
    this.mentheadView = mentheadView;
    this.rvComments = rvComments;
    this.srlReview = srlReview;
    this.titleView = titleView;
    this.v = v;
    this.viewMenthead = viewMenthead;
    this.viewTitle = viewTitle;
    this.viewTitleContent = viewTitleContent;
    this.viewTitleContent2 = viewTitleContent2;
    this.viewTitleFensi = viewTitleFensi;
    this.viewTitleFollow = viewTitleFollow;
    this.viewTitleFollow2 = viewTitleFollow2;
    this.viewTitleFrom = viewTitleFrom;
    this.viewTitleLikes = viewTitleLikes;
    this.viewTitleName = viewTitleName;
    this.viewTitleYigong = viewTitleYigong;
    this.viewTitleZiding = viewTitleZiding;
    this.viewTitleZiti = viewTitleZiti;
    this.viewTitleline1 = viewTitleline1;
    this.viewTitleline2 = viewTitleline2;
    this.vsQa = vsQa;
  }

  @Override
  @NonNull
  public JobPageSwipeLayout getRoot() {
    // Returns the root typed as JobPageSwipeLayout, narrowing ViewBinding's View return type.
    return rootView;
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root comes back detached, with no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root; parent only supplies its layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_post_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that was not found.
    // With several views missing, only the first in this order is reported.
    missingId: {
      id = R.id.danmu_view;
      // The generic lookup casts at this assignment, so a view of another class under danmu_view
      // would throw ClassCastException instead of the missing-view error.
      DanmuContainerView danmaContainer = ViewBindings.findChildViewById(rootView, id);
      if (danmaContainer == null) {
        break missingId;
      }

      id = R.id.group_personal;
      Group detailGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailGroup == null) {
        break missingId;
      }

      id = R.id.ic_drift_bottle_refresh;
      AppCompatImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      AppCompatImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.iv_contact_head;
      CircleImageView ivTitleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleAvatar == null) {
        break missingId;
      }

      id = R.id.iv_report;
      AppCompatImageView ivTitleClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleClose == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleMore == null) {
        break missingId;
      }

      id = R.id.iv_voice_open;
      TextView tvTitleLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLikes == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayoutCompat llBottomComments = ViewBindings.findChildViewById(rootView, id);
      if (llBottomComments == null) {
        break missingId;
      }

      id = R.id.ll_title_money;
      LinearLayoutCompat llBottomLikes = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLikes == null) {
        break missingId;
      }

      id = R.id.ll_title_only;
      FrameLayout mContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mContentLayout == null) {
        break missingId;
      }

      id = R.id.load_view;
      SpinKitView mLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (mLoadingView == null) {
        break missingId;
      }

      id = R.id.navigation_layout;
      ShadowLayout mentheadView = ViewBindings.findChildViewById(rootView, id);
      if (mentheadView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout srlReview = ViewBindings.findChildViewById(rootView, id);
      if (srlReview == null) {
        break missingId;
      }

      id = R.id.space;
      Space titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups, so a root of another class throws
      // ClassCastException before tv_chat and the later ids are checked. The same object is then
      // passed as both rootView and v.
      JobPageSwipeLayout v = (JobPageSwipeLayout) rootView;

      id = R.id.tv_chat;
      TextView viewMenthead = ViewBindings.findChildViewById(rootView, id);
      if (viewMenthead == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView viewTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleContent == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView viewTitleContent2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleContent2 == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      AppCompatTextView viewTitleFensi = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleFensi == null) {
        break missingId;
      }

      id = R.id.tv_opt;
      TextView viewTitleFollow = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleFollow == null) {
        break missingId;
      }

      id = R.id.tv_push;
      TextView viewTitleFollow2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleFollow2 == null) {
        break missingId;
      }

      id = R.id.tv_send_resume;
      TextView viewTitleFrom = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleFrom == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView viewTitleLikes = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleLikes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView viewTitleName = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleName == null) {
        break missingId;
      }

      id = R.id.tv_title_company;
      AppCompatTextView viewTitleYigong = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleYigong == null) {
        break missingId;
      }

      id = R.id.tv_title_money;
      TextView viewTitleZiding = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleZiding == null) {
        break missingId;
      }

      id = R.id.tv_title_tag;
      TextView viewTitleZiti = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleZiti == null) {
        break missingId;
      }

      id = R.id.view_click_head;
      View viewTitleline1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleline1 == null) {
        break missingId;
      }

      id = R.id.view_online_red;
      View viewTitleline2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleline2 == null) {
        break missingId;
      }

      id = R.id.view_stub_error;
      // The stub is found only while it is still in the tree, because an inflated ViewStub removes
      // itself from its parent.
      ViewStub vsQa = ViewBindings.findChildViewById(rootView, id);
      if (vsQa == null) {
        break missingId;
      }

      // v is passed twice, filling both rootView and v with the cast root.
      return new ActivityPostDetailBinding(v, danmaContainer,
          detailGroup, ivBack, ivImage1, ivImage2, ivTitleAvatar, ivTitleClose, ivTitleMore,
          tvTitleLikes, llBottomComments, llBottomLikes, mContentLayout, mLoadingView, mentheadView,
          rvComments, srlReview, titleView, v, viewMenthead, viewTitle, viewTitleContent,
          viewTitleContent2, viewTitleFensi, viewTitleFollow, viewTitleFollow2, viewTitleFrom,
          viewTitleLikes, viewTitleName, viewTitleYigong, viewTitleZiding, viewTitleZiti,
          viewTitleline1, viewTitleline2, vsQa);
    }
    // Names the failed id as package:id/entry, e.g. one ending in id/view_stub_error if the stub
    // alone was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
