/*
 * Exposes the twenty required children of the activity_post_job_input_description layout as typed
 * final fields under a ConstraintLayout root. They are an EditText, four ImageViews, a plain View,
 * a LinearLayoutCompat, seven TextViews, an AppCompatTextView, two AppCompatRadioButtons, a
 * RadioGroup, a RecyclerView and a VoiceWaveView. Inflation hands the tree to bind, which checks
 * the ids one by one in a fixed order. It returns a binding only when all twenty were found;
 * otherwise it throws a NullPointerException naming the first id that came back null.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.voicewaveview.VoiceWaveView;

public final class ActivityPostJobInputDescriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to et_content, the first id bind checks.
   */
  @NonNull
  public final EditText descriptionEdit;

  /**
   * The four icon fields follow id order: firstIcon is iv_back, secondIcon iv_next, thirdIcon
   * iv_previous and fourthIcon iv_refresh.
   */
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  /**
   * Held as a plain View, bound to the id line.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat navTitleLayout;

  /**
   * Bound to the view with id press_to_speech_btn.
   */
  @NonNull
  public final TextView titleText;

  /**
   * firstRadio is rb_switch_ai and secondRadio is rb_switch_template. Both are found by searching
   * from the root, not through optionGroup.
   */
  @NonNull
  public final AppCompatRadioButton firstRadio;

  @NonNull
  public final AppCompatRadioButton secondRadio;

  @NonNull
  public final RecyclerView listView;

  /**
   * Bound to rg_switch.
   */
  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final AppCompatTextView labelText;

  /**
   * Bound to tv_ai; hintText below is bound to tv_delete.
   */
  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView hintText;

  /**
   * firstText through fourthText map to tv_number, tv_number_all, tv_refresh and tv_save in that
   * order.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * Bound to voice_input_view.
   */
  @NonNull
  public final VoiceWaveView voiceWaveView;

  /**
   * Takes the views in the same order bind finds them and stores each without checks. Callers
   * using it directly must pass non-null views, as the annotations state.
   */
  public ActivityPostJobInputDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText descriptionEdit, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon, @NonNull ImageView fourthIcon,
      @NonNull View divider, @NonNull LinearLayoutCompat navTitleLayout, @NonNull TextView titleText,
      @NonNull AppCompatRadioButton firstRadio, @NonNull AppCompatRadioButton secondRadio,
      @NonNull RecyclerView listView, @NonNull RadioGroup optionGroup,
      @NonNull AppCompatTextView labelText, @NonNull TextView counterText,
      @NonNull TextView hintText, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull VoiceWaveView voiceWaveView) {
    this.rootView = rootView;
    this.descriptionEdit = descriptionEdit;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.divider = divider;
    this.navTitleLayout = navTitleLayout;
    this.titleText = titleText;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.listView = listView;
    this.optionGroup = optionGroup;
    this.labelText = labelText;
    this.counterText = counterText;
    this.hintText = hintText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.voiceWaveView = voiceWaveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostJobInputDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostJobInputDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated view itself. addView attaches it
    // only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_post_job_input_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostJobInputDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Twenty lookups run from et_content to voice_input_view. Any null one breaks out at once, so
    // later views are never searched and only the first missing id is reported. For example, tv_ai
    // is reported when both tv_ai and tv_save are absent.
    missingId: {
      id = R.id.et_content;
      EditText descriptionEdit = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEdit == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The fully qualified name refers to the same class as the imported one, so this id is
      // looked up like the others.
      id = com.syravio.R.id.ll_nav_title;
      LinearLayoutCompat navTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (navTitleLayout == null) {
        break missingId;
      }

      id = R.id.press_to_speech_btn;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.rb_switch_ai;
      AppCompatRadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = R.id.rb_switch_template;
      AppCompatRadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.rg_switch;
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tv_ai;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_number_all;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.voice_input_view;
      // The generic result is cast to VoiceWaveView at assignment. A view of another class under
      // voice_input_view therefore throws ClassCastException here rather than breaking out.
      VoiceWaveView voiceWaveView = ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; all twenty locals are non-null here, matching
      // the @NonNull fields.
      return new ActivityPostJobInputDescriptionBinding((ConstraintLayout) rootView, descriptionEdit,
          firstIcon, secondIcon, thirdIcon, fourthIcon, divider, navTitleLayout, titleText,
          firstRadio, secondRadio, listView, optionGroup, labelText, counterText, hintText,
          firstText, secondText, thirdText, fourthText, voiceWaveView);
    }
    // Only a break reaches here, with id naming the lookup that failed; getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
