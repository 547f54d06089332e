/*
 * Binds a LinearLayoutCompat row from item_work_time_edit_set_default to its SwitchCompat and time
 * TextView. inflate builds the row from the layout and hands it to bind. bind finds both children
 * by id and either returns a binding holding the three views or throws naming the first id it
 * could not find.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ItemWorkTimeEditSetDefaultBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final TextView timeTextView;

  public ItemWorkTimeEditSetDefaultBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwitchCompat switchView, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.switchView = switchView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkTimeEditSetDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout params. The
    // view is then added only by the explicit addView below, if at all, and bind runs either way.
    View root = inflater.inflate(R.layout.item_work_time_edit_set_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkTimeEditSetDefaultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.switchView;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a LinearLayoutCompat fails here
      // with a ClassCastException instead.
      return new ItemWorkTimeEditSetDefaultBinding((LinearLayoutCompat) rootView, switchView,
          timeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
