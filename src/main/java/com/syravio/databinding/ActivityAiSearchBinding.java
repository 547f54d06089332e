/*
 * Inflates activity_ai_search and exposes eighteen views as typed fields. bind runs sixteen child
 * lookups in a fixed order, wraps the included toolbar in a MainToolbarBinding and takes
 * contentLayout from the root itself. The first missing ID stops binding with a
 * NullPointerException naming it. Many field names do not match their IDs, so a maintainer has to
 * map fields through bind rather than by name.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.shadow.ShadowLayoutFix;
import com.syravio.widget.voicewaveview.VoiceWaveView;

import io.rong.imkit.widget.RongEditText;

public final class ActivityAiSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under ID input_panel_voice_toggle.
   */
  @NonNull
  public final ImageView backIcon;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds the view found under ID press_to_speech_btn.
   */
  @NonNull
  public final TextView hintText;

  /**
   * Holds the view found under ID recycler_view.
   */
  @NonNull
  public final RecyclerView historyList;

  /**
   * Holds the view found under ID recycler_view_tip.
   */
  @NonNull
  public final RecyclerView hotList;

  /**
   * Holds the view found under ID iv_history.
   */
  @NonNull
  public final ImageView searchIcon;

  /**
   * Holds the view found under ID edit_btn, typed as the RongEditText from the io.rong.imkit
   * library.
   */
  @NonNull
  public final RongEditText searchInput;

  /**
   * Holds the view found under ID iv_send.
   */
  @NonNull
  public final ImageView clearIcon;

  /**
   * Holds the view found under ID input_panel_background.
   */
  @NonNull
  public final ShadowLayoutFix shadowLayout;

  /**
   * Holds the view found under ID select_panel.
   */
  @NonNull
  public final ShadowLayoutFix resultShadow;

  @NonNull
  public final MainToolbarBinding toolbar;

  /**
   * tagText1 through tagText5 hold, in order, tv_bach_chat, tv_bach_company_chat, tv_bach_sel,
   * tv_bach_send_resume and tv_voice_hint.
   */
  @NonNull
  public final TextView tagText1;

  @NonNull
  public final TextView tagText2;

  @NonNull
  public final TextView tagText3;

  @NonNull
  public final TextView tagText4;

  @NonNull
  public final TextView tagText5;

  /**
   * Holds the view found under ID voice_input_view.
   */
  @NonNull
  public final VoiceWaveView voiceWave;

  /**
   * The parameter order follows bind's lookup order, starting with searchInput, and not the field
   * order.
   */
  public ActivityAiSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RongEditText searchInput, @NonNull MainToolbarBinding toolbar,
      @NonNull ShadowLayoutFix shadowLayout, @NonNull ImageView backIcon,
      @NonNull ImageView searchIcon, @NonNull ImageView clearIcon,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView hintText,
      @NonNull RecyclerView historyList, @NonNull RecyclerView hotList,
      @NonNull ShadowLayoutFix resultShadow, @NonNull TextView tagText1,
      @NonNull TextView tagText2, @NonNull TextView tagText3, @NonNull TextView tagText4,
      @NonNull TextView tagText5, @NonNull VoiceWaveView voiceWave) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.contentLayout = contentLayout;
    this.hintText = hintText;
    this.historyList = historyList;
    this.hotList = hotList;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.clearIcon = clearIcon;
    this.shadowLayout = shadowLayout;
    this.resultShadow = resultShadow;
    this.toolbar = toolbar;
    this.tagText1 = tagText1;
    this.tagText2 = tagText2;
    this.tagText3 = tagText3;
    this.tagText4 = tagText4;
    this.tagText5 = tagText5;
    this.voiceWave = voiceWave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added manually; a true attachToParent needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_ai_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiSearchBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it identifies the first view not found.
    int id;
    // Any break skips the return and lands on the exception below; the return runs only when all
    // sixteen lookups succeed.
    missingId: {
      id = R.id.edit_btn;
      RongEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Bound immediately after its lookup, so a failure inside this call comes before
      // input_panel_background is checked.
      MainToolbarBinding binding_toolbar = MainToolbarBinding.bind(toolbar);

      id = R.id.input_panel_background;
      ShadowLayoutFix shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.input_panel_voice_toggle;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      // Taken from the root by cast, between the iv_send and press_to_speech_btn lookups. A
      // non-ConstraintLayout root throws a ClassCastException here, after the earlier lookups have
      // passed.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.press_to_speech_btn;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.recycler_view_tip;
      RecyclerView hotList = ViewBindings.findChildViewById(rootView, id);
      if (hotList == null) {
        break missingId;
      }

      id = R.id.select_panel;
      ShadowLayoutFix resultShadow = ViewBindings.findChildViewById(rootView, id);
      if (resultShadow == null) {
        break missingId;
      }

      // The five tag lookups run in ID order, so the lowest-ordered missing one is the ID
      // reported.
      id = R.id.tv_bach_chat;
      TextView tagText1 = ViewBindings.findChildViewById(rootView, id);
      if (tagText1 == null) {
        break missingId;
      }

      id = R.id.tv_bach_company_chat;
      TextView tagText2 = ViewBindings.findChildViewById(rootView, id);
      if (tagText2 == null) {
        break missingId;
      }

      id = R.id.tv_bach_sel;
      TextView tagText3 = ViewBindings.findChildViewById(rootView, id);
      if (tagText3 == null) {
        break missingId;
      }

      id = R.id.tv_bach_send_resume;
      TextView tagText4 = ViewBindings.findChildViewById(rootView, id);
      if (tagText4 == null) {
        break missingId;
      }

      id = R.id.tv_voice_hint;
      TextView tagText5 = ViewBindings.findChildViewById(rootView, id);
      if (tagText5 == null) {
        break missingId;
      }

      id = R.id.voice_input_view;
      VoiceWaveView voiceWave = ViewBindings.findChildViewById(rootView, id);
      if (voiceWave == null) {
        break missingId;
      }

      // Arguments follow the lookup order, with contentLayout placed between clearIcon and
      // hintText.
      return new ActivityAiSearchBinding((ConstraintLayout) rootView, searchInput,
          binding_toolbar, shadowLayout, backIcon, searchIcon, clearIcon, contentLayout,
          hintText, historyList, hotList, resultShadow, tagText1, tagText2, tagText3, tagText4,
          tagText5, voiceWave);
    }
    // Example: if recycler_view_tip is absent but every earlier ID exists, id equals
    // R.id.recycler_view_tip here and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
