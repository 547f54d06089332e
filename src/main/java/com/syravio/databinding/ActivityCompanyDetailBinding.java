/*
 * Binds the views of the activity_company_detail layout, whose root is a CoordinatorLayout, to
 * typed final fields, including app bar pieces, barriers, images, text views, a list inside a
 * refresh layout and a texture surface. inflate inflates the layout and passes its root to bind.
 * bind finds each child by id in a fixed order and feeds them all to the constructor. The first
 * child that cannot be found ends the binding with a NullPointerException naming its id. Callers
 * then reach the views through the fields and show the hierarchy through getRoot.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.syravio.widget.CircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.syravio.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Keeps references only; all views belong to the inflated hierarchy returned by getRoot.
 */
public final class ActivityCompanyDetailBinding implements ViewBinding {
  /**
   * The layout root, cast to CoordinatorLayout in bind.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * The AppBarLayout found under app_bar_layout.
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * The Barrier found under barrier_head; the three barrier fields map to barrier_head,
   * barrier_head_button and barrier_head_top in that order.
   */
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final Barrier middleBarrier;

  @NonNull
  public final Barrier bottomBarrier;

  /**
   * A plain View found under bg_toolbar, typed only as View, so callers get no widget-specific
   * methods through it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView backImage;

  /**
   * An ImageView found under iv_bg; the field name does not match its id.
   */
  @NonNull
  public final ImageView logOutImage;

  /**
   * The custom CircleImageView found under iv_head.
   */
  @NonNull
  public final CircleImageView avatarImage;

  /**
   * Found under iv_report.
   */
  @NonNull
  public final AppCompatImageView favoriteImage;

  @NonNull
  public final AppCompatImageView shareImage;

  /**
   * A TextView found under iv_voice_open; despite the image-style id, bind looks it up as a
   * TextView, so a non-TextView there fails with ClassCastException.
   */
  @NonNull
  public final TextView nameText;

  /**
   * A LinearLayoutCompat found under ll_title.
   */
  @NonNull
  public final LinearLayoutCompat tabLayout;

  /**
   * Found under mMagicIndicator, the one camel-case id in this layout.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The SmartRefreshLayout found under refresh_layout; recyclerView is found separately under
   * recycler_view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A TextureView found under texture_view; its rendering surface is managed by whoever uses this
   * field.
   */
  @NonNull
  public final TextureView videoLayout;

  /**
   * The Toolbar found under toolbar; collapsingToolbar is the CollapsingToolbarLayout under
   * top_bar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * infoText1 through infoText5 map to tv_area, tv_area_mark, tv_name, tv_tag and tv_tag_mark,
   * while headText is tv_head.
   */
  @NonNull
  public final TextView infoText1;

  @NonNull
  public final TextView infoText2;

  @NonNull
  public final TextView headText;

  @NonNull
  public final TextView infoText3;

  @NonNull
  public final TextView infoText4;

  @NonNull
  public final TextView infoText5;

  /**
   * An AppCompatTextView found under tv_title.
   */
  @NonNull
  public final AppCompatTextView followText;

  /**
   * Plain Views found under view_bg and view_shadow respectively.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View footerDivider;

  /**
   * Assigns each argument unchecked, so only bind guarantees that none of these references is
   * null.
   */
  public ActivityCompanyDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Barrier topBarrier, @NonNull Barrier middleBarrier,
      @NonNull Barrier bottomBarrier, @NonNull View divider,
      @NonNull AppCompatImageView backImage, @NonNull ImageView logOutImage,
      @NonNull CircleImageView avatarImage, @NonNull AppCompatImageView favoriteImage,
      @NonNull AppCompatImageView shareImage, @NonNull TextView nameText,
      @NonNull LinearLayoutCompat tabLayout, @NonNull MagicIndicator magicIndicator,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextureView videoLayout, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView infoText1,
      @NonNull TextView infoText2, @NonNull TextView headText, @NonNull TextView infoText3,
      @NonNull TextView infoText4, @NonNull TextView infoText5,
      @NonNull AppCompatTextView followText, @NonNull View bottomDivider,
      @NonNull View footerDivider) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.topBarrier = topBarrier;
    this.middleBarrier = middleBarrier;
    this.bottomBarrier = bottomBarrier;
    this.divider = divider;
    this.backImage = backImage;
    this.logOutImage = logOutImage;
    this.avatarImage = avatarImage;
    this.favoriteImage = favoriteImage;
    this.shareImage = shareImage;
    this.nameText = nameText;
    this.tabLayout = tabLayout;
    this.magicIndicator = magicIndicator;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.videoLayout = videoLayout;
    this.toolbar = toolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.headText = headText;
    this.infoText3 = infoText3;
    this.infoText4 = infoText4;
    this.infoText5 = infoText5;
    this.followText = followText;
    this.bottomDivider = bottomDivider;
    this.footerDivider = footerDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root and not the
    // parent, which bind needs in order to cast it.
    View root = inflater.inflate(R.layout.activity_company_detail, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so a failed lookup throws after the view has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break from inside this block skips the return and lands on the error path, with id naming
    // the failed lookup.
    missingId: {
      // The lookups run in this order, so when several views are missing, only the first one
      // reached here is reported.
      id = R.id.app_bar_layout;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.app_bar_layout);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.barrier_head;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, R.id.barrier_head);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.barrier_head_button;
      Barrier middleBarrier = ViewBindings.findChildViewById(rootView, R.id.barrier_head_button);
      if (middleBarrier == null) {
        break missingId;
      }

      id = R.id.barrier_head_top;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, R.id.barrier_head_top);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.bg_toolbar;
      // A missing bg_toolbar is reported the same way as any typed widget, even though it is bound
      // only as a plain View.
      View divider = ViewBindings.findChildViewById(rootView, R.id.bg_toolbar);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView logOutImage = ViewBindings.findChildViewById(rootView, R.id.iv_bg);
      if (logOutImage == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, R.id.iv_head);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_report;
      AppCompatImageView favoriteImage = ViewBindings.findChildViewById(rootView, R.id.iv_report);
      if (favoriteImage == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView shareImage = ViewBindings.findChildViewById(rootView, R.id.iv_share);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.iv_voice_open;
      TextView nameText = ViewBindings.findChildViewById(rootView, R.id.iv_voice_open);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayoutCompat tabLayout = ViewBindings.findChildViewById(rootView, R.id.ll_title);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.mMagicIndicator;
      // Like every lookup, the generic return is cast on assignment, so a wrong widget type under
      // this id raises ClassCastException instead of the missing-view error.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, R.id.mMagicIndicator);
      if (magicIndicator == null) {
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

      id = R.id.texture_view;
      TextureView videoLayout = ViewBindings.findChildViewById(rootView, R.id.texture_view);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, R.id.top_bar);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView infoText1 = ViewBindings.findChildViewById(rootView, R.id.tv_area);
      if (infoText1 == null) {
        break missingId;
      }

      id = R.id.tv_area_mark;
      TextView infoText2 = ViewBindings.findChildViewById(rootView, R.id.tv_area_mark);
      if (infoText2 == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView headText = ViewBindings.findChildViewById(rootView, R.id.tv_head);
      if (headText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView infoText3 = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (infoText3 == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView infoText4 = ViewBindings.findChildViewById(rootView, R.id.tv_tag);
      if (infoText4 == null) {
        break missingId;
      }

      id = R.id.tv_tag_mark;
      TextView infoText5 = ViewBindings.findChildViewById(rootView, R.id.tv_tag_mark);
      if (infoText5 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView followText = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (followText == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View bottomDivider = ViewBindings.findChildViewById(rootView, R.id.view_bg);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View footerDivider = ViewBindings.findChildViewById(rootView, R.id.view_shadow);
      if (footerDivider == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast throws ClassCastException if the root is
      // not a CoordinatorLayout.
      return new ActivityCompanyDetailBinding((CoordinatorLayout) rootView, appbar, topBarrier,
          middleBarrier, bottomBarrier, divider, backImage, logOutImage, avatarImage,
          favoriteImage, shareImage, nameText, tabLayout, magicIndicator, recyclerView,
          refreshLayout, videoLayout, toolbar, collapsingToolbar, infoText1, infoText2, headText,
          infoText3, infoText4, infoText5, followText, bottomDivider, footerDivider);
    }
    // For example, if view_shadow is the only missing view, every earlier lookup passes, id equals
    // R.id.view_shadow, and the name comes back in the form package:id/view_shadow.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown with the resource name appended, so the message identifies
    // the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
