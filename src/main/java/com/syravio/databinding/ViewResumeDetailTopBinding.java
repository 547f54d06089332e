/*
 * Wraps an inflated view_resume_detail_top tree, whose root is a LinearLayoutCompat, and keeps
 * direct references to thirty-eight of its descendant views so callers can reach them without
 * repeated id lookups. inflate builds the tree from the layout resource and hands the root to
 * bind. bind looks up each child by id in a fixed order and passes them all to the constructor
 * only once every lookup has succeeded. If any id is absent, bind throws before any binding
 * exists. Field names do not follow the ids they are bound to, so bind is where to check which
 * view a field refers to.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.syravio.R;
import com.syravio.widget.CircleImageView;

public final class ViewResumeDetailTopBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayoutCompat; getRoot returns it.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * The Barrier with id barrier_button_start; a Barrier is a ConstraintLayout helper that
   * positions other views and shows no content of its own.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * The CircleImageView with id iv_head.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * The AppCompatImageView with id iv_real_auth.
   */
  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final View line;

  /**
   * The LinearLayoutCompat with id ll_add_mark.
   */
  @NonNull
  public final LinearLayoutCompat llBaseInfo;

  /**
   * The view with id ll_mark, which bind reads as a ConstraintLayout, so the layout must declare
   * it with that type.
   */
  @NonNull
  public final ConstraintLayout lyHead;

  /**
   * The LinearLayoutCompat with id ll_post.
   */
  @NonNull
  public final LinearLayoutCompat lyInfo;

  /**
   * tvCompany, tvEducation and tvExperience are bound to opt_down, opt_hire and opt_result, in
   * that order.
   */
  @NonNull
  public final AppCompatTextView tvCompany;

  @NonNull
  public final AppCompatTextView tvEducation;

  @NonNull
  public final AppCompatTextView tvExperience;

  /**
   * A plain View with id result_red_dot, typed only as View, so only View methods are available
   * without a cast.
   */
  @NonNull
  public final View view;

  /**
   * viewDetail21, viewDetail22, viewDetail23, viewDetail3, viewDetail9, viewDetail91 and
   * viewDetail92 are bound, in declaration order, to tv_address, tv_base_msg, tv_card, tv_diver,
   * tv_edu, tv_graduate and tv_height.
   */
  @NonNull
  public final TextView viewDetail21;

  @NonNull
  public final TextView viewDetail22;

  @NonNull
  public final TextView viewDetail23;

  @NonNull
  public final TextView viewDetail3;

  @NonNull
  public final TextView viewDetail9;

  @NonNull
  public final TextView viewDetail91;

  @NonNull
  public final TextView viewDetail92;

  /**
   * viewPost, viewPost1, viewPost2, viewPost4 and viewPost6 are bound to tv_mark, tv_mark_time,
   * tv_name, tv_online and tv_phone; of these, only viewPost4 is typed as an AppCompatTextView.
   */
  @NonNull
  public final TextView viewPost;

  @NonNull
  public final TextView viewPost1;

  @NonNull
  public final TextView viewPost2;

  @NonNull
  public final AppCompatTextView viewPost4;

  @NonNull
  public final TextView viewPost6;

  /**
   * viewText5 through viewText18 are bound, in declaration order, to tv_place, tv_post_name,
   * tv_post_status, tv_school, tv_tag_title, tv_tips, tv_to_area, tv_to_job, tv_to_money,
   * tv_to_title, tv_to_type, tv_unlock_phone and tv_zhuanyue.
   */
  @NonNull
  public final TextView viewText5;

  @NonNull
  public final TextView viewText6;

  @NonNull
  public final TextView viewText7;

  @NonNull
  public final TextView viewText8;

  @NonNull
  public final TextView viewText9;

  @NonNull
  public final TextView viewText10;

  @NonNull
  public final TextView viewText11;

  @NonNull
  public final TextView viewText12;

  @NonNull
  public final TextView viewText13;

  @NonNull
  public final TextView viewText14;

  @NonNull
  public final TextView viewText15;

  @NonNull
  public final TextView viewText16;

  @NonNull
  public final TextView viewText18;

  public ViewResumeDetailTopBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Barrier barrier, @NonNull FlexboxLayout flexboxLayout, @NonNull ImageView imageView,
      @NonNull CircleImageView ivAvatar, @NonNull AppCompatImageView ivVip, @NonNull View line,
      @NonNull LinearLayoutCompat llBaseInfo, @NonNull ConstraintLayout lyHead,
      @NonNull LinearLayoutCompat lyInfo, @NonNull AppCompatTextView tvCompany,
      @NonNull AppCompatTextView tvEducation, @NonNull AppCompatTextView tvExperience,
      @NonNull View view, @NonNull TextView viewDetail21, @NonNull TextView viewDetail22,
      @NonNull TextView viewDetail23, @NonNull TextView viewDetail3, @NonNull TextView viewDetail9,
      @NonNull TextView viewDetail91, @NonNull TextView viewDetail92, @NonNull TextView viewPost,
      @NonNull TextView viewPost1, @NonNull TextView viewPost2,
      @NonNull AppCompatTextView viewPost4, @NonNull TextView viewPost6,
      @NonNull TextView viewText5, @NonNull TextView viewText6, @NonNull TextView viewText7,
      @NonNull TextView viewText8, @NonNull TextView viewText9, @NonNull TextView viewText10,
      @NonNull TextView viewText11, @NonNull TextView viewText12, @NonNull TextView viewText13,
      @NonNull TextView viewText14, @NonNull TextView viewText15, @NonNull TextView viewText16,
      @NonNull TextView viewText18) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.flexboxLayout = flexboxLayout;
    this.imageView = imageView;
    this.ivAvatar = ivAvatar;
    this.ivVip = ivVip;
    this.line = line;
    this.llBaseInfo = llBaseInfo;
    this.lyHead = lyHead;
    this.lyInfo = lyInfo;
    this.tvCompany = tvCompany;
    this.tvEducation = tvEducation;
    this.tvExperience = tvExperience;
    this.view = view;
    this.viewDetail21 = viewDetail21;
    this.viewDetail22 = viewDetail22;
    this.viewDetail23 = viewDetail23;
    this.viewDetail3 = viewDetail3;
    this.viewDetail9 = viewDetail9;
    this.viewDetail91 = viewDetail91;
    this.viewDetail92 = viewDetail92;
    this.viewPost = viewPost;
    this.viewPost1 = viewPost1;
    this.viewPost2 = viewPost2;
    this.viewPost4 = viewPost4;
    this.viewPost6 = viewPost6;
    this.viewText5 = viewText5;
    this.viewText6 = viewText6;
    this.viewText7 = viewText7;
    this.viewText8 = viewText8;
    this.viewText9 = viewText9;
    this.viewText10 = viewText10;
    this.viewText11 = viewText11;
    this.viewText12 = viewText12;
    this.viewText13 = viewText13;
    this.viewText14 = viewText14;
    this.viewText15 = viewText15;
    this.viewText16 = viewText16;
    this.viewText18 = viewText18;
  }

  /**
   * Returns the same root view that was passed to bind or created by inflate.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so parent is used only to build layout params for the root,
   * and then adds the root itself when attachToParent is true. In that case parent must be
   * non-null, because addView is called on it directly. For example, inflate(inflater, container,
   * true) leaves the root as the last child of container before bind runs.
   */
  @NonNull
  public static ViewResumeDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_resume_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child view is missing, the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Searches for each id among the descendants of rootView using ViewBindings.findChildViewById
   * and stops at the first miss. The labelled block lets every miss jump to one shared throw,
   * which names the id assigned most recently. Because the lookups run top to bottom, that is the
   * first absent id: if tv_card and tv_zhuanyue were both missing, only tv_card would be reported.
   */
  @NonNull
  public static ViewResumeDetailTopBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.barrier_button_start;
      // The found view is assigned to the declared type. A view that has this id but a different
      // class fails with a ClassCastException, not with the missing-view error.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.fl_tag;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.iv_edit_mark;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_real_auth;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.line_to;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_add_mark;
      LinearLayoutCompat llBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBaseInfo == null) {
        break missingId;
      }

      id = R.id.ll_mark;
      ConstraintLayout lyHead = ViewBindings.findChildViewById(rootView, id);
      if (lyHead == null) {
        break missingId;
      }

      id = R.id.ll_post;
      LinearLayoutCompat lyInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyInfo == null) {
        break missingId;
      }

      id = R.id.opt_down;
      AppCompatTextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.opt_hire;
      AppCompatTextView tvEducation = ViewBindings.findChildViewById(rootView, id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.opt_result;
      AppCompatTextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.result_red_dot;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView viewDetail21 = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail21 == null) {
        break missingId;
      }

      id = R.id.tv_base_msg;
      TextView viewDetail22 = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail22 == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView viewDetail23 = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail23 == null) {
        break missingId;
      }

      id = R.id.tv_diver;
      TextView viewDetail3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail3 == null) {
        break missingId;
      }

      id = R.id.tv_edu;
      TextView viewDetail9 = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail9 == null) {
        break missingId;
      }

      id = R.id.tv_graduate;
      TextView viewDetail91 = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail91 == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView viewDetail92 = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail92 == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView viewPost = ViewBindings.findChildViewById(rootView, id);
      if (viewPost == null) {
        break missingId;
      }

      id = R.id.tv_mark_time;
      TextView viewPost1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPost1 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView viewPost2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPost2 == null) {
        break missingId;
      }

      id = R.id.tv_online;
      AppCompatTextView viewPost4 = ViewBindings.findChildViewById(rootView, id);
      if (viewPost4 == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView viewPost6 = ViewBindings.findChildViewById(rootView, id);
      if (viewPost6 == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView viewText5 = ViewBindings.findChildViewById(rootView, id);
      if (viewText5 == null) {
        break missingId;
      }

      id = R.id.tv_post_name;
      TextView viewText6 = ViewBindings.findChildViewById(rootView, id);
      if (viewText6 == null) {
        break missingId;
      }

      id = R.id.tv_post_status;
      TextView viewText7 = ViewBindings.findChildViewById(rootView, id);
      if (viewText7 == null) {
        break missingId;
      }

      id = R.id.tv_school;
      TextView viewText8 = ViewBindings.findChildViewById(rootView, id);
      if (viewText8 == null) {
        break missingId;
      }

      id = R.id.tv_tag_title;
      TextView viewText9 = ViewBindings.findChildViewById(rootView, id);
      if (viewText9 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView viewText10 = ViewBindings.findChildViewById(rootView, id);
      if (viewText10 == null) {
        break missingId;
      }

      id = R.id.tv_to_area;
      TextView viewText11 = ViewBindings.findChildViewById(rootView, id);
      if (viewText11 == null) {
        break missingId;
      }

      id = R.id.tv_to_job;
      TextView viewText12 = ViewBindings.findChildViewById(rootView, id);
      if (viewText12 == null) {
        break missingId;
      }

      id = R.id.tv_to_money;
      TextView viewText13 = ViewBindings.findChildViewById(rootView, id);
      if (viewText13 == null) {
        break missingId;
      }

      id = R.id.tv_to_title;
      TextView viewText14 = ViewBindings.findChildViewById(rootView, id);
      if (viewText14 == null) {
        break missingId;
      }

      id = R.id.tv_to_type;
      TextView viewText15 = ViewBindings.findChildViewById(rootView, id);
      if (viewText15 == null) {
        break missingId;
      }

      id = R.id.tv_unlock_phone;
      TextView viewText16 = ViewBindings.findChildViewById(rootView, id);
      if (viewText16 == null) {
        break missingId;
      }

      id = R.id.tv_zhuanyue;
      TextView viewText18 = ViewBindings.findChildViewById(rootView, id);
      if (viewText18 == null) {
        break missingId;
      }

      // Reached only when all thirty-eight lookups succeed. This cast requires the layout root to
      // be a LinearLayoutCompat; otherwise a ClassCastException is thrown here and no binding is
      // returned.
      return new ViewResumeDetailTopBinding((LinearLayoutCompat) rootView, barrier, flexboxLayout,
          imageView, ivAvatar, ivVip, line, llBaseInfo, lyHead, lyInfo, tvCompany, tvEducation,
          tvExperience, view, viewDetail21, viewDetail22, viewDetail23, viewDetail3, viewDetail9,
          viewDetail91, viewDetail92, viewPost, viewPost1, viewPost2, viewPost4,
          viewPost6, viewText5, viewText6, viewText7, viewText8, viewText9, viewText10, viewText11,
          viewText12, viewText13, viewText14, viewText15, viewText16, viewText18);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message ends with,
    // for example, id/tv_card, which identifies the view directly.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any of these ids fails here when bind is called, rather than later when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
