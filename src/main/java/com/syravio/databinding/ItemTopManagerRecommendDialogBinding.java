/*
 * Wraps a layout whose root is a single TextView with no children to look up. inflate creates it
 * and bind casts it, so both fields of the binding refer to the same TextView.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.syravio.R;

public final class ItemTopManagerRecommendDialogBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvSearchHis;

  public ItemTopManagerRecommendDialogBinding(@NonNull TextView rootView,
      @NonNull TextView tvSearchHis) {
    this.rootView = rootView;
    this.tvSearchHis = tvSearchHis;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopManagerRecommendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but stays detached until the optional addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_top_manager_recommend_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopManagerRecommendDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    TextView tvSearchHis = (TextView) rootView;

    return new ItemTopManagerRecommendDialogBinding(tvSearchHis, tvSearchHis);
  }
}
