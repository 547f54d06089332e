/*
 * Binds a chat item whose root is a ConstraintLayout, caching an ImageView, an ImageFilterView and
 * three TextViews. bind resolves five ids in order and aborts with the first missing id's resource
 * name. Otherwise it builds the binding through a constructor that only stores references.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ItemChatSendResumeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView avatarView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView jobText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  /**
   * Argument order puts iconView before avatarView, mirroring the bind call rather than the field
   * order; swapping two of the same-typed TextView arguments would compile yet bind the wrong
   * views.
   */
  public ItemChatSendResumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView, @NonNull ImageFilterView avatarView, @NonNull TextView jobText,
      @NonNull TextView nameText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.iconView = iconView;
    this.jobText = jobText;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSendResumeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported: with tv_see and tv_size both absent, the message
    // names tv_see.
    missingId: {
      id = R.id.iv_sel;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageFilterView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView jobText = ViewBindings.findChildViewById(rootView, id);
      if (jobText == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Casting happens only after every child is found, so a root that is not a ConstraintLayout
      // surfaces as a ClassCastException here, never as the missing-view error.
      return new ItemChatSendResumeBinding((ConstraintLayout) rootView, iconView, avatarView,
          jobText, nameText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
