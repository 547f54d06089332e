/*
 * Inflates or binds a ConstraintLayout row with an ImageView iv_sel and a TextView tv_menu. bind
 * looks both up in that order and takes the content field from the root itself, not from a child
 * lookup. It either returns the binding or throws naming the first missing id.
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

public final class ItemSelectPostViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPostIcon;

  /**
   * Refers to the same object as rootView, since bind assigns both from the one cast root.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvPostTitle;

  public ItemSelectPostViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPostIcon, @NonNull ConstraintLayout clContent,
      @NonNull TextView tvPostTitle) {
    this.rootView = rootView;
    this.ivPostIcon = ivPostIcon;
    this.clContent = clContent;
    this.tvPostTitle = tvPostTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPostViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent without being attached. The addView below attaches
    // it only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_post_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPostViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_sel;
      ImageView ivPostIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPostIcon == null) {
        break missingId;
      }

      // The root is cast here, after iv_sel is found, so a root of another type throws
      // ClassCastException before tv_menu is checked.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.tv_menu;
      TextView tvPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTitle == null) {
        break missingId;
      }

      return new ItemSelectPostViewBinding((ConstraintLayout) rootView, ivPostIcon, clContent,
          tvPostTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
