/*
 * Wraps a layout whose root is a bare View with no children to look up. inflate creates it and
 * bind only checks it for null before storing it.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.syravio.R;

public final class ItemSearchKeyLineBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ItemSearchKeyLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchKeyLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being attached. The addView below attaches
    // it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_key_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchKeyLineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSearchKeyLineBinding(rootView);
  }
}
