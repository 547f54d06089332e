/*
 * Inflates and binds a compact ConstraintLayout row with a CircleImageView and a TextView. inflate
 * defers attaching to parent and then calls bind. bind casts the root first and then finds both
 * children by ID, throwing with the first missing ID's resource name. The root appears twice in
 * the binding, as rootView and as contentLayout.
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

public final class ItemMyJoinGroupSubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind casts the root once and passes it for both
   * parameters.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView nameText;

  public ItemMyJoinGroupSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CircleImageView avatarImage,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyJoinGroupSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment disabled; attaching is done only by the explicit addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_join_group_sub, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyJoinGroupSubBinding bind(@NonNull View rootView) {
    // The cast runs before the labeled block, so a root of the wrong type throws
    // ClassCastException before any child lookup.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    int i;
    missingId: {
      i = R.id.rc_conversation_portrait;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, i);
      if (avatarImage == null) {
        break missingId;
      }

      i = R.id.rc_conversation_title;
      TextView nameText = ViewBindings.findChildViewById(rootView, i);
      if (nameText == null) {
        break missingId;
      }

      // Both children were found; the root is passed again as contentLayout.
      return new ItemMyJoinGroupSubBinding((ConstraintLayout) rootView, contentLayout, avatarImage,
          nameText);
    }
    // i holds whichever of the two IDs was not found, and its resource name is put into the
    // NullPointerException message.
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
