/*
 * Binds a small dialog layout with two LinearLayout containers and one text view under a
 * LinearLayout root. bind finds each child by id, stops at the first one missing and throws with
 * its resource name, and otherwise builds the binding around the cast root.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

/**
 * line1 and line2 are LinearLayout containers found under ll_permanent and ll_temp.
 * textSwitchCompany is the view with id tv_cancel.
 */
public final class DialogSwitchCompanyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final TextView textSwitchCompany;

  public DialogSwitchCompanyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout line1,
      @NonNull LinearLayout line2, @NonNull TextView textSwitchCompany) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.textSwitchCompany = textSwitchCompany;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchCompanyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_permanent;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, R.id.ll_permanent);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_temp;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, R.id.ll_temp);
      if (line2 == null) {
        break missingId;
      }

      // tv_cancel is checked last. When several views are missing, the message names whichever
      // comes first in the order ll_permanent, ll_temp, tv_cancel.
      id = R.id.tv_cancel;
      TextView textSwitchCompany = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (textSwitchCompany == null) {
        break missingId;
      }

      return new DialogSwitchCompanyBinding((LinearLayout) rootView, line1, line2,
          textSwitchCompany);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
