/*
 * Gives typed, final access to the root and twenty-two required children of the activity_mysetup
 * layout. One of those children is an included toolbar, which is wrapped in its own
 * MainToolbarBinding. inflate builds the tree and passes the root to bind. bind resolves every id
 * in a fixed order, stops at the first one that is absent, and reports it by resource name. A
 * binding is returned only when all lookups succeed, so no field is ever left unset.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.syravio.R;

public final class ActivityMysetupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the FlexboxLayout found under R.id.fl_privacy_source, which is the first id bind checks.
   */
  @NonNull
  public final FlexboxLayout tagLayout;

  @NonNull
  public final MainToolbarBinding toolbar;

  /**
   * Holds the ImageView found under R.id.iv_version_update.
   */
  @NonNull
  public final ImageView avatarImage;

  /**
   * divider1 to divider3 are typed as plain View and hold the views found under
   * line_cancel_company_auth, line_personal_auth and line_theme_style, so any view class in the
   * layout satisfies them.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * itemLayout1 to itemLayout3 hold, in order, the views found under ll_about_me, ll_personal_auth
   * and ll_theme_style.
   */
  @NonNull
  public final LinearLayoutCompat itemLayout1;

  @NonNull
  public final LinearLayoutCompat itemLayout2;

  @NonNull
  public final LinearLayoutCompat itemLayout3;

  /**
   * labelText1 to labelText12 follow bind's lookup order, from text_account_cancellation through
   * tv_version_unread_dot, so their numbers reflect that order.
   */
  @NonNull
  public final AppCompatTextView labelText1;

  @NonNull
  public final AppCompatTextView labelText2;

  @NonNull
  public final AppCompatTextView labelText3;

  @NonNull
  public final AppCompatTextView labelText4;

  @NonNull
  public final AppCompatTextView labelText5;

  @NonNull
  public final AppCompatTextView labelText6;

  @NonNull
  public final AppCompatTextView labelText7;

  @NonNull
  public final AppCompatTextView labelText8;

  @NonNull
  public final AppCompatTextView labelText9;

  @NonNull
  public final AppCompatTextView labelText10;

  @NonNull
  public final AppCompatTextView labelText11;

  @NonNull
  public final AppCompatTextView labelText12;

  /**
   * Holds the plain View found under R.id.view_line_privacy_setting, which is the last id bind
   * checks.
   */
  @NonNull
  public final View tagBottomLine;

  /**
   * The arguments are positional, and many share a type. Swapping two AppCompatTextView or View
   * arguments would still compile but would cross the fields, so callers must keep the declaration
   * order, as bind does.
   */
  public ActivityMysetupBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout tagLayout, @NonNull MainToolbarBinding toolbar,
      @NonNull ImageView avatarImage, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull LinearLayoutCompat itemLayout1,
      @NonNull LinearLayoutCompat itemLayout2, @NonNull LinearLayoutCompat itemLayout3,
      @NonNull AppCompatTextView labelText1, @NonNull AppCompatTextView labelText2,
      @NonNull AppCompatTextView labelText3, @NonNull AppCompatTextView labelText4,
      @NonNull AppCompatTextView labelText5, @NonNull AppCompatTextView labelText6,
      @NonNull AppCompatTextView labelText7, @NonNull AppCompatTextView labelText8,
      @NonNull AppCompatTextView labelText9, @NonNull AppCompatTextView labelText10,
      @NonNull AppCompatTextView labelText11, @NonNull AppCompatTextView labelText12,
      @NonNull View tagBottomLine) {
    this.rootView = rootView;
    this.tagLayout = tagLayout;
    this.toolbar = toolbar;
    this.avatarImage = avatarImage;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.itemLayout1 = itemLayout1;
    this.itemLayout2 = itemLayout2;
    this.itemLayout3 = itemLayout3;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.labelText5 = labelText5;
    this.labelText6 = labelText6;
    this.labelText7 = labelText7;
    this.labelText8 = labelText8;
    this.labelText9 = labelText9;
    this.labelText10 = labelText10;
    this.labelText11 = labelText11;
    this.labelText12 = labelText12;
    this.tagBottomLine = tagBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMysetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout_ attributes are not applied until a
    // caller adds the root with its own LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMysetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachment is deferred to addView, the inflated root is always what bind receives,
    // whether or not it is attached. A null parent with attachToParent true throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_mysetup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMysetupBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      // The order of lookups affects only which id is reported when several are missing, since the
      // method stops at the first one.
      id = R.id.fl_privacy_source;
      FlexboxLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The include's root is bound right away, so an exception thrown by MainToolbarBinding.bind
      // escapes before iv_version_update or any later id is checked.
      MainToolbarBinding binding_toolbar = MainToolbarBinding.bind(toolbar);

      id = R.id.iv_version_update;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.line_cancel_company_auth;
      // Plain View lookups cannot fail on type; they fail only when the id is absent under
      // rootView.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.line_personal_auth;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.line_theme_style;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.ll_about_me;
      LinearLayoutCompat itemLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_personal_auth;
      LinearLayoutCompat itemLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_theme_style;
      LinearLayoutCompat itemLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout3 == null) {
        break missingId;
      }

      // Twelve text lookups follow. For example, if text_edit_msg is absent, labelText1 to
      // labelText3 have already been found, id holds R.id.text_edit_msg, and the exception names
      // that id.
      id = R.id.text_account_cancellation;
      AppCompatTextView labelText1 = ViewBindings.findChildViewById(rootView, id);
      if (labelText1 == null) {
        break missingId;
      }

      id = R.id.text_account_manager;
      AppCompatTextView labelText2 = ViewBindings.findChildViewById(rootView, id);
      if (labelText2 == null) {
        break missingId;
      }

      id = R.id.text_changepassword;
      AppCompatTextView labelText3 = ViewBindings.findChildViewById(rootView, id);
      if (labelText3 == null) {
        break missingId;
      }

      id = R.id.text_edit_msg;
      AppCompatTextView labelText4 = ViewBindings.findChildViewById(rootView, id);
      if (labelText4 == null) {
        break missingId;
      }

      id = R.id.tv_cancel_company_auth;
      AppCompatTextView labelText5 = ViewBindings.findChildViewById(rootView, id);
      if (labelText5 == null) {
        break missingId;
      }

      id = R.id.tv_personal_auth;
      AppCompatTextView labelText6 = ViewBindings.findChildViewById(rootView, id);
      if (labelText6 == null) {
        break missingId;
      }

      id = R.id.tv_privacy_setting;
      AppCompatTextView labelText7 = ViewBindings.findChildViewById(rootView, id);
      if (labelText7 == null) {
        break missingId;
      }

      id = R.id.tv_quit_landing;
      AppCompatTextView labelText8 = ViewBindings.findChildViewById(rootView, id);
      if (labelText8 == null) {
        break missingId;
      }

      id = R.id.tv_system_notify;
      AppCompatTextView labelText9 = ViewBindings.findChildViewById(rootView, id);
      if (labelText9 == null) {
        break missingId;
      }

      id = R.id.tv_system_permissions;
      AppCompatTextView labelText10 = ViewBindings.findChildViewById(rootView, id);
      if (labelText10 == null) {
        break missingId;
      }

      id = R.id.tv_theme_style;
      AppCompatTextView labelText11 = ViewBindings.findChildViewById(rootView, id);
      if (labelText11 == null) {
        break missingId;
      }

      id = R.id.tv_version_unread_dot;
      AppCompatTextView labelText12 = ViewBindings.findChildViewById(rootView, id);
      if (labelText12 == null) {
        break missingId;
      }

      id = R.id.view_line_privacy_setting;
      View tagBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tagBottomLine == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's declaration order. The LinearLayout cast runs
      // only after all twenty-two lookups succeed, and a root of another type throws
      // ClassCastException here.
      return new ActivityMysetupBinding((LinearLayout) rootView, tagLayout, binding_toolbar,
          avatarImage, divider1, divider2, divider3, itemLayout1, itemLayout2, itemLayout3,
          labelText1, labelText2, labelText3, labelText4, labelText5, labelText6, labelText7,
          labelText8, labelText9, labelText10, labelText11, labelText12, tagBottomLine);
    }
    // Turns the saved id into its full resource name, such as
    // com.syravio:id/view_line_privacy_setting, so the message identifies the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
