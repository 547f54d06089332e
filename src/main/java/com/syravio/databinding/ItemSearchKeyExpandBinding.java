/*
 * Inflates or binds a row whose ConstraintLayout root must contain an ImageView and a TextView,
 * both found by id. inflate creates the view and hands it to bind, which fetches both children in
 * order. bind then returns a binding holding all three views, or throws naming the first missing
 * id.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ItemSearchKeyExpandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView labelText;

  public ItemSearchKeyExpandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchKeyExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params generated by parent
    // while leaving it detached. The addView below attaches it only on request, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_key_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchKeyExpandBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // iv_arrow is checked before tv_expand, so if both are missing the message names iv_arrow.
      id = R.id.iv_arrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ItemSearchKeyExpandBinding((ConstraintLayout) rootView, arrowIcon, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
