/*
 * Holds typed references to a ConstraintLayout row with an ImageView, a separator View and a
 * TextView. The static bind method looks each one up by ID in order. It returns a fully set
 * binding or throws a NullPointerException naming the first ID that is missing.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ItemMyResumeBanAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as a plain View, so the view under line can be any view class without causing a type
   * error.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView textView;

  /**
   * Assigns the four references directly; bind is the method that confirms each child exists
   * first.
   */
  public ItemMyResumeBanAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull View lineView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.lineView = lineView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyResumeBanAddBinding bind(@NonNull View rootView) {
    // i is kept outside the block so that the error path can read the ID of the failed lookup.
    int i;
    missingId: {
      i = R.id.iv_sel;
      ImageView imageView = ViewBindings.findChildViewById(rootView, i);
      if (imageView == null) {
        break missingId;
      }

      i = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, i);
      if (lineView == null) {
        break missingId;
      }

      i = R.id.tv_name;
      TextView textView = ViewBindings.findChildViewById(rootView, i);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ItemMyResumeBanAddBinding((ConstraintLayout) rootView, imageView, lineView, textView);
    }
    // For example, if tv_name is absent, i holds that ID and its resource name ends up in the
    // message.
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
