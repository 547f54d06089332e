/*
 * Binds a layout whose root is itself the only TextView. bind checks the root for null, casts it
 * and stores it as both rootView and greetText, without looking up any children.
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

public final class ItemEditGreetBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView greetText;

  public ItemEditGreetBinding(@NonNull TextView rootView, @NonNull TextView greetText) {
    this.rootView = rootView;
    this.greetText = greetText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditGreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit_greet, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditGreetBinding bind(@NonNull View rootView) {
    // The explicit check raises a NullPointerException labelled rootView. A non-null root that is
    // not a TextView fails at the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView greetText = (TextView) rootView;

    // Both fields point to the same view, so text set on greetText is what getRoot shows.
    return new ItemEditGreetBinding(greetText, greetText);
  }
}
