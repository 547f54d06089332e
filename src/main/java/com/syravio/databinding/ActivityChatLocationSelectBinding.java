/*
 * Holds typed references into activity_chat_location_select under a LinearLayout root. These are a
 * map view, a search field, a back button, two icons, a RecyclerView, a RelativeLayout and two
 * text views. inflate builds the tree and forwards its root to bind. bind resolves ten ids in a
 * fixed order and returns the object, or throws with the resource name of the first id it could
 * not find. The binding only holds references and calls no methods on the views it finds.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.syravio.R;

public final class ActivityChatLocationSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from compat_status_bar as a plain View.
   */
  @NonNull
  public final View dividerView;

  /**
   * Bound from et_search. backButton comes from iv_back.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * firstIcon is bound from iv_bls_center and secondIcon from iv_search_del.
   */
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  /**
   * Bound from lv_result.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MapView mapView;

  /**
   * Bound from navigation. firstText comes from title_text and secondText from tv_send_location.
   */
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  public ActivityChatLocationSelectBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerView, @NonNull EditText searchInput,
      @NonNull AppCompatImageView backButton, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull RecyclerView recyclerView, @NonNull MapView mapView,
      @NonNull RelativeLayout bottomLayout, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.searchInput = searchInput;
    this.backButton = backButton;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.recyclerView = recyclerView;
    this.mapView = mapView;
    this.bottomLayout = bottomLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatLocationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatLocationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent shapes the root's layout params, and false keeps the returned view as the
    // layout root that bind needs. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_chat_location_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatLocationSelectBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is then reported.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the missing view. For
    // example, if map_view is absent, the exception reports map_view and navigation, title_text
    // and tv_send_location are never searched.
    missingId: {
      id = R.id.compat_status_bar;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_bls_center;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.iv_search_del;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.lv_result;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.map_view;
      // The map view is found by id like any other view. This binding stores the reference but
      // does nothing else with it.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.navigation;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_send_location;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityChatLocationSelectBinding((LinearLayout) rootView, dividerView, searchInput,
          backButton, firstIcon, secondIcon, recyclerView, mapView, bottomLayout, firstText,
          secondText);
    }
    // The message carries the package:type/entry resource name of the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
