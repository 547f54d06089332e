package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.widget.voicewaveview.VoiceWaveView;

/**
 * Binds the voice-input dialog: a ConstraintLayout root with a Barrier, two icons, four text views
 * and a VoiceWaveView, all required.
 */
public final class DialogVoiceSpeechBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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
    // Lookups follow field order; the first null one ends the block and is reported by resource
    // name.
    missingId: {
      id = 2131296389;
      // The Barrier is required like the visible views; its absence aborts binding.
      Barrier barrier = ViewBindings.findChildViewById(rootView, 2131296389);
      if (barrier == null) {
        break missingId;
      }

      id = 2131296921;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, 2131296921);
      if (iconOne == null) {
        break missingId;
      }

      id = 2131297009;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, 2131297009);
      if (iconTwo == null) {
        break missingId;
      }

      id = 2131298315;
      TextView textOne = ViewBindings.findChildViewById(rootView, 2131298315);
      if (textOne == null) {
        break missingId;
      }

      id = 2131298404;
      TextView textTwo = ViewBindings.findChildViewById(rootView, 2131298404);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131298725;
      TextView textThree = ViewBindings.findChildViewById(rootView, 2131298725);
      if (textThree == null) {
        break missingId;
      }

      id = 2131298726;
      TextView textFour = ViewBindings.findChildViewById(rootView, 2131298726);
      if (textFour == null) {
        break missingId;
      }

      id = 2131298857;
      // A view under this id that is not a VoiceWaveView fails with ClassCastException at this
      // assignment instead of the missing-view error.
      VoiceWaveView waveview = ViewBindings.findChildViewById(rootView, 2131298857);
      if (waveview == null) {
        break missingId;
      }

      // The root cast happens last, so a missing child is reported before a wrong root type.
      return new DialogVoiceSpeechBinding((ConstraintLayout) rootView, barrier, iconOne, iconTwo,
          textOne, textTwo, textThree, textFour, waveview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
