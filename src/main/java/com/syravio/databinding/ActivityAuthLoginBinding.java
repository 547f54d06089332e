/*
 * Gives typed access to the activity_auth_login layout: its root ConstraintLayout plus an image, a
 * loading view and two text views. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up four ids in a fixed order and returns the finished object, or throws
 * naming the first id it could not find. bind can also be called on a view that was inflated
 * elsewhere.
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
import com.syravio.widget.spinkit.SpinKitView;

public final class ActivityAuthLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Found by the id load_view. firstText and secondText come from tv_login_code and
   * tv_login_password, and imageView comes from iv_close.
   */
  @NonNull
  public final SpinKitView loadingView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public ActivityAuthLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull SpinKitView loadingView, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.loadingView = loadingView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. Passing false keeps
    // the return value as the layout's own root rather than parent, so bind receives the right
    // view. addView is then called on parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_auth_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthLoginBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.load_view;
      SpinKitView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_login_code;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_login_password;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new ActivityAuthLoginBinding((ConstraintLayout) rootView, imageView, loadingView,
          firstText, secondText);
    }
    // Reached only through a break, so id still holds the lookup that returned null. For example,
    // a missing tv_login_code puts that id's full resource name, in package:type/entry form, into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
