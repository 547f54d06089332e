/*
 * Wraps a tree that has already been inflated and has a LinearLayoutCompat root holding one
 * required text view, tv_tip. The root is exposed as both rootView and contentLayout. bind throws
 * a NullPointerException naming tv_tip if that child is absent.
 */
package com.syravio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ItemDynamicStickyTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final AppCompatTextView tipText;

  public ItemDynamicStickyTipBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat contentLayout, @NonNull AppCompatTextView tipText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicStickyTipBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root of the wrong type fails with ClassCastException before
    // tv_tip is looked up.
    LinearLayoutCompat contentLayout = (LinearLayoutCompat) rootView;

    AppCompatTextView tipText = ViewBindings.findChildViewById(rootView, R.id.tv_tip);
    if (tipText == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_tip);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The single cast root fills both rootView and contentLayout, so they are the same object.
    return new ItemDynamicStickyTipBinding(contentLayout, contentLayout, tipText);
  }
}
