/*
 * Binds the item_dynamic_search_popularuser layout, whose LinearLayoutCompat root is exposed both
 * as rootView and as contentLayout. The layout has two required text views, found by the ids
 * number and tv_hot_search_content. inflate creates the tree and delegates to bind. bind checks
 * the two ids in that order and throws for the first one missing, so a returned object always has
 * all three fields set.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ItemDynamicSearchPopularuserBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * The same object as rootView; bind casts the root once and stores it in both fields.
   */
  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView descText;

  public ItemDynamicSearchPopularuserBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat contentLayout, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView descText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicSearchPopularuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dynamic_search_popularuser, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicSearchPopularuserBinding bind(@NonNull View rootView) {
    // On a missing view, id is left holding its resource id.
    int id;
    missingId: {
      // The cast runs before either lookup, so a root of the wrong type fails with
      // ClassCastException before any missing child can be reported.
      LinearLayoutCompat contentLayout = (LinearLayoutCompat) rootView;

      id = R.id.number;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_hot_search_content;
      AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      return new ItemDynamicSearchPopularuserBinding((LinearLayoutCompat) rootView, contentLayout,
          nameText, descText);
    }
    // Example: if number is found but tv_hot_search_content is not, id holds
    // R.id.tv_hot_search_content here, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
