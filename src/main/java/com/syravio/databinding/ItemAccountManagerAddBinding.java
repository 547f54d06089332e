/*
 * Gives typed access to the two child views of the item_account_manager_add layout, whose root is
 * a ConstraintLayout. inflate builds the layout and hands it to bind. bind looks up iv_head, then
 * tv_name, and constructs the binding only when both are present; otherwise it throws a
 * NullPointerException naming the first id it lacks.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.CircleImageView;

/** This class is used to access variable in views. */
public final class ItemAccountManagerAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to iv_head. That view must be the app's CircleImageView, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CircleImageView faceImage;

  @NonNull
  public final TextView tvName;

  public ItemAccountManagerAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView faceImage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.faceImage = faceImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountManagerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout's own root for bind.
    View root = inflater.inflate(R.layout.item_account_manager_add, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountManagerAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_head;
      CircleImageView faceImage = ViewBindings.findChildViewById(rootView, id);
      if (faceImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both lookups succeed.
      return new ItemAccountManagerAddBinding((ConstraintLayout) rootView, faceImage, tvName);
    }
    // If iv_head is missing, id still equals iv_head, so the message names it even when tv_name is
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
