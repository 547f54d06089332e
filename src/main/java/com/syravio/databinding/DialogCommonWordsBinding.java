/*
 * Binds a layout with a ConstraintLayout root to a barrier, an icon, left and right
 * LinearLayoutCompat groups, a loading indicator, a word list and two text views. The static bind
 * method looks up the eight children by id under an inflated root, in a fixed order. If each is
 * found it passes them to the constructor in that order, and otherwise it throws with the resource
 * name of the first missing id. The fields are public and final, so the caller reads children
 * directly and cannot reassign them.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.lxj.xpopup.widget.LoadingView;

public final class DialogCommonWordsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayoutCompat leftLayout;

  @NonNull
  public final LinearLayoutCompat rightLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView wordsList;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView emptyView;

  public DialogCommonWordsBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView iconView, @NonNull LinearLayoutCompat leftLayout,
      @NonNull LinearLayoutCompat rightLayout, @NonNull LoadingView loadingView,
      @NonNull RecyclerView wordsList, @NonNull TextView titleView, @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.iconView = iconView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.loadingView = loadingView;
    this.wordsList = wordsList;
    this.titleView = titleView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonWordsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Barrier is a ConstraintLayout helper that is itself a View, so it is found by id like the
      // others and is required too.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      LinearLayoutCompat leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayoutCompat rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The wordsList field comes from the generic id recyclerView.
      id = R.id.recyclerView;
      RecyclerView wordsList = ViewBindings.findChildViewById(rootView, id);
      if (wordsList == null) {
        break missingId;
      }

      // titleView is read from wordsTitleView, while the id named titleView feeds emptyView below.
      id = R.id.wordsTitleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // emptyView is filled from the id titleView, so a failure here names titleView, not
      // emptyView.
      id = R.id.titleView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The root cast happens last, so a layout missing a child and also having a
      // non-ConstraintLayout root reports the missing child.
      return new DialogCommonWordsBinding((ConstraintLayout) rootView, barrier, iconView,
          leftLayout, rightLayout, loadingView, wordsList, titleView, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
