/*
 * Wraps a tree that has already been inflated and has a ConstraintLayout root, resolving its four
 * required children by id and exposing them as final fields. There is no inflate method, so the
 * caller inflates the layout elsewhere and passes the root to bind. bind checks the ids in the
 * order iv_refresh, refresh_mask, tv_refresh, tv_see_more and throws for the first one it cannot
 * find.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ItemDynamicPostExpandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View dividerView;

  /**
   * The same object as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout expandLayout;

  @NonNull
  public final AppCompatTextView expandText;

  @NonNull
  public final AppCompatTextView collapseText;

  public ItemDynamicPostExpandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull View dividerView,
      @NonNull ConstraintLayout expandLayout, @NonNull AppCompatTextView expandText,
      @NonNull AppCompatTextView collapseText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.dividerView = dividerView;
    this.expandLayout = expandLayout;
    this.expandText = expandText;
    this.collapseText = collapseText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each miss leaves the labeled block while id still holds the failed lookup, so the error
   * reports only the first missing view even if later ones are also absent.
   */
  @NonNull
  public static ItemDynamicPostExpandBinding bind(@NonNull View rootView) {
    // On a missing view, id is left holding its resource id.
    int id;
    missingId: {
      id = R.id.iv_refresh;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.refresh_mask;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, but only after
      // iv_refresh and refresh_mask have been found.
      ConstraintLayout expandLayout = (ConstraintLayout) rootView;

      id = R.id.tv_refresh;
      AppCompatTextView expandText = ViewBindings.findChildViewById(rootView, id);
      if (expandText == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      AppCompatTextView collapseText = ViewBindings.findChildViewById(rootView, id);
      if (collapseText == null) {
        break missingId;
      }

      return new ItemDynamicPostExpandBinding((ConstraintLayout) rootView, iconImage, dividerView,
          expandLayout, expandText, collapseText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
