/*
 * Binds a ConstraintLayout root to a switch and two text views found under it by ID. bind runs
 * three lookups in a fixed order and either returns an instance with every field filled or throws
 * a NullPointerException, so callers never get a partly populated binding from it.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class DialogResumeSearchFilterExpandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  public DialogResumeSearchFilterExpandBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchCompat, @NonNull TextView textView1,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.switchCompat = switchCompat;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResumeSearchFilterExpandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on a break, it names the view that failed;
      // e.g. if tb_status exists but tv_desc does not, the break leaves id at R.id.tv_desc and
      // tv_title is never looked up.
      id = R.id.tb_status;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new DialogResumeSearchFilterExpandBinding((ConstraintLayout) rootView, switchCompat,
          textView1, textView2);
    }
    // getResourceName turns the int ID into its readable resource name, so the exception message
    // reports the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
