/*
 * Binds the report-post row layout. inflate creates it from item_report_post, and bind finds an
 * ImageView and a TextView by id, then builds the binding. The root ConstraintLayout is held
 * twice, as rootView and as layout. A lookup that finds nothing ends bind with an exception naming
 * that id.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ItemReportPostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView label;

  public ItemReportPostBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ConstraintLayout layout, @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.layout = layout;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, the view bind expects. Attaching
    // is done by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_report_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportPostBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Breaking out of this labeled block skips the return and keeps id at the lookup that failed.
    // For example, if tv_menu is absent, id equals R.id.tv_menu when control reaches the throw.
    missingId: {
      id = R.id.iv_sel;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // layout is the root view cast again, not a separate child, so it needs no lookup or null
      // check.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_menu;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ItemReportPostBinding((ConstraintLayout) rootView, icon, layout, label);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
