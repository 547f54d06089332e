/*
 * Binds the activity_main layout, whose root is a FrameLayout, to typed fields. These cover a
 * ShadowLayout, four ConstraintLayout containers, four image views, six text views, a
 * SyncStatusWebView and a NoScrollViewPager. inflate builds the tree and delegates to bind. bind
 * casts the root first, then resolves each remaining id in a fixed order and throws
 * NullPointerException naming the first one absent; only when all are found does it construct the
 * binding.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.webview.SyncStatusWebView;
import com.syravio.widget.NoScrollViewPager;
import com.syravio.widget.shadow.ShadowLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Not looked up by id: bind sets it to the root view itself, so contentLayout and rootView
   * always refer to the same FrameLayout.
   */
  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Bound from id navigation_layout; the view there must be a ShadowLayout.
   */
  @NonNull
  public final ShadowLayout bottomShadowLayout;

  /**
   * Bound from id rela_broadcast.
   */
  @NonNull
  public final ConstraintLayout homeTab;

  @NonNull
  public final ConstraintLayout categoryTab;

  /**
   * Bound from id rela_me.
   */
  @NonNull
  public final ConstraintLayout messageTab;

  /**
   * Bound from id rela_message.
   */
  @NonNull
  public final ConstraintLayout mineTab;

  /**
   * Bound from id sync_status_web_view; the view there must be a SyncStatusWebView, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SyncStatusWebView webView;

  @NonNull
  public final AppCompatImageView homeIcon;

  @NonNull
  public final AppCompatImageView categoryIcon;

  @NonNull
  public final AppCompatTextView homeLabel;

  @NonNull
  public final AppCompatImageView messageIcon;

  @NonNull
  public final AppCompatTextView categoryLabel;

  @NonNull
  public final AppCompatTextView messageLabel;

  @NonNull
  public final AppCompatImageView mineIcon;

  @NonNull
  public final AppCompatTextView homeBadge;

  @NonNull
  public final AppCompatTextView messageBadge;

  @NonNull
  public final AppCompatTextView mineLabel;

  /**
   * Bound from id view_pager; the view there must be a NoScrollViewPager.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Takes the root twice, as rootView and contentLayout; bind passes the same object for both.
   */
  public ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentLayout,
      @NonNull ShadowLayout bottomShadowLayout, @NonNull ConstraintLayout homeTab,
      @NonNull ConstraintLayout categoryTab, @NonNull ConstraintLayout messageTab,
      @NonNull ConstraintLayout mineTab, @NonNull SyncStatusWebView webView,
      @NonNull AppCompatImageView homeIcon, @NonNull AppCompatImageView categoryIcon,
      @NonNull AppCompatTextView homeLabel, @NonNull AppCompatImageView messageIcon,
      @NonNull AppCompatTextView categoryLabel, @NonNull AppCompatTextView messageLabel,
      @NonNull AppCompatImageView mineIcon, @NonNull AppCompatTextView homeBadge,
      @NonNull AppCompatTextView messageBadge, @NonNull AppCompatTextView mineLabel,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.bottomShadowLayout = bottomShadowLayout;
    this.homeTab = homeTab;
    this.categoryTab = categoryTab;
    this.messageTab = messageTab;
    this.mineTab = mineTab;
    this.webView = webView;
    this.homeIcon = homeIcon;
    this.categoryIcon = categoryIcon;
    this.homeLabel = homeLabel;
    this.messageIcon = messageIcon;
    this.categoryLabel = categoryLabel;
    this.messageLabel = messageLabel;
    this.mineIcon = mineIcon;
    this.homeBadge = homeBadge;
    this.messageBadge = messageBadge;
    this.mineLabel = mineLabel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached; addView below attaches only when
    // asked, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with ClassCastException if the root is not a FrameLayout, and with NullPointerException
   * if any required id is absent.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the error path knows which id failed.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another class throws ClassCastException
      // even when every id is present.
      FrameLayout contentLayout = (FrameLayout) rootView;

      // Order matters for reporting: if both navigation_layout and view_pager are missing, the
      // message names navigation_layout.
      id = R.id.navigation_layout;
      ShadowLayout bottomShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadowLayout == null) {
        break missingId;
      }

      id = R.id.rela_broadcast;
      ConstraintLayout homeTab = ViewBindings.findChildViewById(rootView, id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.rela_dynamic;
      ConstraintLayout categoryTab = ViewBindings.findChildViewById(rootView, id);
      if (categoryTab == null) {
        break missingId;
      }

      id = R.id.rela_me;
      ConstraintLayout messageTab = ViewBindings.findChildViewById(rootView, id);
      if (messageTab == null) {
        break missingId;
      }

      id = R.id.rela_message;
      ConstraintLayout mineTab = ViewBindings.findChildViewById(rootView, id);
      if (mineTab == null) {
        break missingId;
      }

      id = R.id.sync_status_web_view;
      // The declared type drives the cast of the lookup result; a non-null view of another class
      // throws ClassCastException here rather than breaking.
      SyncStatusWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.text_broadcast;
      AppCompatImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.text_dynamic;
      AppCompatImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.text_dynamic_read;
      AppCompatTextView homeLabel = ViewBindings.findChildViewById(rootView, id);
      if (homeLabel == null) {
        break missingId;
      }

      id = R.id.text_me;
      AppCompatImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.text_me_read;
      AppCompatTextView categoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
        break missingId;
      }

      id = R.id.text_me_read_dot;
      AppCompatTextView messageLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      id = R.id.text_message;
      AppCompatImageView mineIcon = ViewBindings.findChildViewById(rootView, id);
      if (mineIcon == null) {
        break missingId;
      }

      id = R.id.text_un_group;
      AppCompatTextView homeBadge = ViewBindings.findChildViewById(rootView, id);
      if (homeBadge == null) {
        break missingId;
      }

      id = R.id.text_un_read;
      AppCompatTextView messageBadge = ViewBindings.findChildViewById(rootView, id);
      if (messageBadge == null) {
        break missingId;
      }

      id = R.id.text_un_read_num;
      AppCompatTextView mineLabel = ViewBindings.findChildViewById(rootView, id);
      if (mineLabel == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This root cast repeats the one above on the same object, so it cannot fail at this point.
      return new ActivityMainBinding((FrameLayout) rootView, contentLayout, bottomShadowLayout,
          homeTab, categoryTab, messageTab, mineTab, webView, homeIcon, categoryIcon, homeLabel,
          messageIcon, categoryLabel, messageLabel, mineIcon, homeBadge, messageBadge, mineLabel,
          viewPager);
    }
    // id holds the failed lookup; getResourceName renders it as package:type/entry and throws
    // Resources.NotFoundException for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the absent view; no binding object is produced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
