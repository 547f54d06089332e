/*
 * Binds the view_conversation_top_search layout, whose FrameLayout root holds one required
 * LinearLayoutCompat under R.id.ll_search. inflate builds the view tree and passes its root to
 * bind. bind looks up the child, throws an exception naming the id if it is missing, and otherwise
 * wraps the root and child in a holder with final fields.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ViewConversationTopSearchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat searchLayout;

  public ViewConversationTopSearchBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat searchLayout) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConversationTopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater give the root layout params suited to
    // parent without attaching it. Attaching is done separately below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_conversation_top_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConversationTopSearchBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_search;
      LinearLayoutCompat searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      return new ViewConversationTopSearchBinding((FrameLayout) rootView, searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
