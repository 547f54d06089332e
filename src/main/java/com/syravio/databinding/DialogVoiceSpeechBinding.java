/*
 * Binds a dialog layout under a ConstraintLayout root that holds a Barrier, two images, four text
 * views and the project's VoiceWaveView. bind fetches the eight children in a set order, stopping
 * at the first one absent and throwing with its resource name. When all are present it builds the
 * binding, and getRoot returns the root.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.voicewaveview.VoiceWaveView;

public final class DialogVoiceSpeechBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier found under barrier_bottom. It is bound like the visible children,
   * so it must also exist in the layout.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  /**
   * Found under voice_input_view. Any class other than VoiceWaveView or a subclass there makes the
   * typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final VoiceWaveView waveview;

  public DialogVoiceSpeechBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour,
      @NonNull VoiceWaveView waveview) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.waveview = waveview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceSpeechBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order barrier_bottom, iv_close, iv_start, tv_content, tv_finish, tv_tip1,
    // tv_tip2, voice_input_view. The first one that returns null sends control past the return to
    // the throw below.
    missingId: {
      id = R.id.barrier_bottom;
      Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier_bottom);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, R.id.iv_start);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView textOne = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView textTwo = ViewBindings.findChildViewById(rootView, R.id.tv_finish);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView textThree = ViewBindings.findChildViewById(rootView, R.id.tv_tip1);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView textFour = ViewBindings.findChildViewById(rootView, R.id.tv_tip2);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.voice_input_view;
      VoiceWaveView waveview = ViewBindings.findChildViewById(rootView, R.id.voice_input_view);
      if (waveview == null) {
        break missingId;
      }

      // Reached only when all eight children are non-null, and the root is cast to
      // ConstraintLayout here.
      return new DialogVoiceSpeechBinding((ConstraintLayout) rootView, barrier, iconOne, iconTwo,
          textOne, textTwo, textThree, textFour, waveview);
    }
    // For example, if both tv_tip1 and tv_tip2 are missing, the break happens at tv_tip1, so only
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
