/*
 * Binds the search_main_fragment_dynamic layout. inflate builds the tree and passes its root to
 * bind. bind looks up the indicator, childView and pager children in that order and passes them to
 * the constructor, which only stores them. The root must be a LinearLayout because bind casts it.
 * If any child is absent, bind throws a NullPointerException that names that child's id, so a
 * partly filled binding is never returned.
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
import androidx.viewpager2.widget.ViewPager2;

import com.syravio.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class SearchMainFragmentDynamicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final View childView;

  @NonNull
  public final ViewPager2 pager;

  public SearchMainFragmentDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull View childView, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.childView = childView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMainFragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching it, so the returned view is the layout root itself
    // and still gets layout params from parent when one is given. Attaching is then done by hand.
    // With attachToParent true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.search_main_fragment_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMainFragmentDynamicBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.childView;
      View childView = ViewBindings.findChildViewById(rootView, id);
      if (childView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. Any other root class fails here with
      // ClassCastException, not with the missing-view exception below.
      return new SearchMainFragmentDynamicBinding((LinearLayout) rootView, indicator, childView,
          pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
