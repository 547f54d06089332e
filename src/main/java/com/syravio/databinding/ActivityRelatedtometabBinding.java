/*
 * Binds the activity_relatedtometab layout, rooted at a LinearLayout, to a nested toolbar binding,
 * a divider, a TabLayout and the app's NoScrollViewPager. bind finds each by id in order and
 * throws on the first one absent. The included toolbar view is wrapped through
 * MainToolbarBinding.bind before the others are sought.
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

public final class ActivityRelatedtometabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A binding object built from the view with id include_toolbar, not a View.
   */
  @NonNull
  public final MainToolbarBinding toolbar;

  @NonNull
  public final View divider;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  public ActivityRelatedtometabBinding(@NonNull LinearLayout rootView,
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
  public static ActivityRelatedtometabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelatedtometabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_relatedtometab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelatedtometabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // A miss breaks out of this label with id at the absent child, so the code after the block
    // reports it.
    missingId: {
      id = R.id.include_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Anything MainToolbarBinding.bind throws propagates here, before the ids line, tab_layout
      // and view_pager are looked up.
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

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new ActivityRelatedtometabBinding((LinearLayout) rootView, binding_toolbar, divider,
          tabLayout, viewPager);
    }
    // For example, without view_pager the message ends in the resource name for view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
