/*
 * Wraps a tree that has already been inflated and has a LinearLayoutCompat root, exposing its one
 * required TextView, tv_name, as templateText. bind is the only way to create the object here.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ItemDynamicTemplateBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView templateText;

  public ItemDynamicTemplateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView templateText) {
    this.rootView = rootView;
    this.templateText = templateText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicTemplateBinding bind(@NonNull View rootView) {
    // The lookup runs before the root cast, so a missing tv_name is reported with a
    // NullPointerException that names its resource, even when the root type is also wrong.
    TextView templateText = ViewBindings.findChildViewById(rootView, R.id.tv_name);
    if (templateText == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemDynamicTemplateBinding((LinearLayoutCompat) rootView, templateText);
  }
}
