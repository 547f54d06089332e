/*
 * Binds a RelativeLayout root and six descendant views found by id, among them a ShadowLayout and
 * a nested RelativeLayout. bind looks up iv_close, ll_content, rl_expand, sl_content, tv_name and
 * tv_send in that order. It builds the binding only when all six are present; otherwise it throws
 * a NullPointerException naming the first missing id. Field names do not follow the ids, so
 * ivPostIcon is the view with id iv_close and tvPostInfo is the one with id tv_send.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.widget.shadow.ShadowLayout;

import com.syravio.R;

public final class ViewRongFloatPostBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The ImageView with id iv_close.
   */
  @NonNull
  public final ImageView ivPostIcon;

  /**
   * The LinearLayoutCompat with id ll_content.
   */
  @NonNull
  public final LinearLayoutCompat llContent;

  /**
   * The RelativeLayout with id rl_expand; it is a descendant of the root, not rootView itself.
   */
  @NonNull
  public final RelativeLayout rlPost;

  /**
   * The ShadowLayout with id sl_content, of the class in com.syravio.widget.shadow.
   */
  @NonNull
  public final ShadowLayout slPost;

  /**
   * The TextView with id tv_name. ViewResumeDetailTopBinding binds the same id name to viewPost2;
   * each binding searches only under its own root.
   */
  @NonNull
  public final TextView tvChat;

  /**
   * The TextView with id tv_send, the same id that ViewRongFloatAuthTipBinding binds to
   * tvGoToVerify.
   */
  @NonNull
  public final TextView tvPostInfo;

  public ViewRongFloatPostBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPostIcon,
      @NonNull LinearLayoutCompat llContent, @NonNull RelativeLayout rlPost,
      @NonNull ShadowLayout slPost, @NonNull TextView tvChat, @NonNull TextView tvPostInfo) {
    this.rootView = rootView;
    this.ivPostIcon = ivPostIcon;
    this.llContent = llContent;
    this.rlPost = rlPost;
    this.slPost = slPost;
    this.tvChat = tvChat;
    this.tvPostInfo = tvPostInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRongFloatPostBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivPostIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPostIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_expand;
      RelativeLayout rlPost = ViewBindings.findChildViewById(rootView, id);
      if (rlPost == null) {
        break missingId;
      }

      id = R.id.sl_content;
      ShadowLayout slPost = ViewBindings.findChildViewById(rootView, id);
      if (slPost == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvPostInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPostInfo == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast.
      return new ViewRongFloatPostBinding((RelativeLayout) rootView, ivPostIcon, llContent, rlPost,
          slPost, tvChat, tvPostInfo);
    }
    // Reached only through a break, so id names the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
