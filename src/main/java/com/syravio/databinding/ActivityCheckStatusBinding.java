/*
 * Binds the views of the activity_check_status layout to typed final fields, so callers reach them
 * without doing their own id lookups. An instance comes from inflate, which inflates the layout
 * and hands its root to bind, or from bind called directly on a view already inflated from that
 * layout. bind finds each child by id, wraps the included toolbar view in a nested
 * MainToolbarBinding and passes everything to the constructor. It either returns a binding whose
 * fields all hold found views or throws, and getRoot hands back the root view for the caller to
 * display.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.widget.ArcProgress;

import com.syravio.R;

/**
 * Holds only references to views owned by the inflated hierarchy, so its lifetime should not
 * outlast that hierarchy.
 */
public final class ActivityCheckStatusBinding implements ViewBinding {
  /**
   * The layout's root, cast to ConstraintLayout in bind; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The button found under the id add.
   */
  @NonNull
  public final Button add;

  /**
   * The custom ArcProgress widget found under the id arc_progress, not under an id named after the
   * field.
   */
  @NonNull
  public final ArcProgress progress;

  /**
   * Found under btn_apponstart; the field names in this class do not follow their ids, so check
   * bind before assuming which view a field holds.
   */
  @NonNull
  public final Button backButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button centerButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button detailButton;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button refreshButton;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final Button rightButton;

  /**
   * Not a view but a nested binding built by MainToolbarBinding.bind over the view found under
   * include_toolbar.
   */
  @NonNull
  public final MainToolbarBinding toolbarLayout;

  @NonNull
  public final Button submitButton;

  /**
   * Found under tv_conn_status; the text fields map to tv_conn_status, tv_login_status,
   * tv_remote_status, tv_server_test and tv_value in the order they are declared here.
   */
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Only stores the references and checks nothing, so bind is the path that guarantees every
   * argument was actually found.
   */
  public ActivityCheckStatusBinding(@NonNull ConstraintLayout rootView, @NonNull Button add,
      @NonNull ArcProgress progress, @NonNull Button backButton, @NonNull Button cancelButton,
      @NonNull Button centerButton, @NonNull Button confirmButton, @NonNull Button detailButton,
      @NonNull Button leftButton, @NonNull Button refreshButton, @NonNull Button retryButton,
      @NonNull Button rightButton, @NonNull MainToolbarBinding toolbarLayout,
      @NonNull Button submitButton, @NonNull TextView descriptionText, @NonNull TextView noteText,
      @NonNull TextView statusText, @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.add = add;
    this.progress = progress;
    this.backButton = backButton;
    this.cancelButton = cancelButton;
    this.centerButton = centerButton;
    this.confirmButton = confirmButton;
    this.detailButton = detailButton;
    this.leftButton = leftButton;
    this.refreshButton = refreshButton;
    this.retryButton = retryButton;
    this.rightButton = rightButton;
    this.toolbarLayout = toolbarLayout;
    this.submitButton = submitButton;
    this.descriptionText = descriptionText;
    this.noteText = noteText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view on every call; no new view is created here.
    return rootView;
  }

  @NonNull
  public static ActivityCheckStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the layout is inflated without parent layout params
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for its layout params only, with attachToRoot false, so inflate returns
    // the layout's own root rather than the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.activity_check_status, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup happens after any attaching, so a missing child still throws even though the view
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCheckStatusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error path,
    // with id still holding the id that failed.
    missingId: {
      // id is set before each lookup so the error path can name the exact view that was not found.
      id = R.id.add;
      // findChildViewById returns a generic type, so if the layout puts another widget type under
      // this id, the assignment fails with ClassCastException instead of the missing-view error.
      Button add = ViewBindings.findChildViewById(rootView, R.id.add);
      if (add == null) {
        break missingId;
      }

      id = R.id.arc_progress;
      ArcProgress progress = ViewBindings.findChildViewById(rootView, R.id.arc_progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.btn_apponstart;
      Button backButton = ViewBindings.findChildViewById(rootView, R.id.btn_apponstart);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_conn_status;
      Button cancelButton = ViewBindings.findChildViewById(rootView, R.id.btn_conn_status);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_login_status;
      Button centerButton = ViewBindings.findChildViewById(rootView, R.id.btn_login_status);
      if (centerButton == null) {
        break missingId;
      }

      id = R.id.btn_reconnect;
      Button confirmButton = ViewBindings.findChildViewById(rootView, R.id.btn_reconnect);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.btn_reinitialize;
      Button detailButton = ViewBindings.findChildViewById(rootView, R.id.btn_reinitialize);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.btn_remote_status;
      Button leftButton = ViewBindings.findChildViewById(rootView, R.id.btn_remote_status);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.btn_restart;
      Button refreshButton = ViewBindings.findChildViewById(rootView, R.id.btn_restart);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.btn_restart_ipc;
      Button retryButton = ViewBindings.findChildViewById(rootView, R.id.btn_restart_ipc);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.btn_server_test;
      Button rightButton = ViewBindings.findChildViewById(rootView, R.id.btn_server_test);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // Looked up as a plain View because it is only needed as the root handed to the nested
      // binding.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, R.id.include_toolbar);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Built here, after the null check, so the nested binding is only created once the included
      // view is known to exist.
      MainToolbarBinding binding_toolbarLayout = MainToolbarBinding.bind(toolbarLayout);

      id = R.id.reduce;
      Button submitButton = ViewBindings.findChildViewById(rootView, R.id.reduce);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tv_conn_status;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.tv_conn_status);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_login_status;
      TextView noteText = ViewBindings.findChildViewById(rootView, R.id.tv_login_status);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.tv_remote_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, R.id.tv_remote_status);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_server_test;
      TextView timeText = ViewBindings.findChildViewById(rootView, R.id.tv_server_test);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_value);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast fails with ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new ActivityCheckStatusBinding((ConstraintLayout) rootView, add, progress,
          backButton, cancelButton, centerButton, confirmButton, detailButton, leftButton,
          refreshButton, retryButton, rightButton, binding_toolbarLayout, submitButton,
          descriptionText, noteText, statusText, timeText, titleText);
    }
    // For example, if btn_conn_status is absent, id still equals R.id.btn_conn_status, and
    // getResourceName yields a name of the form package:id/btn_conn_status.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is that prefix followed by the resource name, such as "Missing required view
    // with ID: package:id/btn_conn_status".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
