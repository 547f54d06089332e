/*
 * Exposes the activity_resume_reg_edu layout as typed final fields under a ConstraintLayout root.
 * inflate builds the layout and defers to bind, which looks up six children by id in a fixed
 * order. It stops at the first missing one and throws a NullPointerException that names its id.
 * Only when all six are found does it cast the root and build the binding.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ActivityResumeRegEduBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A plain ImageView holding iv_back.
   */
  @NonNull
  public final ImageView imageBack;

  /**
   * Holds ll_nav_title, a child of the root and never the root itself, since the lookups skip the
   * root.
   */
  @NonNull
  public final LinearLayoutCompat layoutNavTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Holds tv_next; textSecond holds tv_skip.
   */
  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  /**
   * Stores the references without checks; bind is what guarantees they are non-null.
   */
  public ActivityResumeRegEduBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBack, @NonNull LinearLayoutCompat layoutNavTitle,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView textTitle,
      @NonNull TextView textFirst, @NonNull TextView textSecond) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.layoutNavTitle = layoutNavTitle;
    this.recyclerView = recyclerView;
    this.textTitle = textTitle;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResumeRegEduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResumeRegEduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root so bind gets it directly; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_resume_reg_edu, parent, false);
    // A true flag with a null parent fails here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResumeRegEduBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup jumps past the return to the throw, with id left at the id that failed.
    missingId: {
      id = R.id.iv_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.ll_nav_title;
      LinearLayoutCompat layoutNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all six
      // lookups succeeded.
      return new ActivityResumeRegEduBinding((ConstraintLayout) rootView, imageBack, layoutNavTitle,
          recyclerView, textTitle, textFirst, textSecond);
    }
    // The message carries the full package:type/entry resource name, for example ending in
    // id/tv_skip when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
