/*
 * Collects thirteen child views of a post header card under a ConstraintLayout root: avatar,
 * decoration, icon, several texts and three action labels. bind resolves them one id at a time and
 * builds the object only when all are present. The first absent id ends the search with a
 * NullPointerException that carries that id's resource name. Two fields are filled from ids whose
 * names differ from the field names, so the ids in bind, not the field names, show which layout
 * views are required.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

/**
 * 动态卡片顶部区域的 ViewBinding 实现。
 * 持有头像、用户信息、状态图标等控件引用。
 */
public final class DynamicCommonHeaderBinding implements ViewBinding {

  /**
   * 布局的根 ConstraintLayout。
   */
  public final ConstraintLayout rootView;

  /**
   * 用户头像。
   */
  public final AppCompatImageView dynamicItemHead;

  /**
   * 头像装饰。
   */
  public final ImageFilterView dynamicHeaderDecor;

  /**
   * 头像旁的状态图标。
   */
  public final ImageView dynamicHeadIcon;

  /**
   * UID 文本。
   */
  public final AppCompatTextView dynamicItemUid;

  /**
   * 补充文案。
   */
  public final AppCompatTextView dynamicItemUidText;

  /**
   * 点赞数量文本。
   */
  public final AppCompatTextView dynamicItemLikeCount;

  /**
   * “赞”操作按钮。
   */
  public final AppCompatTextView dynamicZanBtn;

  /**
   * “评论”操作按钮。
   */
  public final AppCompatTextView dynamicCommentBtn;

  /**
   * “分享”操作按钮。
   */
  public final AppCompatTextView dynamicShareBtn;

  /**
   * 推广标签。
   */
  public final AppCompatTextView tvPromote;

  /**
   * 职务文本。
   */
  public final AppCompatTextView tvPosition;

  /**
   * 公司名称。
   */
  public final AppCompatTextView tvCompany;

  /**
   * 标题文本。
   */
  public final AppCompatTextView tvTitle;

  /**
   * Takes thirteen children after the root, and most are AppCompatTextView. Argument order alone
   * decides which field each view lands in, and the compiler cannot catch a swap.
   */
  public DynamicCommonHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dynamicItemHead, @NonNull ImageFilterView dynamicHeaderDecor,
      @NonNull ImageView dynamicHeadIcon, @NonNull AppCompatTextView dynamicItemUid,
      @NonNull AppCompatTextView dynamicItemUidText,
      @NonNull AppCompatTextView dynamicItemLikeCount, @NonNull AppCompatTextView dynamicZanBtn,
      @NonNull AppCompatTextView dynamicCommentBtn, @NonNull AppCompatTextView dynamicShareBtn,
      @NonNull AppCompatTextView tvPromote, @NonNull AppCompatTextView tvPosition,
      @NonNull AppCompatTextView tvCompany, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.dynamicItemHead = dynamicItemHead;
    this.dynamicHeaderDecor = dynamicHeaderDecor;
    this.dynamicHeadIcon = dynamicHeadIcon;
    this.dynamicItemUid = dynamicItemUid;
    this.dynamicItemUidText = dynamicItemUidText;
    this.dynamicItemLikeCount = dynamicItemLikeCount;
    this.dynamicZanBtn = dynamicZanBtn;
    this.dynamicCommentBtn = dynamicCommentBtn;
    this.dynamicShareBtn = dynamicShareBtn;
    this.tvPromote = tvPromote;
    this.tvPosition = tvPosition;
    this.tvCompany = tvCompany;
    this.tvTitle = tvTitle;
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
  public static DynamicCommonHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Every null result breaks out of this block to the shared exit, with id naming the lookup
    // that failed.
    missingId: {
      id = R.id.dynamic_item_head;
      AppCompatImageView dynamicItemHead = ViewBindings.findChildViewById(rootView, id);
      if (dynamicItemHead == null) {
        break missingId;
      }

      id = R.id.dynamic_header_decor;
      ImageFilterView dynamicHeaderDecor = ViewBindings.findChildViewById(rootView, id);
      if (dynamicHeaderDecor == null) {
        break missingId;
      }

      id = R.id.dynamic_head_icon;
      ImageView dynamicHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (dynamicHeadIcon == null) {
        break missingId;
      }

      id = R.id.dynamic_item_uid;
      AppCompatTextView dynamicItemUid = ViewBindings.findChildViewById(rootView, id);
      if (dynamicItemUid == null) {
        break missingId;
      }

      // dynamicItemUidText is looked up under R.id.tv_time. If this view is missing, the error
      // message names tv_time, not a uid-text id.
      id = R.id.tv_time;
      AppCompatTextView dynamicItemUidText = ViewBindings.findChildViewById(rootView, id);
      if (dynamicItemUidText == null) {
        break missingId;
      }

      id = R.id.dynamic_item_like_count;
      AppCompatTextView dynamicItemLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (dynamicItemLikeCount == null) {
        break missingId;
      }

      id = R.id.dynamic_zan_btn;
      AppCompatTextView dynamicZanBtn = ViewBindings.findChildViewById(rootView, id);
      if (dynamicZanBtn == null) {
        break missingId;
      }

      // The edit control is found under R.id.tv_edit_or_follow, the id DynamicDetailsActivity.onClick handles.
      id = R.id.tv_edit_or_follow;
      // If this lookup returns null, the exception text names tv_edit_or_follow, not a
      // comment-button id.
      AppCompatTextView dynamicCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (dynamicCommentBtn == null) {
        break missingId;
      }

      id = R.id.dynamic_share_btn;
      AppCompatTextView dynamicShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (dynamicShareBtn == null) {
        break missingId;
      }

      id = R.id.tv_promote;
      AppCompatTextView tvPromote = ViewBindings.findChildViewById(rootView, id);
      if (tvPromote == null) {
        break missingId;
      }

      id = R.id.tv_position;
      AppCompatTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_company;
      AppCompatTextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order matches the constructor exactly. The root must be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new DynamicCommonHeaderBinding((ConstraintLayout) rootView, dynamicItemHead,
          dynamicHeaderDecor, dynamicHeadIcon, dynamicItemUid, dynamicItemUidText,
          dynamicItemLikeCount, dynamicZanBtn, dynamicCommentBtn, dynamicShareBtn, tvPromote,
          tvPosition, tvCompany, tvTitle);
    }
    // Example: if every view is present except tv_company, the block exits at that check with id
    // equal to R.id.tv_company, and the message ends with its package:id/tv_company name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
