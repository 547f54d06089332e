/*
 * Binds activity_interview_detail, rooted in a ConstraintLayout, to eight child views, among them
 * a RecyclerView. inflate builds the layout and passes it to bind. bind checks the ids in
 * alphabetical order of id name and throws a NullPointerException that names the first absent one.
 * The root is cast only after every lookup succeeds.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ActivityInterviewDetailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * contentLineView is bg_empty and is typed as plain View. detailBack is iv_back and
   * detailCollect is iv_top_bg.
   */
  public final View contentLineView;

  public final AppCompatImageView detailBack;

  public final AppCompatImageView detailCollect;

  /**
   * Found by id recycler_view.
   */
  public final RecyclerView rvContent;

  public final AppCompatTextView tvAdress;

  /**
   * tvSend is tv_empty_back, tvTime is tv_interview_sign and tvType is tv_title.
   */
  public final AppCompatTextView tvSend;

  public final AppCompatTextView tvTime;

  public final AppCompatTextView tvType;

  public ActivityInterviewDetailBinding(ConstraintLayout rootView, View contentLineView,
      AppCompatImageView detailBack, AppCompatImageView detailCollect, RecyclerView rvContent,
      AppCompatTextView tvAdress, AppCompatTextView tvSend, AppCompatTextView tvTime,
      AppCompatTextView tvType) {
    this.rootView = rootView;
    this.contentLineView = contentLineView;
    this.detailBack = detailBack;
    this.detailCollect = detailCollect;
    this.rvContent = rvContent;
    this.tvAdress = tvAdress;
    this.tvSend = tvSend;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here. If attachToParent is true, parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_interview_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterviewDetailBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves id set to the id it tried, and the code after the labelled block
    // uses that id to name the missing view.
    int id;
    missingId: {
      id = R.id.bg_empty;
      View contentLineView = ViewBindings.findChildViewById(rootView, id);
      if (contentLineView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView detailBack = ViewBindings.findChildViewById(rootView, id);
      if (detailBack == null) {
        break missingId;
      }

      // iv_top_bg fills detailCollect here but detailType in ActivityHireDetailBinding, so across
      // bindings the field name gives no hint of the id.
      id = R.id.iv_top_bg;
      AppCompatImageView detailCollect = ViewBindings.findChildViewById(rootView, id);
      if (detailCollect == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // tvAdress is found by com.syravio.R.id.tv_empty, the same id ActivityHireDetailBinding
      // reads for tvDetailMsgFour. The view must carry that library's integer.
      id = com.syravio.R.id.tv_empty;
      AppCompatTextView tvAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvAdress == null) {
        break missingId;
      }

      id = R.id.tv_empty_back;
      AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_interview_sign;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all eight lookups return views. A root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new ActivityInterviewDetailBinding((ConstraintLayout) rootView, contentLineView,
          detailBack, detailCollect, rvContent, tvAdress, tvSend, tvTime, tvType);
    }
    // Example: if recycler_view is absent, the first three lookups pass, the fourth breaks with id
    // = R.id.recycler_view, and the message ends in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
