/*
 * Binds a layout with a LinearLayoutCompat root to a back icon, a RecyclerView for the list, and
 * two text views. The static bind method finds each child by id under the inflated root, in a
 * fixed order. It returns a filled binding only when all four are present, and otherwise throws
 * with the resource name of the first missing id.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class DialogChatSendResuemViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RecyclerView resumeList;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView hintView;

  public DialogChatSendResuemViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView backIcon, @NonNull RecyclerView resumeList, @NonNull TextView titleView,
      @NonNull TextView hintView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.resumeList = resumeList;
    this.titleView = titleView;
    this.hintView = hintView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatSendResuemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      // The resumeList field is taken from the generic id recyclerView, and its adapter and layout
      // manager are left to the caller.
      id = R.id.recyclerView;
      RecyclerView resumeList = ViewBindings.findChildViewById(rootView, id);
      if (resumeList == null) {
        break missingId;
      }

      // titleView is filled from the id tipView, so a missing tipView is what the error names.
      id = R.id.tipView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.hintView;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new DialogChatSendResuemViewBinding((LinearLayoutCompat) rootView, backIcon,
          resumeList, titleView, hintView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
