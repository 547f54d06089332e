/*
 * Holds typed references to the three text views of the item_empty_ban_company layout, whose root
 * is a LinearLayoutCompat. inflate builds the view tree from that layout and passes it to bind.
 * bind looks up each child by ID and either returns a filled binding or throws, naming the first
 * ID it could not find.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ItemEmptyBanCompanyBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  public ItemEmptyBanCompanyBinding(
      @NonNull LinearLayoutCompat rootView,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyBanCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added afterwards, so bind always receives the layout's
    // own root; when parent is given, the inflater still builds layout parameters from it. With
    // attachToParent true, parent must not be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_empty_ban_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyBanCompanyBinding bind(@NonNull View rootView) {
    // id holds the ID currently being looked up, so after a break out of the labeled block it
    // names the view that was missing.
    int id;
    missingId: {
      id = R.id.tv_add;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ItemEmptyBanCompanyBinding((LinearLayoutCompat) rootView, titleText, subtitleText,
          actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
