/*
 * Binds the activity_punch_in layout, rooted at a ConstraintLayout, to twenty typed child views:
 * images, a divider, a layout, two switches and text views. Both inflate overloads end in bind,
 * which walks the ids in a fixed order and exits at the first one not found. Only with all twenty
 * present does it build the instance. The lookups are structural, so a view whose type in the
 * layout no longer matches its field fails here at run time with a ClassCastException.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.CircleImageView;

public final class ActivityPunchInBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  /**
   * CircleImageView is the app's own widget class, so the view with id iv_head must be declared in
   * the layout as that class or a subclass of it.
   */
  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final ImageView photoView;

  /**
   * A plain View, so the element with id line need only be some View.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  /**
   * switch_auto and switch_notify are bound to firstSwitch and secondSwitch, in that order.
   */
  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final SwitchCompat secondSwitch;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView footerText;

  /**
   * Stores the twenty references as given; presence and type checks happen only in bind.
   */
  public ActivityPunchInBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull CircleImageView avatarView,
      @NonNull AppCompatImageView shareIcon, @NonNull ImageView photoView, @NonNull View divider,
      @NonNull LinearLayoutCompat contentLayout, @NonNull SwitchCompat firstSwitch,
      @NonNull SwitchCompat secondSwitch, @NonNull AppCompatTextView titleText,
      @NonNull TextView dateText, @NonNull TextView timeText, @NonNull TextView addressText,
      @NonNull TextView nameText, @NonNull TextView remarkText, @NonNull TextView statusText,
      @NonNull TextView countText, @NonNull TextView noteText, @NonNull TextView labelText,
      @NonNull TextView valueText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.avatarView = avatarView;
    this.shareIcon = shareIcon;
    this.photoView = photoView;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.titleText = titleText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.addressText = addressText;
    this.nameText = nameText;
    this.remarkText = remarkText;
    this.statusText = statusText;
    this.countText = countText;
    this.noteText = noteText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPunchInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPunchInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the parent only shapes layout params, and
    // attaching is done by the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_punch_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPunchInBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // Any miss breaks out of this label with id still set to the id that failed, so the code after
    // the block knows which view to report.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // The generic lookup result is checked against the declared type on assignment, so an
      // iv_head view of another class throws ClassCastException rather than the missing-view
      // error.
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.iv_refresh_location;
      // iv_refresh_location is typed only as ImageView, so any ImageView subclass is accepted for
      // it.
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.navigation;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.switch_auto;
      SwitchCompat firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = R.id.switch_notify;
      SwitchCompat secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      id = R.id.text_dynamic;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_auto;
      // From tv_auto on, each text id is held by the next field in constructor order: tv_auto as
      // dateText, tv_company as timeText, tv_company_id as addressText, and so on through tv_time
      // as footerText.
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_company_id;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_leave;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_notify;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.tv_punch_in;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Runs only when all twenty lookups succeed; the root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityPunchInBinding((ConstraintLayout) rootView, backIcon, avatarView, shareIcon,
          photoView, divider, contentLayout, firstSwitch, secondSwitch, titleText, dateText,
          timeText, addressText, nameText, remarkText, statusText, countText, noteText, labelText,
          valueText, footerText);
    }
    // Example: if tv_record is the first view missing, the message ends in the resource name for
    // tv_record, and tv_time is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
