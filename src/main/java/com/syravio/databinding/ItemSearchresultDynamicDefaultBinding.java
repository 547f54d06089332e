/*
 * Binds an already-inflated LinearLayout row to its two AppCompatTextView children, text_default
 * and tv_search_for_more. bind checks them in that order. It either returns a binding holding all
 * three views or throws a NullPointerException naming the first missing id.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ItemSearchresultDynamicDefaultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to the child with id text_default.
   */
  @NonNull
  public final AppCompatTextView firstText;

  /**
   * Bound to the child with id tv_search_for_more.
   */
  @NonNull
  public final AppCompatTextView secondText;

  public ItemSearchresultDynamicDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchresultDynamicDefaultBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.text_default;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_search_for_more;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though both
      // children were found.
      return new ItemSearchresultDynamicDefaultBinding((LinearLayout) rootView, firstText,
          secondText);
    }
    // The message is built from the resource name, for example <package>:id/tv_search_for_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
