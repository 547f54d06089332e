/*
 * Binds a layout with a LinearLayout root and five required descendants: an ImageView, a
 * LinearLayout, two AppCompatTextViews and a plain View. bind resolves each by id in a fixed order
 * and stops at the first one absent, turning its id into the resource name carried by a
 * NullPointerException. When all five are present it casts the root and stores everything in final
 * fields. Only bind is offered, so the caller supplies a view that is already inflated.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ViewDynamicTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final View divider;

  public ViewDynamicTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage,
      @NonNull LinearLayout contentLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView countText, @NonNull View divider) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.countText = countText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDynamicTopBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // id is updated before each lookup so that, after a break, it still holds the id that failed;
    // later ids are never checked. For example, if R.id.ll_tips is absent, the message ends in
    // :id/ll_tips even if the last three ids are also missing.
    missingId: {
      id = R.id.iv_dynamc_tips_close;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_tips;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_tips_btn;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.unread_placeholder;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ViewDynamicTopBinding((LinearLayout) rootView, avatarImage, contentLayout,
          titleText, countText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
