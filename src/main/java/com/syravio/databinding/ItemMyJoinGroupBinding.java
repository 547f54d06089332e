/*
 * Inflates and binds a ConstraintLayout conversation-style row with a Barrier, two TextViews, an
 * ImageView, a CircleImageView and a RelativeLayout. inflate defers attaching and then calls bind.
 * bind resolves the children by ID in a fixed order and throws, naming the first one it cannot
 * find. The root is exposed twice, as rootView and as contentLayout.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.widget.CircleImageView;

import com.syravio.R;

public final class ItemMyJoinGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView iconImage;

  /**
   * The same object as rootView: bind casts the root and passes it for both parameters, so the two
   * fields are two names for one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final RelativeLayout portraitLayout;

  @NonNull
  public final TextView subtitleText;

  /**
   * Stores all eight references as passed; bind is the method that checks each child exists before
   * calling this.
   */
  public ItemMyJoinGroupBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView nameText, @NonNull ImageView iconImage,
      @NonNull ConstraintLayout contentLayout, @NonNull CircleImageView avatarImage,
      @NonNull RelativeLayout portraitLayout, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.nameText = nameText;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.portraitLayout = portraitLayout;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyJoinGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the attach below is done once and only on request; the
    // new root then goes through bind.
    View root = inflater.inflate(R.layout.item_my_join_group, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null, even though
      // parent is marked @Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyJoinGroupBinding bind(@NonNull View rootView) {
    // i holds the most recently requested ID, which becomes the reported name when a lookup
    // returns null.
    int i;
    missingId: {
      i = R.id.barrier_end;
      // Even the Barrier helper must be present under barrier_end; a null result aborts the bind
      // like any other missing child.
      Barrier barrier = ViewBindings.findChildViewById(rootView, i);
      if (barrier == null) {
        break missingId;
      }

      i = R.id.rc_conversation_content;
      TextView nameText = ViewBindings.findChildViewById(rootView, i);
      if (nameText == null) {
        break missingId;
      }

      i = R.id.rc_conversation_expand;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, i);
      if (iconImage == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is reused, so this step never takes the missing-ID
      // path, but a non-ConstraintLayout root throws ClassCastException before the remaining
      // lookups.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      i = R.id.rc_conversation_portrait;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, i);
      if (avatarImage == null) {
        break missingId;
      }

      i = R.id.rc_conversation_portrait_rl;
      RelativeLayout portraitLayout = ViewBindings.findChildViewById(rootView, i);
      if (portraitLayout == null) {
        break missingId;
      }

      i = R.id.rc_conversation_title;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, i);
      if (subtitleText == null) {
        break missingId;
      }

      return new ItemMyJoinGroupBinding((ConstraintLayout) rootView, barrier, nameText, iconImage,
          contentLayout, avatarImage, portraitLayout, subtitleText);
    }
    // Reached only by a break; the missing ID's full resource name is put into the exception
    // message.
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
