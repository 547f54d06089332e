/*
 * Binds the activity_zxing_layout layout: a root LinearLayout with a scan container FrameLayout,
 * an image, an included toolbar and a ScanKit ViewfinderView. inflate builds the tree and hands it
 * to bind, which resolves the four children in order and wraps the included toolbar in a
 * MainToolbarBinding. The binding is built only if all four are found, and the first missing child
 * is reported by name in a NullPointerException.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.huawei.hms.scankit.ViewfinderView;
import com.syravio.R;

public final class ActivityZxingLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout scanContainer;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final MainToolbarBinding toolbarBinding;

  @NonNull
  public final ViewfinderView viewfinderView;

  public ActivityZxingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout scanContainer, @NonNull ImageView backImage,
      @NonNull MainToolbarBinding toolbarBinding, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.scanContainer = scanContainer;
    this.backImage = backImage;
    this.toolbarBinding = toolbarBinding;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZxingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZxingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only shapes layout parameters; a true
    // attachToParent then adds the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_zxing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZxingLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.hms_scan_view_container;
      FrameLayout scanContainer = ViewBindings.findChildViewById(rootView, id);
      if (scanContainer == null) {
        break missingId;
      }

      // The view with id ivFlash is stored in the backImage field.
      id = R.id.ivFlash;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // The include is found as a plain View and wrapped by MainToolbarBinding.bind before
      // viewfinderView is looked up.
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      MainToolbarBinding binding_toolbarBinding = MainToolbarBinding.bind(toolbarBinding);

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      return new ActivityZxingLayoutBinding((LinearLayout) rootView, scanContainer, backImage,
          binding_toolbarBinding, viewfinderView);
    }
    // id is the last one assigned before the break, so the message names the first of the four ids
    // that had no matching child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
