/*
 * Inflates activity_about_me and exposes its views as typed final fields. Both inflate overloads
 * end in bind, which looks up each required child by ID in a fixed order and builds the object
 * only when all are found. The first missing ID becomes a NullPointerException naming that
 * resource. The root must be a LinearLayout and fills both rootView and main. The included toolbar
 * is kept as its own MainToolbarBinding rather than as a raw view.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ActivityAboutMeBinding implements ViewBinding {
  /**
   * The same object as main; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView contactText;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Holds the view found under ID iv_version_update.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView linkText;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Binding built from the view with ID include_toolbar; its own child views are reached through
   * it.
   */
  @NonNull
  public final MainToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView versionText;

  /**
   * The parameter order differs from the field order, so bind must pass arguments in the order
   * listed here, not in the order the fields are declared.
   */
  public ActivityAboutMeBinding(@NonNull LinearLayout rootView, @NonNull MainToolbarBinding toolbar,
      @NonNull ImageView icon, @NonNull LinearLayoutCompat container, @NonNull LinearLayout main,
      @NonNull AppCompatTextView contactText, @NonNull AppCompatTextView footerText,
      @NonNull AppCompatTextView linkText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText, @NonNull TextView nameText,
      @NonNull AppCompatTextView versionText) {
    this.rootView = rootView;
    this.contactText = contactText;
    this.container = container;
    this.footerText = footerText;
    this.icon = icon;
    this.linkText = linkText;
    this.main = main;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view afterwards; the parent is still passed
    // so layout params can be built for it. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_about_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutMeBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was missing.
    int id;
    // Any break jumps past the return to the exception below, so reaching the return means every
    // lookup succeeded.
    missingId: {
      id = R.id.include_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Bound right after its lookup, before any later ID is checked.
      MainToolbarBinding binding_toolbar = MainToolbarBinding.bind(toolbar);

      id = R.id.iv_version_update;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_version;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup. A root of another type fails here with a
      // ClassCastException instead of the missing-view error.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.text_complaint;
      AppCompatTextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.text_feedback;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.text_privacy_policy;
      AppCompatTextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.text_user_agreement;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_version_unread_dot;
      AppCompatTextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Arguments follow the constructor order, for example icon third and versionText last.
      return new ActivityAboutMeBinding((LinearLayout) rootView, binding_toolbar, icon, container,
          main, contactText, footerText, linkText, subtitleText, titleText, nameText,
          versionText);
    }
    // Example: if tv_version is absent, id still holds R.id.tv_version here, and the message ends
    // with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
