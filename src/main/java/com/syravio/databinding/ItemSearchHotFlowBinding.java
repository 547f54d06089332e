/*
 * Wraps a layout whose root is itself a single TextView, so nothing is looked up by id. inflate
 * creates the view and bind casts it, giving a binding whose two fields refer to the same
 * TextView.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.syravio.R;

public final class ItemSearchHotFlowBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvSearchHis;

  public ItemSearchHotFlowBinding(@NonNull TextView rootView, @NonNull TextView tvSearchHis) {
    this.rootView = rootView;
    this.tvSearchHis = tvSearchHis;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHotFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent without being attached. The addView below runs only
    // on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_search_hot_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHotFlowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvSearchHis = (TextView) rootView;

    return new ItemSearchHotFlowBinding(tvSearchHis, tvSearchHis);
  }
}
