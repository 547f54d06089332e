/*
 * Binds an inflated dialog layout rooted in a ConstraintLayout to one image view and two
 * AppCompatTextViews. bind resolves the three by id beneath the supplied root and returns a
 * binding whose getRoot is that root. It throws on the first id it cannot find.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class DialogChatInviteErrorTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * firstText is the view under tv_resume and secondText the one under tv_title, matching the
   * lookup order in bind.
   */
  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  public DialogChatInviteErrorTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatInviteErrorTipBinding bind(@NonNull View rootView) {
    int id;
    // Order is iv_close, tv_resume, tv_title; a null lookup breaks here with id unchanged, and
    // that id is the one named in the exception.
    missingId: {
      id = R.id.iv_close;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_resume;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Cast after all lookups; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      return new DialogChatInviteErrorTipBinding((ConstraintLayout) rootView, imageView, firstText,
          secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
