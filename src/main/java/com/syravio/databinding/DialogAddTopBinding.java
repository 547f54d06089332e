/*
 * Binds an already inflated dialog view whose root is a ConstraintLayout, exposing an edit field,
 * two images, a RecyclerView and two text views. There are no inflate methods, so the caller
 * inflates the layout and passes its root to bind. bind looks up the six children in order and
 * constructs the binding only when all of them exist. The first absent child stops binding with a
 * NullPointerException naming its id.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class DialogAddTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText inputEdit;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView confirmImage;

  public DialogAddTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText inputEdit, @NonNull ImageView closeImage,
      @NonNull RecyclerView recyclerView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull ImageView confirmImage) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.closeImage = closeImage;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.confirmImage = confirmImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddTopBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // et_key is looked up first, so it is the one reported when several children, including it,
      // are missing.
      id = R.id.et_key;
      AppCompatEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // tv_company and tv_title fill firstText and secondText; the next lookup stores the view
      // with id tv_type as an ImageView in confirmImage.
      id = R.id.tv_company;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      ImageView confirmImage = ViewBindings.findChildViewById(rootView, id);
      if (confirmImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child is found; any other root
      // type throws ClassCastException.
      return new DialogAddTopBinding((ConstraintLayout) rootView, inputEdit, closeImage,
          recyclerView, firstText, secondText, confirmImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
