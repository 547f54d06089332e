/*
 * Gathers the ten child views of a post body under a LinearLayoutCompat root: title, text, tag
 * flow, image, inner container, name, time, expandable text, see-more label and video player. bind
 * searches for each id in turn and stops at the first one it cannot find, throwing a
 * NullPointerException that names that id. Otherwise it passes every view to the constructor in
 * the same order as the constructor's parameters. The resulting object only holds these
 * references, and getRoot returns the root that was passed to bind.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.syravio.R;
import com.syravio.widget.VideoPlayerView;
import com.syravio.widget.ExpandableTextView;
import com.syravio.widget.qmui.QMUISpanTouchFixTextView;

/**
 * 动态正文区域的 ViewBinding 实现。
 * 负责标题、正文、标签与媒体组件的布局容器。
 */
public final class DynamicCommonContentBinding implements ViewBinding {

  /**
   * Root 视图对应的 LinearLayoutCompat。
   */
  public final LinearLayoutCompat rootView;

  /**
   * 标题文本控件。
   */
  public final AppCompatTextView dynamicItemTitle;

  /**
   * 正文文本控件。
   */
  public final QMUISpanTouchFixTextView dynamicItemTxtContent;

  /**
   * 标签展示区。
   */
  public final FlexboxLayout dynamicItemTipList;

  /**
   * 图片容器。
   */
  public final ImageFilterView dynamicImgContainer;

  /**
   * 内容包装容器。
   */
  public final LinearLayout dynamicContentContainer;

  /**
   * 作者昵称。
   */
  public final AppCompatTextView dynamicItemName;

  /**
   * 发布时间文本。
   */
  public final AppCompatTextView dynamicItemTime;

  /**
   * 可展开收起文本控件。
   */
  public final ExpandableTextView readMoreTextView;

  /**
   * “查看更多”按钮文本。
   */
  public final TextView seeMoreDynamicContent;

  /**
   * 动态视频播放器。
   */
  public final VideoPlayerView videoView;

  /**
   * The parameters are positional, and title, name and time are all AppCompatTextView. A call that
   * swaps them still compiles but fills the wrong fields, so any new caller must follow the order
   * bind uses.
   */
  public DynamicCommonContentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView dynamicItemTitle,
      @NonNull QMUISpanTouchFixTextView dynamicItemTxtContent,
      @NonNull FlexboxLayout dynamicItemTipList, @NonNull ImageFilterView dynamicImgContainer,
      @NonNull LinearLayout dynamicContentContainer, @NonNull AppCompatTextView dynamicItemName,
      @NonNull AppCompatTextView dynamicItemTime,
      @NonNull ExpandableTextView readMoreTextView,
      @NonNull TextView seeMoreDynamicContent, @NonNull VideoPlayerView videoView) {
    this.rootView = rootView;
    this.dynamicItemTitle = dynamicItemTitle;
    this.dynamicItemTxtContent = dynamicItemTxtContent;
    this.dynamicItemTipList = dynamicItemTipList;
    this.dynamicImgContainer = dynamicImgContainer;
    this.dynamicContentContainer = dynamicContentContainer;
    this.dynamicItemName = dynamicItemName;
    this.dynamicItemTime = dynamicItemTime;
    this.readMoreTextView = readMoreTextView;
    this.seeMoreDynamicContent = seeMoreDynamicContent;
    this.videoView = videoView;
  }

  /**
   * 返回与该绑定对象关联的根视图。
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * 将布局 XML 中的根视图与控件引用绑定。
   */
  @NonNull
  public static DynamicCommonContentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and stop at the first miss. If several views are absent, only
    // the earliest one is reported.
    missingId: {
      id = R.id.dynamic_item_title;
      AppCompatTextView dynamicItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (dynamicItemTitle == null) {
        break missingId;
      }

      id = R.id.dynamic_item_txt_content;
      // findChildViewById is generic, so the declared type sets the cast at this assignment. A
      // view with this id but another class throws ClassCastException here instead of taking the
      // missing-id path.
      QMUISpanTouchFixTextView dynamicItemTxtContent = ViewBindings.findChildViewById(rootView, id);
      if (dynamicItemTxtContent == null) {
        break missingId;
      }

      id = R.id.dynamic_item_tip_list;
      FlexboxLayout dynamicItemTipList = ViewBindings.findChildViewById(rootView, id);
      if (dynamicItemTipList == null) {
        break missingId;
      }

      id = R.id.dynamic_img_container;
      ImageFilterView dynamicImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (dynamicImgContainer == null) {
        break missingId;
      }

      id = R.id.dynamic_content_container;
      LinearLayout dynamicContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (dynamicContentContainer == null) {
        break missingId;
      }

      id = R.id.dynamic_item_name;
      AppCompatTextView dynamicItemName = ViewBindings.findChildViewById(rootView, id);
      if (dynamicItemName == null) {
        break missingId;
      }

      id = R.id.dynamic_item_time;
      AppCompatTextView dynamicItemTime = ViewBindings.findChildViewById(rootView, id);
      if (dynamicItemTime == null) {
        break missingId;
      }

      id = R.id.read_more_text_view;
      ExpandableTextView readMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (readMoreTextView == null) {
        break missingId;
      }

      id = R.id.see_more_dynamic_content;
      TextView seeMoreDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreDynamicContent == null) {
        break missingId;
      }

      // The videoView field is filled from the resource dynamic_video_player, so a rename on
      // either side must keep this lookup matched.
      id = R.id.dynamic_video_player;
      VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // All ten children are known to be non-null when this line runs. The root must also be a
      // LinearLayoutCompat, or the cast throws.
      return new DynamicCommonContentBinding((LinearLayoutCompat) rootView, dynamicItemTitle,
          dynamicItemTxtContent, dynamicItemTipList, dynamicImgContainer,
          dynamicContentContainer, dynamicItemName, dynamicItemTime, readMoreTextView,
          seeMoreDynamicContent, videoView);
    }
    // This line is reached only through a break. At that point id is the resource that was just
    // looked up and came back null, for example R.id.see_more_dynamic_content when the label is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
