/*
 * Binds a selectable VIP option row whose root is a LinearLayoutCompat. inflate builds
 * item_resume_big_data_vip and hands its root to bind. bind finds an icon and two TextViews by id
 * and reuses the root as the layout field. The first missing id stops binding with an exception
 * naming it, so a returned binding always has every field set.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ItemResumeBigDataVipBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public ItemResumeBigDataVipBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView icon, @NonNull LinearLayoutCompat layout, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.layout = layout;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeBigDataVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the row's own root, which bind casts. When
    // attachToParent is true, the view is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_resume_big_data_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeBigDataVipBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // A break from this labeled block skips the return. For example, if tv_day is absent, id stays
    // at R.id.tv_day and the throw names it.
    missingId: {
      id = R.id.iv_sel;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // layout is the same object as rootView, cast at this point. No lookup is needed, and it
      // cannot be null once the root is.
      LinearLayoutCompat layout = (LinearLayoutCompat) rootView;

      // subtitle is bound to tv_day and title to tv_point, so the field names do not follow the
      // ids.
      id = R.id.tv_day;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemResumeBigDataVipBinding((LinearLayoutCompat) rootView, icon, layout, subtitle,
          title);
    }
    // Converts the stored numeric id into its package:type/name string, so the message names the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
