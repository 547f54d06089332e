/*
 * Binds a comment item whose root is a ConstraintLayout, caching one ImageView and five TextViews.
 * bind resolves six ids in a fixed order and throws with the resource name of the first absent
 * view. Only then does it cast the root and build the binding through a constructor that just
 * stores references; getRoot returns that root.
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

public final class ItemCompanyDetailCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView replyText;

  /**
   * The five TextView parameters share a type, so order is the only guard: bind passes the
   * tv_content, tv_job, tv_name, tv_reply and tv_time views as contentText, dateText, likeText,
   * nameText and replyText.
   */
  public ItemCompanyDetailCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView, @NonNull TextView contentText, @NonNull TextView dateText,
      @NonNull TextView likeText, @NonNull TextView nameText, @NonNull TextView replyText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.dateText = dateText;
    this.iconView = iconView;
    this.likeText = likeText;
    this.nameText = nameText;
    this.replyText = replyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyDetailCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup leaves id at its value, so the code after the block can name it; for
    // example, a missing tv_reply is reported after four successful lookups.
    missingId: {
      id = R.id.iv_arrow;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      return new ItemCompanyDetailCommentBinding((ConstraintLayout) rootView, iconView, contentText,
          dateText, likeText, nameText, replyText);
    }
    // Reached only through break; throwing instead of returning null keeps bind's @NonNull result
    // true.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
