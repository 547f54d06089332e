/*
 * Inflates and binds a FrameLayout notice row that holds a close ImageView and a TextView. inflate
 * always inflates the layout without attaching it and adds the root to parent itself only when
 * asked, then passes the root to bind. bind finds both children by ID and throws, naming the first
 * one that is missing.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ItemMessageNotifyTipsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  public ItemMessageNotifyTipsBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated against parent and attached only when attachToParent is true; the
   * result is then passed through bind, so a missing child makes this call throw.
   */
  @NonNull
  public static ItemMessageNotifyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent for layout params without attaching the view, so
    // the addView call below is the only attach.
    View root = inflater.inflate(R.layout.item_message_notify_tips, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable, but a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageNotifyTipsBinding bind(@NonNull View rootView) {
    int i;
    missingId: {
      i = R.id.iv_close;
      ImageView imageView = ViewBindings.findChildViewById(rootView, i);
      if (imageView == null) {
        break missingId;
      }

      i = R.id.tv_open;
      TextView textView = ViewBindings.findChildViewById(rootView, i);
      if (textView == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the root to be a FrameLayout.
      return new ItemMessageNotifyTipsBinding((FrameLayout) rootView, imageView, textView);
    }
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
