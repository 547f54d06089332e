/*
 * Binds a chat item with a ConstraintLayout root, caching seven child views: two images, two plain
 * Views from the line_left and line_right ids, and three TextViews. bind checks each id in a set
 * order and throws with the first missing one's resource name. After all lookups succeed it casts
 * the root and hands the views to a constructor that only stores them.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ItemChatSendResumeOnlineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView avatarView;

  @NonNull
  public final View first;

  @NonNull
  public final View second;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView jobText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  /**
   * Parameter order follows bind (iconView, avatarView, first, second, then the texts); first and
   * second are both plain View, so swapping them would compile silently.
   */
  public ItemChatSendResumeOnlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView, @NonNull ImageFilterView avatarView, @NonNull View first,
      @NonNull View second, @NonNull TextView jobText, @NonNull TextView nameText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.first = first;
    this.second = second;
    this.iconView = iconView;
    this.jobText = jobText;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSendResumeOnlineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id always names the last lookup tried, so when line_right is missing the message names it
    // even though iv_sel, iv_type and line_left succeeded.
    missingId: {
      id = R.id.iv_sel;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageFilterView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.line_left;
      View first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.line_right;
      View second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.tv_attach_line;
      TextView jobText = ViewBindings.findChildViewById(rootView, id);
      if (jobText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all seven lookups return non-null; the cast then requires the root to be
      // a ConstraintLayout.
      return new ItemChatSendResumeOnlineBinding((ConstraintLayout) rootView, iconView, avatarView,
          first, second, jobText, nameText, timeText);
    }
    // Resolves the saved id to its full resource name so the error reads as text rather than as a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
