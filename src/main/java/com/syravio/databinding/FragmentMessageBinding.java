/*
 * Binds the fragment_message layout, a ConstraintLayout root with two TextViews, two
 * AppCompatTextViews, a LinearLayoutCompat, a MagicIndicator and a ViewPager2. There are two
 * inflate entry points. The one-argument form delegates with no parent and no attachment. The
 * three-argument form inflates unattached, adds the root to the parent on request and calls bind.
 * bind checks seven ids in order and builds the binding only if all are found; otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.syravio.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the view with id iv_clear, looked up as an AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final LinearLayoutCompat navTitleLayout;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final AppCompatTextView tabText;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull LinearLayoutCompat navTitleLayout,
      @NonNull MagicIndicator indicator, @NonNull TextView badgeText,
      @NonNull AppCompatTextView tabText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.navTitleLayout = navTitleLayout;
    this.indicator = indicator;
    this.badgeText = badgeText;
    this.tabText = tabText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout parameters from, so the
   * root's layout attributes from the XML are not turned into params until something adds it to a
   * parent.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be named in the error.
    int id;
    // Example: for a root that has every view except tv_feedback, four lookups succeed, the fifth
    // breaks with id at R.id.tv_feedback, and tv_group_send and view_pager are skipped.
    missingId: {
      id = R.id.id_tv_message_block;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The fully qualified R here is the same com.syravio.R class that is imported above.
      id = com.syravio.R.id.ll_nav_title;
      LinearLayoutCompat navTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (navTitleLayout == null) {
        break missingId;
      }

      id = R.id.mMagicIndicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.tv_group_send;
      AppCompatTextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The arguments follow the lookup order, and the constructor is reached only when all seven
      // views were found.
      return new FragmentMessageBinding((ConstraintLayout) rootView, titleText, subtitleText,
          navTitleLayout, indicator, badgeText, tabText, viewPager);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
