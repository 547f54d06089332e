package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

/**
 * Views of the action bar above the chat input (layout rc_ext_extension_bar).
 */
public final class RcExtExtensionBarBinding implements ViewBinding {
  @NonNull
  public final HorizontalScrollView rootView;

  @NonNull
  public final TextView btnAiKefu;

  @NonNull
  public final TextView btnAiKefuCom;

  @NonNull
  public final TextView btnAiProxy;

  @NonNull
  public final TextView btnCommonWords;

  @NonNull
  public final TextView btnGroupNotice;

  @NonNull
  public final TextView btnHire;

  @NonNull
  public final TextView btnInterview;

  @NonNull
  public final TextView btnInterviewSign;

  @NonNull
  public final TextView btnJobManager;

  @NonNull
  public final TextView btnMemberPay;

  @NonNull
  public final TextView btnMemberQuote;

  @NonNull
  public final TextView btnPointsPay;

  @NonNull
  public final TextView btnPointsQuote;

  @NonNull
  public final TextView btnPostJob;

  @NonNull
  public final TextView btnRefreshJobs;

  @NonNull
  public final TextView btnRequestResume;

  @NonNull
  public final TextView btnSendJob;

  @NonNull
  public final TextView btnSendResume;

  @NonNull
  public final TextView btnSendWechat;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView btnVoice;

  private RcExtExtensionBarBinding(@NonNull HorizontalScrollView rootView, @NonNull TextView btnHire, @NonNull TextView btnInterview, @NonNull TextView btnInterviewSign, @NonNull TextView btnSendResume, @NonNull TextView btnRequestResume, @NonNull TextView btnSendJob, @NonNull TextView btnSendWechat, @NonNull TextView btnShare, @NonNull TextView btnAiProxy, @NonNull TextView btnAiKefu, @NonNull TextView btnAiKefuCom, @NonNull TextView btnPostJob, @NonNull TextView btnJobManager, @NonNull TextView btnRefreshJobs, @NonNull TextView btnPointsQuote, @NonNull TextView btnPointsPay, @NonNull TextView btnMemberQuote, @NonNull TextView btnMemberPay, @NonNull TextView btnCommonWords, @NonNull TextView btnGroupNotice, @NonNull TextView btnVoice) {
    this.rootView = rootView;
    this.btnHire = btnHire;
    this.btnInterview = btnInterview;
    this.btnInterviewSign = btnInterviewSign;
    this.btnSendResume = btnSendResume;
    this.btnRequestResume = btnRequestResume;
    this.btnSendJob = btnSendJob;
    this.btnSendWechat = btnSendWechat;
    this.btnShare = btnShare;
    this.btnAiProxy = btnAiProxy;
    this.btnAiKefu = btnAiKefu;
    this.btnAiKefuCom = btnAiKefuCom;
    this.btnPostJob = btnPostJob;
    this.btnJobManager = btnJobManager;
    this.btnRefreshJobs = btnRefreshJobs;
    this.btnPointsQuote = btnPointsQuote;
    this.btnPointsPay = btnPointsPay;
    this.btnMemberQuote = btnMemberQuote;
    this.btnMemberPay = btnMemberPay;
    this.btnCommonWords = btnCommonWords;
    this.btnGroupNotice = btnGroupNotice;
    this.btnVoice = btnVoice;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtExtensionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtExtensionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_ext_extension_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtExtensionBarBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_hire;
      TextView btnHire = ViewBindings.findChildViewById(rootView, id);
      if (btnHire == null) {
        break missingId;
      }

      id = R.id.btn_interview;
      TextView btnInterview = ViewBindings.findChildViewById(rootView, id);
      if (btnInterview == null) {
        break missingId;
      }

      id = R.id.btn_interview_sign;
      TextView btnInterviewSign = ViewBindings.findChildViewById(rootView, id);
      if (btnInterviewSign == null) {
        break missingId;
      }

      id = R.id.btn_send_resume;
      TextView btnSendResume = ViewBindings.findChildViewById(rootView, id);
      if (btnSendResume == null) {
        break missingId;
      }

      id = R.id.btn_request_resume;
      TextView btnRequestResume = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestResume == null) {
        break missingId;
      }

      id = R.id.btn_send_job;
      TextView btnSendJob = ViewBindings.findChildViewById(rootView, id);
      if (btnSendJob == null) {
        break missingId;
      }

      id = R.id.btn_send_wechat;
      TextView btnSendWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnSendWechat == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_ai_proxy;
      TextView btnAiProxy = ViewBindings.findChildViewById(rootView, id);
      if (btnAiProxy == null) {
        break missingId;
      }

      id = R.id.btn_ai_kefu;
      TextView btnAiKefu = ViewBindings.findChildViewById(rootView, id);
      if (btnAiKefu == null) {
        break missingId;
      }

      id = R.id.btn_ai_kefu_com;
      TextView btnAiKefuCom = ViewBindings.findChildViewById(rootView, id);
      if (btnAiKefuCom == null) {
        break missingId;
      }

      id = R.id.btn_post_job;
      TextView btnPostJob = ViewBindings.findChildViewById(rootView, id);
      if (btnPostJob == null) {
        break missingId;
      }

      id = R.id.btn_job_manager;
      TextView btnJobManager = ViewBindings.findChildViewById(rootView, id);
      if (btnJobManager == null) {
        break missingId;
      }

      id = R.id.btn_refresh_jobs;
      TextView btnRefreshJobs = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshJobs == null) {
        break missingId;
      }

      id = R.id.btn_points_quote;
      TextView btnPointsQuote = ViewBindings.findChildViewById(rootView, id);
      if (btnPointsQuote == null) {
        break missingId;
      }

      id = R.id.btn_points_pay;
      TextView btnPointsPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPointsPay == null) {
        break missingId;
      }

      id = R.id.btn_member_quote;
      TextView btnMemberQuote = ViewBindings.findChildViewById(rootView, id);
      if (btnMemberQuote == null) {
        break missingId;
      }

      id = R.id.btn_member_pay;
      TextView btnMemberPay = ViewBindings.findChildViewById(rootView, id);
      if (btnMemberPay == null) {
        break missingId;
      }

      id = R.id.btn_common_words;
      TextView btnCommonWords = ViewBindings.findChildViewById(rootView, id);
      if (btnCommonWords == null) {
        break missingId;
      }

      id = R.id.btn_group_notice;
      TextView btnGroupNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupNotice == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      TextView btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      return new RcExtExtensionBarBinding((HorizontalScrollView) rootView, btnHire, btnInterview, btnInterviewSign, btnSendResume, btnRequestResume, btnSendJob, btnSendWechat, btnShare, btnAiProxy, btnAiKefu, btnAiKefuCom, btnPostJob, btnJobManager, btnRefreshJobs, btnPointsQuote, btnPointsPay, btnMemberQuote, btnMemberPay, btnCommonWords, btnGroupNotice, btnVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
