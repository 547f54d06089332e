/*
 * Binds an inflated dialog layout rooted in a ConstraintLayout to thirteen children: a Barrier,
 * three image views, two LinearLayouts, an EditText, a ShadowLayoutFix, a VoiceWaveView and four
 * text views. bind looks each up by id under the given root in a fixed order. It returns a binding
 * over that root only when all thirteen are found, so callers of bind need no null checks on its
 * fields. getRoot returns the root that was passed in.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.widget.shadow.ShadowLayoutFix;
import com.syravio.widget.voicewaveview.VoiceWaveView;

import com.syravio.R;

public final class DialogChatAiReplyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Barrier is a View, so it can be found with the same child lookup as the visible views.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The text fields are numbered in lookup order: textOne is rc_ai_tips, textTwo
   * rc_voice_to_txt_tv, textThree tv_refresh, textFour tv_send.
   */
  @NonNull
  public final TextView textOne;

  /**
   * secondImage is rc_close and thirdImage is rc_voice_to_txt_icon; imageView is iv_refresh.
   */
  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final EditText editText;

  /**
   * innerLayout is the view under R.id.rc_voice_input, while shadowLayout and voiceWaveView come
   * from rc_voice_input_view and rc_voice_input_wave.
   */
  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final ShadowLayoutFix shadowLayout;

  @NonNull
  public final VoiceWaveView voiceWaveView;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  public DialogChatAiReplyBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView imageView, @NonNull LinearLayout contentLayout,
      @NonNull TextView textOne, @NonNull ImageView secondImage, @NonNull EditText editText,
      @NonNull LinearLayout innerLayout, @NonNull ShadowLayoutFix shadowLayout,
      @NonNull VoiceWaveView voiceWaveView, @NonNull ImageView thirdImage,
      @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.textOne = textOne;
    this.secondImage = secondImage;
    this.editText = editText;
    this.innerLayout = innerLayout;
    this.shadowLayout = shadowLayout;
    this.voiceWaveView = voiceWaveView;
    this.thirdImage = thirdImage;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatAiReplyBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups run in the order below; the first that returns null breaks out of this
    // labeled block with id holding its id, and no lookup after it is attempted.
    missingId: {
      id = R.id.barrier_input_bottom;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rc_ai_tips;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.rc_close;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.rc_content;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.rc_voice_input;
      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.rc_voice_input_view;
      // Cast on assignment, so a view under rc_voice_input_view that is not a ShadowLayoutFix
      // throws ClassCastException rather than reaching the missing-view path.
      ShadowLayoutFix shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.rc_voice_input_wave;
      VoiceWaveView voiceWaveView = ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveView == null) {
        break missingId;
      }

      id = R.id.rc_voice_to_txt_icon;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.rc_voice_to_txt_tv;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; swapping two views of the
      // same type, such as textThree and textFour, would compile but bind the wrong views.
      return new DialogChatAiReplyBinding((ConstraintLayout) rootView, barrier, imageView,
          contentLayout, textOne, secondImage, editText, innerLayout, shadowLayout, voiceWaveView,
          thirdImage, textTwo, textThree, textFour);
    }
    // Example: if rc_voice_input_wave is absent, the eight earlier lookups succeed, id is left at
    // that entry, and the message ends in com.syravio:id/rc_voice_input_wave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
