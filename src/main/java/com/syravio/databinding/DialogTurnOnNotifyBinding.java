/*
 * Binds a dialog layout of three text views under a LinearLayoutCompat root. bind looks up tv_app,
 * tv_cancel and tv_wechat and throws with the name of the first one not found. Otherwise it wraps
 * them with the root cast to LinearLayoutCompat.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

/**
 * textOne, textTwo and textThree follow the lookup order tv_app, tv_cancel, tv_wechat.
 */
public final class DialogTurnOnNotifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  /**
   * Stores the views without checks, and bind is the path that guarantees they are non-null.
   */
  public DialogTurnOnNotifyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree) {
    this.rootView = rootView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTurnOnNotifyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_app;
      TextView textOne = ViewBindings.findChildViewById(rootView, R.id.tv_app);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView textTwo = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView textThree = ViewBindings.findChildViewById(rootView, R.id.tv_wechat);
      if (textThree == null) {
        break missingId;
      }

      return new DialogTurnOnNotifyBinding((LinearLayoutCompat) rootView, textOne, textTwo,
          textThree);
    }
    // Reached only through a break, with id left at the failing lookup, for example R.id.tv_wechat
    // when the first two are present and it is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
