/*
 * Binds the activity_scanresults layout. inflate creates the tree, and bind finds the included
 * toolbar and a TextView by ID, wrapping the toolbar in MainToolbarBinding before passing both,
 * with the LinearLayoutCompat root, to the constructor. A missing ID ends bind with a
 * NullPointerException naming that resource.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ActivityScanresultsBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Wrapper produced from the included toolbar view, not the view itself.
   */
  @NonNull
  public final MainToolbarBinding toolbar;

  @NonNull
  public final TextView txt;

  public ActivityScanresultsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MainToolbarBinding toolbar, @NonNull TextView txt) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanresultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanresultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so inflate returns the layout root that bind expects; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_scanresults, parent, false);
    // Needs a non-null parent when true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanresultsBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id at the first view that is missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped as soon as it is found, before txt is checked.
      MainToolbarBinding binding_toolbar = MainToolbarBinding.bind(toolbar);

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new ActivityScanresultsBinding((LinearLayoutCompat) rootView, binding_toolbar, txt);
    }
    // id still holds the ID that failed, for example R.id.txt when the toolbar exists but txt does
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
