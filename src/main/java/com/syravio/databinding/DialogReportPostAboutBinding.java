/*
 * Creates and binds a report dialog layout rooted in a ConstraintLayout. inflate builds the view
 * tree from dialog_report_post_about and then delegates to bind. bind finds an edit text, a
 * NoScrollGridView and a text view by ID and stores them with the root in final fields. Any
 * missing ID stops binding with an exception naming it.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.NoScrollGridView;

public final class DialogReportPostAboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final NoScrollGridView gridView;

  @NonNull
  public final TextView textView;

  public DialogReportPostAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull NoScrollGridView gridView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.editText = editText;
    this.gridView = gridView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only binding here with an inflate entry point; the others expect an already
   * inflated root passed to bind.
   */
  @NonNull
  public static DialogReportPostAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because the third argument is false; attachment is done by hand
    // below so that bind always receives the inflated layout's own root.
    View root = inflater.inflate(R.layout.dialog_report_post_about, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportPostAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order et_content, grid_view, tv_company. id keeps the current one, so a
      // null result breaks out with the failing ID ready for the message.
      id = R.id.et_content;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.grid_view;
      NoScrollGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; for a root from inflate, that depends
      // on the top element of dialog_report_post_about.
      return new DialogReportPostAboutBinding((ConstraintLayout) rootView, editText, gridView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
