/*
 * Exposes the activity_resume_reg_input_job layout as typed final fields under a
 * LinearLayoutCompat root: an edit field, three RecyclerViews, several text and image views and
 * one plain View. inflate builds the layout and defers to bind, which looks up thirteen children
 * by id in a fixed order. It throws a NullPointerException naming the first id it cannot find, and
 * otherwise casts the root and builds the binding.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ActivityResumeRegInputJobBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Holds et_content, an AppCompatEditText.
   */
  @NonNull
  public final AppCompatEditText editJob;

  /**
   * Holds iv_add, looked up as a TextView; if that id names a view that is not a TextView, the
   * lookup fails with ClassCastException.
   */
  @NonNull
  public final TextView textHint;

  /**
   * Holds iv_back; imageSecond holds iv_del.
   */
  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  /**
   * Holds ll_nav_title, a child found by lookup, and is a different object from rootView even
   * though both share a type.
   */
  @NonNull
  public final LinearLayoutCompat layoutContainer;

  /**
   * recyclerFirst, recyclerSecond and recyclerThird hold recycler_view, recycler_view_have and
   * recycler_view_ready, in that order.
   */
  @NonNull
  public final RecyclerView recyclerFirst;

  @NonNull
  public final RecyclerView recyclerSecond;

  @NonNull
  public final RecyclerView recyclerThird;

  /**
   * Holds text_title; textSecond, textThird and textFourth hold tv_have, tv_save and tv_title.
   */
  @NonNull
  public final AppCompatTextView textFirstLabel;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  /**
   * Holds view_bg, typed only as View, so any widget with that id binds.
   */
  @NonNull
  public final View divider;

  /**
   * Stores references without checks; bind is what guarantees all fourteen are non-null.
   */
  public ActivityResumeRegInputJobBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText editJob, @NonNull TextView textHint,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
      @NonNull LinearLayoutCompat layoutContainer, @NonNull RecyclerView recyclerFirst,
      @NonNull RecyclerView recyclerSecond, @NonNull RecyclerView recyclerThird,
      @NonNull AppCompatTextView textFirstLabel, @NonNull TextView textSecond,
      @NonNull TextView textThird, @NonNull TextView textFourth, @NonNull View divider) {
    this.rootView = rootView;
    this.editJob = editJob;
    this.textHint = textHint;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.layoutContainer = layoutContainer;
    this.recyclerFirst = recyclerFirst;
    this.recyclerSecond = recyclerSecond;
    this.recyclerThird = recyclerThird;
    this.textFirstLabel = textFirstLabel;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.divider = divider;
  }

  /**
   * Narrows getRoot to LinearLayoutCompat so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResumeRegInputJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResumeRegInputJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root, which bind needs; a parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_resume_reg_input_job, parent, false);
    // Attaching requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResumeRegInputJobBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out to the throw with id left at that lookup's id; the lookups after
    // it never run.
    missingId: {
      id = R.id.et_content;
      AppCompatEditText editJob = ViewBindings.findChildViewById(rootView, id);
      if (editJob == null) {
        break missingId;
      }

      id = R.id.iv_add;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.ll_nav_title;
      LinearLayoutCompat layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerFirst = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFirst == null) {
        break missingId;
      }

      id = R.id.recycler_view_have;
      RecyclerView recyclerSecond = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSecond == null) {
        break missingId;
      }

      id = R.id.recycler_view_ready;
      RecyclerView recyclerThird = ViewBindings.findChildViewById(rootView, id);
      if (recyclerThird == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textFirstLabel = ViewBindings.findChildViewById(rootView, id);
      if (textFirstLabel == null) {
        break missingId;
      }

      id = R.id.tv_have;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here, after all thirteen
      // lookups succeeded.
      return new ActivityResumeRegInputJobBinding((LinearLayoutCompat) rootView, editJob, textHint,
          imageFirst, imageSecond, layoutContainer, recyclerFirst, recyclerSecond, recyclerThird,
          textFirstLabel, textSecond, textThird, textFourth, divider);
    }
    // Reports the failed id by its full package:type/entry name, for example ending in id/view_bg
    // when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
