/*
 * Gives typed access to a barrier, a constraint layout, an ImageFilterView, a plain view and eight
 * text views found under a root that the caller passes to bind. bind looks them up by id in
 * constructor order, throws naming the first id with no match, and otherwise builds the binding.
 * The root is stored as a plain View and never cast, so any ViewGroup whose descendants carry
 * these ids is accepted.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ViewPostDetailTopCommonBinding implements ViewBinding {
  /**
   * Held as plain View; getRoot returns it exactly as it was given to bind.
   */
  @NonNull
  public final View rootView;

  /**
   * A ConstraintLayout Barrier is itself a View, so findChildViewById finds it like any widget; it
   * is the first lookup.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clPostUser;

  @NonNull
  public final ImageFilterView ivUserAvatar;

  /**
   * Bound from id view and typed as plain View, so any widget with that id passes bind.
   */
  @NonNull
  public final View view;

  @NonNull
  public final TextView workInfo2;

  @NonNull
  public final TextView workInfo3;

  @NonNull
  public final TextView workInfo4;

  @NonNull
  public final TextView workInfo5;

  @NonNull
  public final TextView workInfo6;

  @NonNull
  public final TextView workInfo7;

  @NonNull
  public final TextView workInfo7Content;

  @NonNull
  public final TextView workInfo8;

  /**
   * Eight TextView parameters follow one another, so a swapped pair still compiles; keep this
   * order matched to the call in bind.
   */
  public ViewPostDetailTopCommonBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clPostUser, @NonNull ImageFilterView ivUserAvatar,
      @NonNull View view, @NonNull TextView workInfo2, @NonNull TextView workInfo3,
      @NonNull TextView workInfo4, @NonNull TextView workInfo5, @NonNull TextView workInfo6,
      @NonNull TextView workInfo7, @NonNull TextView workInfo7Content,
      @NonNull TextView workInfo8) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clPostUser = clPostUser;
    this.ivUserAvatar = ivUserAvatar;
    this.view = view;
    this.workInfo2 = workInfo2;
    this.workInfo3 = workInfo3;
    this.workInfo4 = workInfo4;
    this.workInfo5 = workInfo5;
    this.workInfo6 = workInfo6;
    this.workInfo7 = workInfo7;
    this.workInfo7Content = workInfo7Content;
    this.workInfo8 = workInfo8;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * If rootView is not a ViewGroup, findChildViewById returns null for every id, so the first
   * lookup breaks and the error names barrier.
   */
  @NonNull
  public static ViewPostDetailTopCommonBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Several ids differ in form from their fields: cl_company, iv_userAvatar and
      // workInfo7_content bind clPostUser, ivUserAvatar and workInfo7Content. The company row
      // carries cl_company, the id PostDetailActivity.onClick opens the company page on.
      id = R.id.cl_company;
      ConstraintLayout clPostUser = ViewBindings.findChildViewById(rootView, id);
      if (clPostUser == null) {
        break missingId;
      }

      id = R.id.iv_userAvatar;
      ImageFilterView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.workInfo2;
      TextView workInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (workInfo2 == null) {
        break missingId;
      }

      id = R.id.workInfo3;
      TextView workInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (workInfo3 == null) {
        break missingId;
      }

      id = R.id.workInfo4;
      TextView workInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (workInfo4 == null) {
        break missingId;
      }

      id = R.id.workInfo5;
      TextView workInfo5 = ViewBindings.findChildViewById(rootView, id);
      if (workInfo5 == null) {
        break missingId;
      }

      id = R.id.workInfo6;
      TextView workInfo6 = ViewBindings.findChildViewById(rootView, id);
      if (workInfo6 == null) {
        break missingId;
      }

      id = R.id.workInfo7;
      TextView workInfo7 = ViewBindings.findChildViewById(rootView, id);
      if (workInfo7 == null) {
        break missingId;
      }

      id = R.id.workInfo7_content;
      TextView workInfo7Content = ViewBindings.findChildViewById(rootView, id);
      if (workInfo7Content == null) {
        break missingId;
      }

      id = R.id.workInfo8;
      TextView workInfo8 = ViewBindings.findChildViewById(rootView, id);
      if (workInfo8 == null) {
        break missingId;
      }

      // rootView passes through uncast, so unlike the other bindings here, the root itself can
      // never cause a ClassCastException.
      return new ViewPostDetailTopCommonBinding(rootView, barrier, clPostUser, ivUserAvatar, view,
          workInfo2, workInfo3, workInfo4, workInfo5, workInfo6, workInfo7, workInfo7Content,
          workInfo8);
    }
    // Example: with workInfo7_content absent, the lookups through workInfo7 succeed, and the
    // message names the id in package:id/workInfo7_content form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
