/*
 * Binds activity_hire_detail, with a ConstraintLayout root, to twenty-two child views. These are
 * image views, two ImageFilterView images, a NestedScrollView, two fields typed as plain View, and
 * text views. inflate creates the layout and hands it to bind. bind resolves the ids in
 * alphabetical order of id name and throws a NullPointerException that names the first one
 * missing. The root is cast only once every lookup has passed.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ActivityHireDetailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * contentLineView (id bg_empty) and lineView (id line) are typed as plain View, so a widget of
   * any class with those ids satisfies bind.
   */
  public final View contentLineView;

  /**
   * Image fields map to ids as follows: detailBack is iv_back, detailCollect is iv_chat,
   * detailShare is iv_result and detailType is iv_top_bg. detailHeaderHead is iv_company_logo and
   * jobHeadIcon is iv_user_head.
   */
  public final AppCompatImageView detailBack;

  public final AppCompatImageView detailCollect;

  public final ImageFilterView detailHeaderHead;

  public final AppCompatImageView detailShare;

  public final AppCompatImageView detailType;

  public final ImageFilterView jobHeadIcon;

  public final View lineView;

  /**
   * Found by id scroll_view.
   */
  public final NestedScrollView mNsvDetail;

  /**
   * The numbered text fields do not follow id order: tvContentFour is tv_accept,
   * tvContentHireCollect is tv_company_name, tvContentOne is tv_company_name_2, tvContentThree is
   * tv_content and tvContentTwo is tv_content_job.
   */
  public final AppCompatTextView tvContentFour;

  public final AppCompatTextView tvContentHireCollect;

  public final AppCompatTextView tvContentOne;

  public final AppCompatTextView tvContentThree;

  public final AppCompatTextView tvContentTwo;

  /**
   * tvDetailMsgFive is tv_content_title, tvDetailMsgOne is tv_empty_back, tvDetailMsgThree is
   * tv_name_title and tvDetailMsgTwo is tv_reject.
   */
  public final AppCompatTextView tvDetailMsgFive;

  public final AppCompatTextView tvDetailMsgFour;

  public final AppCompatTextView tvDetailMsgOne;

  public final AppCompatTextView tvDetailMsgThree;

  public final AppCompatTextView tvDetailMsgTwo;

  /**
   * tvSend is tv_time, tvType is tv_title and tvYearPrice is tv_user_name.
   */
  public final AppCompatTextView tvSend;

  public final AppCompatTextView tvType;

  public final AppCompatTextView tvYearPrice;

  public ActivityHireDetailBinding(ConstraintLayout rootView, View contentLineView,
      AppCompatImageView detailBack, AppCompatImageView detailCollect,
      ImageFilterView detailHeaderHead, AppCompatImageView detailShare, AppCompatImageView detailType,
      ImageFilterView jobHeadIcon, View lineView, NestedScrollView mNsvDetail,
      AppCompatTextView tvContentFour, AppCompatTextView tvContentHireCollect,
      AppCompatTextView tvContentOne, AppCompatTextView tvContentThree,
      AppCompatTextView tvContentTwo, AppCompatTextView tvDetailMsgFive,
      AppCompatTextView tvDetailMsgFour, AppCompatTextView tvDetailMsgOne,
      AppCompatTextView tvDetailMsgThree, AppCompatTextView tvDetailMsgTwo,
      AppCompatTextView tvSend, AppCompatTextView tvType, AppCompatTextView tvYearPrice) {
    this.rootView = rootView;
    this.contentLineView = contentLineView;
    this.detailBack = detailBack;
    this.detailCollect = detailCollect;
    this.detailHeaderHead = detailHeaderHead;
    this.detailShare = detailShare;
    this.detailType = detailType;
    this.jobHeadIcon = jobHeadIcon;
    this.lineView = lineView;
    this.mNsvDetail = mNsvDetail;
    this.tvContentFour = tvContentFour;
    this.tvContentHireCollect = tvContentHireCollect;
    this.tvContentOne = tvContentOne;
    this.tvContentThree = tvContentThree;
    this.tvContentTwo = tvContentTwo;
    this.tvDetailMsgFive = tvDetailMsgFive;
    this.tvDetailMsgFour = tvDetailMsgFour;
    this.tvDetailMsgOne = tvDetailMsgOne;
    this.tvDetailMsgThree = tvDetailMsgThree;
    this.tvDetailMsgTwo = tvDetailMsgTwo;
    this.tvSend = tvSend;
    this.tvType = tvType;
    this.tvYearPrice = tvYearPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHireDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHireDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from parent without
    // attaching it. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_hire_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHireDetailBinding bind(@NonNull View rootView) {
    // id always holds the id tried last, so after a break it names the missing view for the
    // message below.
    int id;
    missingId: {
      // With twenty-two required views, the exception reports only the first absent id in
      // alphabetical order. Once that view is added, the next absent one, if any, is reported.
      id = R.id.bg_empty;
      View contentLineView = ViewBindings.findChildViewById(rootView, id);
      if (contentLineView == null) {
        break missingId;
      }

      // ActivityInterviewDetailBinding also looks up iv_back, iv_top_bg, bg_empty, tv_empty_back
      // and tv_title, and puts them in differently named fields. For example, iv_top_bg is
      // detailType here and detailCollect there.
      id = R.id.iv_back;
      AppCompatImageView detailBack = ViewBindings.findChildViewById(rootView, id);
      if (detailBack == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      AppCompatImageView detailCollect = ViewBindings.findChildViewById(rootView, id);
      if (detailCollect == null) {
        break missingId;
      }

      id = R.id.iv_company_logo;
      ImageFilterView detailHeaderHead = ViewBindings.findChildViewById(rootView, id);
      if (detailHeaderHead == null) {
        break missingId;
      }

      id = R.id.iv_result;
      AppCompatImageView detailShare = ViewBindings.findChildViewById(rootView, id);
      if (detailShare == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      AppCompatImageView detailType = ViewBindings.findChildViewById(rootView, id);
      if (detailType == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageFilterView jobHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (jobHeadIcon == null) {
        break missingId;
      }

      id = com.syravio.R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView mNsvDetail = ViewBindings.findChildViewById(rootView, id);
      if (mNsvDetail == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      AppCompatTextView tvContentFour = ViewBindings.findChildViewById(rootView, id);
      if (tvContentFour == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      AppCompatTextView tvContentHireCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvContentHireCollect == null) {
        break missingId;
      }

      // tv_company_name and tv_company_name_2 are separate ids. If the two are swapped in the
      // layout, tvContentHireCollect and tvContentOne change places, and bind raises no error.
      id = R.id.tv_company_name_2;
      AppCompatTextView tvContentOne = ViewBindings.findChildViewById(rootView, id);
      if (tvContentOne == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContentThree = ViewBindings.findChildViewById(rootView, id);
      if (tvContentThree == null) {
        break missingId;
      }

      id = R.id.tv_content_job;
      AppCompatTextView tvContentTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTwo == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      AppCompatTextView tvDetailMsgFive = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailMsgFive == null) {
        break missingId;
      }

      // tvDetailMsgFour is found by com.syravio.R.id.tv_empty. ActivityInterviewDetailBinding
      // reads the same id for tvAdress, so a change to that id affects both bindings.
      id = com.syravio.R.id.tv_empty;
      AppCompatTextView tvDetailMsgFour = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailMsgFour == null) {
        break missingId;
      }

      id = R.id.tv_empty_back;
      AppCompatTextView tvDetailMsgOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailMsgOne == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      AppCompatTextView tvDetailMsgThree = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailMsgThree == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      AppCompatTextView tvDetailMsgTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailMsgTwo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvYearPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearPrice == null) {
        break missingId;
      }

      // The constructor arguments follow the same alphabetical id order as the lookups, not the
      // order of the field declarations.
      return new ActivityHireDetailBinding((ConstraintLayout) rootView, contentLineView, detailBack,
          detailCollect, detailHeaderHead, detailShare, detailType, jobHeadIcon, lineView,
          mNsvDetail, tvContentFour, tvContentHireCollect, tvContentOne, tvContentThree,
          tvContentTwo, tvDetailMsgFive, tvDetailMsgFour, tvDetailMsgOne, tvDetailMsgThree,
          tvDetailMsgTwo, tvSend, tvType, tvYearPrice);
    }
    // Example: if every view but tv_reject is present, lookups one to eighteen pass, the
    // nineteenth breaks with id = R.id.tv_reject, and the message ends in id/tv_reject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
