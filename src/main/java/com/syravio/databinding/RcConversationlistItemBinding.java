/*
 * Binds one conversation-list row from rc_conversationlist_item, a ConstraintLayout, to twenty-one
 * child views plus a second reference to the root itself. inflate creates the row and passes it to
 * bind. bind looks up each child by id in a fixed order, stops at the first one missing and throws
 * naming it, and otherwise builds the binding in one constructor call. The fields are named
 * independently of the ids they receive, so the lookup in bind, not the field name, tells which
 * layout view a field refers to.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.widget.CircleImageView;

import com.syravio.R;

public final class RcConversationlistItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Every field is final and non-null once constructed, because bind refuses to build the binding
   * when any lookup fails.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout unreadLayout;

  @NonNull
  public final TextView badgeTextView;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final TextView draftTextView;

  @NonNull
  public final TextView extraTextView;

  /**
   * itemContainer receives the root itself, cast in bind, so it and rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView mentionTextView;

  @NonNull
  public final ImageView portraitBadgeImageView;

  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final RelativeLayout portraitLayout;

  @NonNull
  public final ImageView portraitImageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView muteImageView;

  @NonNull
  public final TextView senderTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView portraitTopTextView;

  @NonNull
  public final TextView portraitBottomTextView;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final ImageView footerImageView;

  @NonNull
  public final TextView footerTextView;

  /**
   * Stores each reference as given with no checks; since many parameters share a type, swapping
   * two TextView arguments would compile and cross the fields.
   */
  public RcConversationlistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout unreadLayout,
      @NonNull TextView badgeTextView, @NonNull ImageView statusImageView,
      @NonNull TextView draftTextView, @NonNull TextView extraTextView,
      @NonNull ConstraintLayout itemContainer, @NonNull TextView mentionTextView,
      @NonNull ImageView portraitBadgeImageView, @NonNull CircleImageView avatarImageView,
      @NonNull RelativeLayout portraitLayout, @NonNull ImageView portraitImageView,
      @NonNull TextView messageTextView, @NonNull TextView nameTextView,
      @NonNull ImageView muteImageView, @NonNull TextView senderTextView,
      @NonNull TextView timeTextView, @NonNull TextView portraitTopTextView,
      @NonNull TextView portraitBottomTextView, @NonNull RelativeLayout footerLayout,
      @NonNull ImageView footerImageView, @NonNull TextView footerTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.unreadLayout = unreadLayout;
    this.badgeTextView = badgeTextView;
    this.statusImageView = statusImageView;
    this.draftTextView = draftTextView;
    this.extraTextView = extraTextView;
    this.itemContainer = itemContainer;
    this.mentionTextView = mentionTextView;
    this.portraitBadgeImageView = portraitBadgeImageView;
    this.avatarImageView = avatarImageView;
    this.portraitLayout = portraitLayout;
    this.portraitImageView = portraitImageView;
    this.messageTextView = messageTextView;
    this.nameTextView = nameTextView;
    this.muteImageView = muteImageView;
    this.senderTextView = senderTextView;
    this.timeTextView = timeTextView;
    this.portraitTopTextView = portraitTopTextView;
    this.portraitBottomTextView = portraitBottomTextView;
    this.footerLayout = footerLayout;
    this.footerImageView = footerImageView;
    this.footerTextView = footerTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcConversationlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the row joins the parent
    // solely through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.rc_conversationlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcConversationlistItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null; contentLayout receives the view with
      // id cl_job and unreadLayout the one with id ll_conversation_title.
      id = R.id.cl_job;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_conversation_title;
      LinearLayout unreadLayout = ViewBindings.findChildViewById(rootView, id);
      if (unreadLayout == null) {
        break missingId;
      }

      // These four fields take the ai_status, auth, content and date views in turn: badgeTextView,
      // statusImageView, draftTextView, extraTextView.
      id = R.id.rc_conversation_ai_status;
      TextView badgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (badgeTextView == null) {
        break missingId;
      }

      id = R.id.rc_conversation_auth;
      ImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      id = R.id.rc_conversation_content;
      TextView draftTextView = ViewBindings.findChildViewById(rootView, id);
      if (draftTextView == null) {
        break missingId;
      }

      id = R.id.rc_conversation_date;
      TextView extraTextView = ViewBindings.findChildViewById(rootView, id);
      if (extraTextView == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly. A root that is not a ConstraintLayout throws
      // ClassCastException at this point, after the first six children were found but before the
      // rest are checked.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      // mentionTextView is the new_resume_tag view and portraitBadgeImageView the no_disturb view.
      id = R.id.rc_conversation_new_resume_tag;
      TextView mentionTextView = ViewBindings.findChildViewById(rootView, id);
      if (mentionTextView == null) {
        break missingId;
      }

      id = R.id.rc_conversation_no_disturb;
      ImageView portraitBadgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (portraitBadgeImageView == null) {
        break missingId;
      }

      // The generic lookup narrows the found view to CircleImageView at this assignment, so a view
      // of another type under this id throws ClassCastException here rather than yielding null.
      id = R.id.rc_conversation_portrait;
      CircleImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      // portraitLayout is the portrait_rl container and portraitImageView the read_receipt view.
      id = R.id.rc_conversation_portrait_rl;
      RelativeLayout portraitLayout = ViewBindings.findChildViewById(rootView, id);
      if (portraitLayout == null) {
        break missingId;
      }

      id = R.id.rc_conversation_read_receipt;
      ImageView portraitImageView = ViewBindings.findChildViewById(rootView, id);
      if (portraitImageView == null) {
        break missingId;
      }

      // messageTextView, nameTextView and muteImageView come from the tag, title and title_auth
      // ids.
      id = R.id.rc_conversation_tag;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.rc_conversation_title;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.rc_conversation_title_auth;
      ImageView muteImageView = ViewBindings.findChildViewById(rootView, id);
      if (muteImageView == null) {
        break missingId;
      }

      // The next four fields map as senderTextView to company_name, timeTextView to title_job,
      // portraitTopTextView to job_left and portraitBottomTextView to job_right.
      id = R.id.rc_conversation_title_company_name;
      TextView senderTextView = ViewBindings.findChildViewById(rootView, id);
      if (senderTextView == null) {
        break missingId;
      }

      id = R.id.rc_conversation_title_job;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.rc_conversation_title_job_left;
      TextView portraitTopTextView = ViewBindings.findChildViewById(rootView, id);
      if (portraitTopTextView == null) {
        break missingId;
      }

      id = R.id.rc_conversation_title_job_right;
      TextView portraitBottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (portraitBottomTextView == null) {
        break missingId;
      }

      // The footer fields hold the unread RelativeLayout, the unread_bg image and the unread_count
      // text, in that order.
      id = R.id.rc_conversation_unread;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.rc_conversation_unread_bg;
      ImageView footerImageView = ViewBindings.findChildViewById(rootView, id);
      if (footerImageView == null) {
        break missingId;
      }

      id = R.id.rc_conversation_unread_count;
      TextView footerTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerTextView == null) {
        break missingId;
      }

      // Reached only once all twenty-one lookups succeed; the root is cast again for rootView,
      // giving the same object as itemContainer.
      return new RcConversationlistItemBinding((ConstraintLayout) rootView, contentLayout,
          unreadLayout, badgeTextView, statusImageView, draftTextView, extraTextView,
          itemContainer, mentionTextView, portraitBadgeImageView, avatarImageView,
          portraitLayout, portraitImageView, messageTextView, nameTextView, muteImageView,
          senderTextView, timeTextView, portraitTopTextView, portraitBottomTextView,
          footerLayout, footerImageView, footerTextView);
    }
    // Example: if every view up to rc_conversation_title exists but rc_conversation_title_auth is
    // absent, id still holds R.id.rc_conversation_title_auth and the NullPointerException message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
