/*
 * Binds a LinearLayout from rc_conversationlist_aiproxy_clear to its single TextView,
 * tv_aiproxy_clear. inflate creates the view without attaching it, optionally adds it to the
 * parent, then calls bind. bind returns a binding only if that TextView is found beneath the root.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class RcConversationlistAiproxyClearBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAiproxyClear;

  public RcConversationlistAiproxyClearBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAiproxyClear) {
    this.rootView = rootView;
    this.tvAiproxyClear = tvAiproxyClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcConversationlistAiproxyClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives correct layout params while leaving attachment
    // to the addView call below.
    View root = inflater.inflate(R.layout.rc_conversationlist_aiproxy_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcConversationlistAiproxyClearBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_aiproxy_clear;
      TextView tvAiproxyClear = ViewBindings.findChildViewById(rootView, id);
      if (tvAiproxyClear == null) {
        break missingId;
      }

      return new RcConversationlistAiproxyClearBinding((LinearLayout) rootView, tvAiproxyClear);
    }
    // With one lookup, id here is always tv_aiproxy_clear, so the message always names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
