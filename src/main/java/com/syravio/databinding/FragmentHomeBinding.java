/*
 * Binds the fragment_home layout, a CoordinatorLayout root holding an AppBarLayout, a Banner, a
 * CollapsingToolbarLayout, two AppCompatImageView icons, an ImageView, a MagicIndicator, a
 * RelativeLayout, a plain View, a ViewPager2 and a ViewStub. inflate creates the view tree and
 * delegates to bind, which looks up eleven ids in a fixed order and only then calls the
 * constructor. The lookup order matches the constructor's parameter order, which differs from the
 * order the fields are declared in. A missing id stops the lookups and is reported by resource
 * name in a NullPointerException.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.syravio.R;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final MagicIndicator indicator;

  /**
   * Typed only as View, so any view with the top_bar_background id satisfies the lookup, and
   * widget-specific calls need a cast.
   */
  @NonNull
  public final View toolbarOverlay;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ViewStub stubView;

  /**
   * Parameters are ordered differently from the fields: topImage is the fourth parameter but is
   * declared after leftIcon, collapsingToolbar and contentLayout. leftIcon and rightIcon share a
   * type, so swapping them at a call site still compiles.
   */
  public FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Banner banner, @NonNull ImageView topImage,
      @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon,
      @NonNull MagicIndicator indicator, @NonNull RelativeLayout contentLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull View toolbarOverlay,
      @NonNull ViewPager2 viewPager, @NonNull ViewStub stubView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.leftIcon = leftIcon;
    this.collapsingToolbar = collapsingToolbar;
    this.contentLayout = contentLayout;
    this.topImage = topImage;
    this.rightIcon = rightIcon;
    this.indicator = indicator;
    this.toolbarOverlay = toolbarOverlay;
    this.viewPager = viewPager;
    this.stubView = stubView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it.
   * Otherwise the parent is used only for layout parameters.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout for the final cast.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be named in the error.
    int id;
    // Example: if only top_bar is missing, the seven lookups before it succeed and the break
    // leaves id at R.id.top_bar. top_bar_background, view_pager and view_stub_not_network are then
    // not checked.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_default;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.iv_tab_add;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.iv_tab_search;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.mMagicIndicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.rl_tab_menu;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.top_bar_background;
      View toolbarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOverlay == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This succeeds only while the stub has not been inflated, since an inflated ViewStub
      // removes itself from its parent.
      id = R.id.view_stub_not_network;
      ViewStub stubView = ViewBindings.findChildViewById(rootView, id);
      if (stubView == null) {
        break missingId;
      }

      // Arguments go in constructor order, which is also the lookup order above. Only after all
      // eleven lookups succeed is the root cast to CoordinatorLayout.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, appBarLayout, banner, topImage,
          leftIcon, rightIcon, indicator, contentLayout, collapsingToolbar, toolbarOverlay,
          viewPager, stubView);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
