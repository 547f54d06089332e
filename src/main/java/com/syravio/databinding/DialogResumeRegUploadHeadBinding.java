/*
 * Collects typed references to nineteen child views of a dialog layout rooted in a
 * ConstraintLayout: a constraint Group, an avatar image, five ImageViews, four plain Views and
 * eight TextViews. bind walks the ids in the order listed and halts with a NullPointerException
 * that names the first absent one. Only a complete set reaches the constructor, which stores each
 * view as given. getRoot returns that same root.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.CircleImageView;

public final class DialogResumeRegUploadHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing of its own; it applies visibility and elevation to the
   * views whose ids it references.
   */
  @NonNull
  public final Group headGroup;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView cameraIcon;

  /**
   * topDivider, middleDivider and bottomDivider take the ids line, line2 and line3 as plain Views,
   * so any view class is accepted for them.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView linkText;

  /**
   * Typed as plain View and bound to user_click; any class at that id passes the lookup.
   */
  @NonNull
  public final View footerDivider;

  /**
   * Nineteen views plus the root; several runs of parameters share a type, so swapping two
   * ImageViews or TextViews compiles and binds the wrong view without any error.
   */
  public DialogResumeRegUploadHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group headGroup, @NonNull CircleImageView avatarImage, @NonNull ImageView cameraIcon,
      @NonNull View topDivider, @NonNull View middleDivider, @NonNull View bottomDivider,
      @NonNull TextView nameText, @NonNull TextView phoneText, @NonNull ImageView editIcon,
      @NonNull ImageView deleteIcon, @NonNull ImageView shareIcon, @NonNull ImageView moreIcon,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView descText,
      @NonNull TextView statusText, @NonNull TextView tipText, @NonNull TextView linkText,
      @NonNull View footerDivider) {
    this.rootView = rootView;
    this.headGroup = headGroup;
    this.avatarImage = avatarImage;
    this.cameraIcon = cameraIcon;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.editIcon = editIcon;
    this.deleteIcon = deleteIcon;
    this.shareIcon = shareIcon;
    this.moreIcon = moreIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descText = descText;
    this.statusText = statusText;
    this.tipText = tipText;
    this.linkText = linkText;
    this.footerDivider = footerDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup searches the root's descendants only, returning null when the root is not a
   * ViewGroup; a null ends the block at once, so later ids are never tried.
   */
  @NonNull
  public static DialogResumeRegUploadHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.group_user;
      // The inferred cast means a view at group_user that is not a Group throws ClassCastException
      // here rather than the missing-view exception.
      Group headGroup = ViewBindings.findChildViewById(rootView, id);
      if (headGroup == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      // The result must be a CircleImageView; a plain ImageView at iv_user_head fails the cast.
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_yes;
      ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.line2;
      View middleDivider = ViewBindings.findChildViewById(rootView, id);
      if (middleDivider == null) {
        break missingId;
      }

      id = com.syravio.R.id.line3;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tv_error_1;
      // editIcon, deleteIcon, shareIcon and moreIcon take tv_error_1 to tv_error_4 and are typed
      // as ImageView, so the layout must supply image views at those ids for bind to succeed.
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.tv_error_2;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.tv_error_3;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.tv_error_4;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.tv_error_tips_1;
      // Text fields take ids by position in this sequence, so titleText is tv_error_tips_1 and
      // subtitleText is tv_error_title.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_yes_tips;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tv_yes_title;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.user_click;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // All nineteen lookups have passed here; the root cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new DialogResumeRegUploadHeadBinding((ConstraintLayout) rootView, headGroup,
          avatarImage, cameraIcon, topDivider, middleDivider, bottomDivider, nameText, phoneText,
          editIcon, deleteIcon, shareIcon, moreIcon, titleText, subtitleText, descText, statusText,
          tipText, linkText, footerDivider);
    }
    // Example: if group_user and iv_user_head exist but iv_yes does not, id holds iv_yes and the
    // message gives its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
