/*
 * Binds the activity_searchmessage layout: a LinearLayout root holding an ImageView, an inner
 * LinearLayout, a RecyclerView, a text view and an edit field. inflate builds the tree, and bind
 * finds those five views by ID in declaration order before calling the constructor. All five are
 * required; the first one missing stops bind, which throws a NullPointerException carrying that
 * view's resource name. No included layout is bound, so every field is a plain view.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ActivitySearchmessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backs;

  @NonNull
  public final LinearLayout ls;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView searchText;

  @NonNull
  public final AppCompatEditText searchmessage;

  /**
   * Takes the views as given; only bind checks them for null.
   */
  public ActivitySearchmessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView backs,
      @NonNull LinearLayout ls, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView searchText, @NonNull AppCompatEditText searchmessage) {
    this.rootView = rootView;
    this.backs = backs;
    this.ls = ls;
    this.recyclerView = recyclerView;
    this.searchText = searchText;
    this.searchmessage = searchmessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchmessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchmessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root because attach is false; parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_searchmessage, parent, false);
    // Requires parent to be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchmessageBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id at the first view that is missing.
    int id;
    // The order is backs, ls, recyclerView, searchText, searchmessage. With only searchmessage
    // absent, all four earlier lookups succeed and the message names R.id.searchmessage.
    missingId: {
      id = R.id.backs;
      ImageView backs = ViewBindings.findChildViewById(rootView, id);
      if (backs == null) {
        break missingId;
      }

      id = R.id.ls;
      LinearLayout ls = ViewBindings.findChildViewById(rootView, id);
      if (ls == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchText;
      AppCompatTextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.searchmessage;
      AppCompatEditText searchmessage = ViewBindings.findChildViewById(rootView, id);
      if (searchmessage == null) {
        break missingId;
      }

      // The root type must be LinearLayout, or the cast throws ClassCastException.
      return new ActivitySearchmessageBinding((LinearLayout) rootView, backs, ls, recyclerView,
          searchText, searchmessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
