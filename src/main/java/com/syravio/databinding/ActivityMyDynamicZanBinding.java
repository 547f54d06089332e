/*
 * Binds the activity_my_dynamic_zan layout. bind finds the included toolbar, a divider, a
 * TabLayout and a NoScrollViewPager by ID, and wraps the toolbar view in a MainToolbarBinding. The
 * binding is built only when all four are present. Otherwise the first missing ID is named in a
 * NullPointerException.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.syravio.R;
import com.syravio.widget.NoScrollViewPager;

public final class ActivityMyDynamicZanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding over the view under R.id.include_toolbar; its children are reached through it.
   */
  @NonNull
  public final MainToolbarBinding toolbar;

  /**
   * Bound from R.id.line and typed as a plain View.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Found under R.id.view_pager; this class only holds the reference.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  public ActivityMyDynamicZanBinding(@NonNull LinearLayout rootView,
      @NonNull MainToolbarBinding toolbar, @NonNull View divider, @NonNull TabLayout tabLayout,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.divider = divider;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDynamicZanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDynamicZanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only gives layout params; attaching with a null parent would
    // fail at addView.
    View root = inflater.inflate(R.layout.activity_my_dynamic_zan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDynamicZanBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.include_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built as soon as its include root is found; a later missing ID still ends in the throw
      // below.
      MainToolbarBinding binding_toolbar = MainToolbarBinding.bind(toolbar);

      id = R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Expects a platform LinearLayout root, not LinearLayoutCompat, so the layout's root class
      // must match.
      return new ActivityMyDynamicZanBinding((LinearLayout) rootView, binding_toolbar, divider,
          tabLayout, viewPager);
    }
    // For example, if R.id.tab_layout is missing, id holds it here and the view pager is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
