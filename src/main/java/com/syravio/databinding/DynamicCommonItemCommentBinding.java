/*
 * Binds one comment row from dynamic_common_item_comment under a ConstraintLayout root: two
 * images, author name, span text, time, like count and reply count. Callers can inflate the row
 * through either inflate method, both of which end in bind, or call bind on a row that is already
 * inflated. bind checks the seven ids in order and throws on the first one it cannot find. An
 * object returned by bind or inflate therefore has every field set.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.RoundImageView;
import com.syravio.widget.qmui.QMUISpanTouchFixTextView;

/**
 * 评论列表单条评论项的 ViewBinding 实现。
 * 暴露头像、昵称、时间、评论内容和底部操作控件。
 */
public final class DynamicCommonItemCommentBinding implements ViewBinding {

  /**
   * 评论项根容器。
   */
  public final ConstraintLayout rootView;

  /**
   * 评论用户头像。
   */
  public final AppCompatImageView ivUserImg0;

  /**
   * 评论者头像。
   */
  public final RoundImageView dynamicHeadImg;

  /**
   * 评论作者昵称。
   */
  public final AppCompatTextView itemDynamicCommetUserName0;

  /**
   * 评论内容文本。
   */
  public final QMUISpanTouchFixTextView tvTxtContent0;

  /**
   * 评论时间文本。
   */
  public final AppCompatTextView itemDynamicCommentTime0;

  /**
   * 评论点赞数量文本。
   */
  public final AppCompatTextView itemDynamicCommentZan0;

  /**
   * “一共有多少回复”计数。
   */
  public final AppCompatTextView dynamicCommentReplyCount;

  /**
   * Stores the references unchanged. Only bind checks that they are present, so direct callers
   * must not pass null.
   */
  public DynamicCommonItemCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivUserImg0, @NonNull RoundImageView dynamicHeadImg,
      @NonNull AppCompatTextView itemDynamicCommetUserName0,
      @NonNull QMUISpanTouchFixTextView tvTxtContent0,
      @NonNull AppCompatTextView itemDynamicCommentTime0,
      @NonNull AppCompatTextView itemDynamicCommentZan0,
      @NonNull AppCompatTextView dynamicCommentReplyCount) {
    this.rootView = rootView;
    this.ivUserImg0 = ivUserImg0;
    this.dynamicHeadImg = dynamicHeadImg;
    this.itemDynamicCommetUserName0 = itemDynamicCommetUserName0;
    this.tvTxtContent0 = tvTxtContent0;
    this.itemDynamicCommentTime0 = itemDynamicCommentTime0;
    this.itemDynamicCommentZan0 = itemDynamicCommentZan0;
    this.dynamicCommentReplyCount = dynamicCommentReplyCount;
  }

  /**
   * 返回与该绑定对象关联的根视图。
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 将布局 XML 中的根视图与控件引用绑定。
   */
  @NonNull
  public static DynamicCommonItemCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches. On a break, the error path then reads the id that
    // failed.
    missingId: {
      id = R.id.iv_user_img_0;
      AppCompatImageView ivUserImg0 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImg0 == null) {
        break missingId;
      }

      id = R.id.dynamic_head_img;
      RoundImageView dynamicHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (dynamicHeadImg == null) {
        break missingId;
      }

      id = R.id.item_dynamic_commet_user_name_0;
      AppCompatTextView itemDynamicCommetUserName0 = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicCommetUserName0 == null) {
        break missingId;
      }

      id = R.id.tv_txt_content_0;
      QMUISpanTouchFixTextView tvTxtContent0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxtContent0 == null) {
        break missingId;
      }

      // The time text uses the generic id tv_time, which DynamicCommonHeaderBinding also looks up.
      // findChildViewById searches only under this row's root, so the two lookups do not clash.
      id = R.id.tv_time;
      AppCompatTextView itemDynamicCommentTime0 = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicCommentTime0 == null) {
        break missingId;
      }

      id = R.id.item_dynamic_comment_zan_0;
      AppCompatTextView itemDynamicCommentZan0 = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicCommentZan0 == null) {
        break missingId;
      }

      id = R.id.dynamic_comment_reply_count;
      AppCompatTextView dynamicCommentReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (dynamicCommentReplyCount == null) {
        break missingId;
      }

      return new DynamicCommonItemCommentBinding((ConstraintLayout) rootView, ivUserImg0,
          dynamicHeadImg, itemDynamicCommetUserName0, tvTxtContent0, itemDynamicCommentTime0,
          itemDynamicCommentZan0, dynamicCommentReplyCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * 不指定父容器加载评论项布局。
   */
  @NonNull
  public static DynamicCommonItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout params of the row's root are not resolved against
    // any container. The caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * 加载评论项布局并可直接附加到容器。
   *
   * @param attachToParent {@code true} 则自动添加至 {@code parent}。
   */
  @NonNull
  public static DynamicCommonItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot set to false, the inflater returns the row's own root instead of parent,
    // and that root is what bind needs. parent is still passed so that layout params are generated
    // for the root.
    View root = inflater.inflate(R.layout.dynamic_common_item_comment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If an id is missing, the row is already inside parent when the
    // exception is thrown.
    return bind(root);
  }
}
