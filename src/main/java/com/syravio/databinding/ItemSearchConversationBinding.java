/*
 * Holds typed references to a row layout with a LinearLayout root and four required children, all
 * found by id once bind is given a view that is already inflated. bind looks the children up in a
 * fixed order. It builds the binding only when all four are found and otherwise throws, so any
 * instance it returns holds no null child.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ItemSearchConversationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final View line;

  /**
   * Bound to the child with id tv_content.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Bound to the child with id tv_name.
   */
  @NonNull
  public final TextView timeText;

  public ItemSearchConversationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarImage, @NonNull View line, @NonNull TextView titleText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.line = line;
    this.titleText = titleText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchConversationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The ids are checked in the order iv_image, line, tv_content, tv_name, and the first one
      // missing is the one reported. For example, if iv_image is present and line is absent, id
      // still holds R.id.line when the block is left.
      id = R.id.iv_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new ItemSearchConversationBinding((LinearLayout) rootView, avatarImage, line,
          titleText, timeText);
    }
    // getResourceName turns the int id into a name of the form package:type/entry, so the message
    // ends with something like <package>:id/line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
