/*
 * Binds four text views of a ConstraintLayout history row to typed fields. bind looks up
 * tv_company, tv_name, tv_time and tv_time_format in that order. It returns a binding only if
 * every one is found below the root; the first missing ID ends the search and is reported in a
 * NullPointerException.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ItemJobBrowseHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemHistoryName;

  @NonNull
  public final AppCompatTextView itemHistoryCompany;

  @NonNull
  public final TextView itemHistoryDate;

  @NonNull
  public final TextView itemJobStatus;

  public ItemJobBrowseHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemHistoryName, @NonNull AppCompatTextView itemHistoryCompany,
      @NonNull TextView itemHistoryDate, @NonNull TextView itemJobStatus) {
    this.rootView = rootView;
    this.itemHistoryName = itemHistoryName;
    this.itemHistoryCompany = itemHistoryCompany;
    this.itemHistoryDate = itemHistoryDate;
    this.itemJobStatus = itemJobStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobBrowseHistoryBinding bind(@NonNull View rootView) {
    // For example, if tv_time is absent, id still holds R.id.tv_time after the break, so
    // tv_time_format is never checked and the message names tv_time.
    int id;
    missingId: {
      id = R.id.tv_company;
      TextView itemHistoryName = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // itemHistoryCompany is typed AppCompatTextView while the other three are plain TextView.
      // The view under tv_name must be an AppCompatTextView or a subclass, or the assignment
      // throws ClassCastException.
      AppCompatTextView itemHistoryCompany = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryCompany == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView itemHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryDate == null) {
        break missingId;
      }

      id = R.id.tv_time_format;
      TextView itemJobStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemJobStatus == null) {
        break missingId;
      }

      return new ItemJobBrowseHistoryBinding((ConstraintLayout) rootView, itemHistoryName,
          itemHistoryCompany, itemHistoryDate, itemJobStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
