/*
 * Binds a layout whose only bound view is its LinearLayoutCompat root, produced by inflate on
 * view_post_detail_top_swipe or by bind on an existing view.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.syravio.R;

public final class ViewPostDetailTopSwipeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public ViewPostDetailTopSwipeBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostDetailTopSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_post_detail_top_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostDetailTopSwipeBinding bind(@NonNull View rootView) {
    // Needed because no child lookup touches rootView before the cast, and casting null succeeds,
    // so a null would otherwise yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewPostDetailTopSwipeBinding((LinearLayoutCompat) rootView);
  }
}
