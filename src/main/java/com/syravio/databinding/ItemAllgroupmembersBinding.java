/*
 * Binds a list-row layout whose root is a LinearLayoutCompat, caching five child views found by id
 * in final fields. bind looks them up in a fixed order and throws with the resource name of the
 * first missing one. Otherwise it casts the root and passes everything to the constructor, which
 * only stores references.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ItemAllgroupmembersBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageFilterView avatarView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final RelativeLayout memberLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow bind's lookup order (memberLayout, titleText, avatarView, countText,
   * infoText), not the field declaration order, so any addition must keep the two in step.
   */
  public ItemAllgroupmembersBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout memberLayout, @NonNull TextView titleText,
      @NonNull ImageFilterView avatarView, @NonNull TextView countText,
      @NonNull AppCompatTextView infoText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.countText = countText;
    this.infoText = infoText;
    this.memberLayout = memberLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllgroupmembersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first missing view breaks out with id still set; for example, if rl_dynamic_item is
    // absent, no later id is tried and its name is the one reported.
    missingId: {
      id = R.id.rl_dynamic_item;
      RelativeLayout memberLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberLayout == null) {
        break missingId;
      }

      id = R.id.text_forbidden_speech;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.text_head_portrait;
      ImageFilterView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.text_Kick_out_group;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed; a root that is not a
      // LinearLayoutCompat gives a ClassCastException here.
      return new ItemAllgroupmembersBinding((LinearLayoutCompat) rootView, memberLayout, titleText,
          avatarView, countText, infoText);
    }
    // Reached only by break; converts the saved id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
