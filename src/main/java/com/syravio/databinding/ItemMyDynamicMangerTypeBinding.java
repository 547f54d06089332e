/*
 * Holds typed references to a ConstraintLayout list row: a nested DynamicCommonContentBinding, a
 * divider View and five text views. bind checks each child ID in order and throws with the first
 * missing ID's resource name. The included common_content layout is first found as a plain View
 * and then wrapped by its own binding's bind, so this row binding and the nested binding share the
 * same view tree.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ItemMyDynamicMangerTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding over an included layout, built from the common_content view by
   * DynamicCommonContentBinding.bind rather than stored as a plain View.
   */
  @NonNull
  public final DynamicCommonContentBinding contentBinding;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final AppCompatTextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  /**
   * Stores the nested binding and the views as passed; no lookup or validation happens here.
   */
  public ItemMyDynamicMangerTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull DynamicCommonContentBinding contentBinding, @NonNull View dividerView,
      @NonNull AppCompatTextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull AppCompatTextView fourthTextView,
      @NonNull TextView fifthTextView) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
    this.dividerView = dividerView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDynamicMangerTypeBinding bind(@NonNull View rootView) {
    // i tracks the ID of the current lookup so that the error path can report which view was
    // absent.
    int i;
    missingId: {
      i = R.id.common_content;
      // The included root is fetched as a plain View so that a null result takes the same
      // missing-ID path before the nested bind is attempted.
      View contentBindingView = ViewBindings.findChildViewById(rootView, i);
      if (contentBindingView == null) {
        break missingId;
      }
      // Delegates to the nested binding's bind, so whatever that call throws propagates directly
      // from here rather than through the missingId path below.
      DynamicCommonContentBinding contentBinding = DynamicCommonContentBinding.bind(contentBindingView);

      i = R.id.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, i);
      if (dividerView == null) {
        break missingId;
      }

      i = R.id.tv_count;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, i);
      if (firstTextView == null) {
        break missingId;
      }

      i = R.id.tv_delete;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, i);
      if (secondTextView == null) {
        break missingId;
      }

      i = R.id.tv_status;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, i);
      if (thirdTextView == null) {
        break missingId;
      }

      i = R.id.tv_time;
      AppCompatTextView fourthTextView = ViewBindings.findChildViewById(rootView, i);
      if (fourthTextView == null) {
        break missingId;
      }

      i = R.id.tv_up;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, i);
      if (fifthTextView == null) {
        break missingId;
      }

      // Runs only after all seven lookups have succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemMyDynamicMangerTypeBinding((ConstraintLayout) rootView, contentBinding,
          dividerView, firstTextView, secondTextView, thirdTextView, fourthTextView, fifthTextView);
    }
    // The ID in i is resolved to its resource name for the NullPointerException message, for
    // example the name of tv_status if that view was missing.
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
