/*
 * Binds a tree with a RelativeLayout root to two child image views found by the ids image and
 * iv_close, and exposes the root twice, as rootView and promoteLayout. Only bind is offered, so
 * the caller supplies a tree that is already inflated.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ItemDynamicPromoteImgBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView promoteTextImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final RelativeLayout promoteLayout;

  public ItemDynamicPromoteImgBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView promoteTextImage, @NonNull ImageView badgeImage,
      @NonNull RelativeLayout promoteLayout) {
    this.rootView = rootView;
    this.promoteTextImage = promoteTextImage;
    this.badgeImage = badgeImage;
    this.promoteLayout = promoteLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up image, then iv_close. The first one that is absent ends the labeled block, and its
   * resource name goes into the thrown NullPointerException.
   */
  @NonNull
  public static ItemDynamicPromoteImgBinding bind(@NonNull View rootView) {
    // On a missing view, id is left holding its resource id.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView promoteTextImage = ViewBindings.findChildViewById(rootView, id);
      if (promoteTextImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // This cast runs after both lookups, so a missing child is reported before a wrong root type
      // could cause a ClassCastException.
      RelativeLayout promoteLayout = (RelativeLayout) rootView;

      return new ItemDynamicPromoteImgBinding((RelativeLayout) rootView, promoteTextImage,
          badgeImage, promoteLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
