/*
 * Holds direct references to the views of an inflated dialog layout rooted in a
 * LinearLayoutCompat. The caller inflates the layout and passes its root to bind. bind finds four
 * required children by id and returns a binding whose getRoot hands back that same root.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.qmui.QMUISpanTouchFixTextView;

public final class DialogAgreementTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final QMUISpanTouchFixTextView spanTextView;

  @NonNull
  public final TextView thirdText;

  public DialogAgreementTipBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull QMUISpanTouchFixTextView spanTextView, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.spanTextView = spanTextView;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementTipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this labeled block with id still holding the id
    // just tried, so the first absent view in this order is the one reported.
    missingId: {
      id = R.id.tv_cancel;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      QMUISpanTouchFixTextView spanTextView = ViewBindings.findChildViewById(rootView, id);
      if (spanTextView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed; a root of another type throws
      // ClassCastException here.
      return new DialogAgreementTipBinding((LinearLayoutCompat) rootView, firstText, secondText,
          spanTextView, thirdText);
    }
    // For an absent tv_tip, the message ends in the full resource name, such as
    // com.syravio:id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
