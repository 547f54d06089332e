/*
 * Binds a dialog layout whose root is a LinearLayoutCompat, rather than a ConstraintLayout, to its
 * RecyclerView and two text views. bind finds recycler_view, tv_confirm and tv_reset in order and
 * throws a NullPointerException naming the first absent id. Otherwise it builds the instance, and
 * getRoot returns the root with its LinearLayoutCompat type.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class DialogResumeSearchAllBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView moreText;

  public DialogResumeSearchAllBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView resultList, @NonNull TextView emptyText, @NonNull TextView moreText) {
    this.rootView = rootView;
    this.resultList = resultList;
    this.emptyText = emptyText;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Lookups cover only the root's descendants; a root that is not a ViewGroup fails on
   * recycler_view.
   */
  @NonNull
  public static DialogResumeSearchAllBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException after all
      // lookups succeed.
      return new DialogResumeSearchAllBinding((LinearLayoutCompat) rootView, resultList, emptyText,
          moreText);
    }
    // getResourceName converts the failing int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
