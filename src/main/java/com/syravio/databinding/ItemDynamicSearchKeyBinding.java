/*
 * Binds the item_dynamic_search_key layout. inflate creates the tree, and bind finds its single
 * required TextView, tv_title, under a LinearLayoutCompat root.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ItemDynamicSearchKeyBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView keywordText;

  public ItemDynamicSearchKeyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView keywordText) {
    this.rootView = rootView;
    this.keywordText = keywordText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicSearchKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dynamic_search_key, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicSearchKeyBinding bind(@NonNull View rootView) {
    // The lookup runs before the root cast, so a missing tv_title is reported as a
    // NullPointerException even when the root type is also wrong.
    TextView keywordText = ViewBindings.findChildViewById(rootView, R.id.tv_title);
    if (keywordText == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayoutCompat throws ClassCastException here.
    return new ItemDynamicSearchKeyBinding((LinearLayoutCompat) rootView, keywordText);
  }
}
