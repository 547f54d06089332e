/*
 * Holds the close image, a RecyclerView and two text views of a dialog layout whose root is a
 * ConstraintLayout. bind fetches iv_close, recycler_view, tv_confirm and tv_title in that order
 * and throws a NullPointerException carrying the first missing id's resource name. Otherwise it
 * hands all four to the constructor, and getRoot returns the root.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class DialogResumeReport2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  /**
   * The two TextView parameters can be swapped without a compile error; bind passes titleText as
   * tv_confirm and countText as tv_title.
   */
  public DialogResumeReport2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull RecyclerView itemList, @NonNull TextView titleText,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.itemList = itemList;
    this.titleText = titleText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResumeReport2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      // A view of a different class at this id throws ClassCastException from the inferred cast,
      // not the missing-view exception.
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; findChildViewById never checks the root itself.
      return new DialogResumeReport2Binding((ConstraintLayout) rootView, iconImage, itemList,
          titleText, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
