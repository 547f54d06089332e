/*
 * Holds typed references to the views of the item_dynamic_post layout, so callers can reach each
 * child without repeated lookups. inflate builds the view tree from that layout and passes its
 * root to bind. bind resolves every required child by id in a fixed order and passes them to the
 * constructor. If a child is absent, bind throws and names the first missing id. Otherwise the
 * returned object keeps the same references for its lifetime, because every field is final.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.syravio.R;
import com.syravio.widget.RoundImageView;

public final class ItemDynamicPostBinding implements ViewBinding {
  /**
   * Root of the tree; when built by bind, contentLayout refers to this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final FlexboxLayout tagFlexbox;

  @NonNull
  public final RoundImageView avatarImage;

  /**
   * Not looked up by id: bind assigns the root itself here, so changes made through this field
   * affect rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Bound to the child with id tv_area. None of these fields shares its name with its id, so check
   * bind before pointing a field at another view.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final AppCompatTextView shareText;

  @NonNull
  public final AppCompatTextView moreText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final View bottomDivider;

  /**
   * Stores the views as given and checks nothing, so any caller other than bind must supply the
   * matching children itself.
   */
  public ItemDynamicPostBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View headerDivider, @NonNull FlexboxLayout tagFlexbox,
      @NonNull RoundImageView avatarImage, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView titleText, @NonNull TextView timeText, @NonNull TextView bodyText,
      @NonNull TextView likeText, @NonNull TextView commentText, @NonNull AppCompatTextView shareText,
      @NonNull AppCompatTextView moreText, @NonNull TextView countText, @NonNull TextView dateText,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.headerDivider = headerDivider;
    this.tagFlexbox = tagFlexbox;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.timeText = timeText;
    this.bodyText = bodyText;
    this.likeText = likeText;
    this.commentText = commentText;
    this.shareText = shareText;
    this.moreText = moreText;
    this.countText = countText;
    this.dateText = dateText;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view, so the addView below is the only attach step.
    View root = inflater.inflate(R.layout.item_dynamic_post, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id in the order written and leaves the labeled block at the first null.
   * The resource name of that id is then put into a NullPointerException.
   */
  @NonNull
  public static ItemDynamicPostBinding bind(@NonNull View rootView) {
    // On a missing view, id is left holding its resource id.
    int id;
    // The only normal exit from this block is the return at its end, so any break skips the return
    // and lands on the throw below.
    missingId: {
      id = R.id.barrier_img;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.dialog_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.flex_fuli;
      FlexboxLayout tagFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (tagFlexbox == null) {
        break missingId;
      }

      id = R.id.iv_post_img;
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after the first four children are found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_area;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.tv_nicname;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      AppCompatTextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.tv_post_name;
      AppCompatTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_zhong_jie_tag;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.view_online_red;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views.
      return new ItemDynamicPostBinding((ConstraintLayout) rootView, barrier, headerDivider,
          tagFlexbox, avatarImage, contentLayout, titleText, timeText, bodyText, likeText,
          commentText, shareText, moreText, countText, dateText, bottomDivider);
    }
    // Example: if barrier_img is found but dialog_divider is not, id still holds
    // R.id.dialog_divider here, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
