package com.syravio.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.syravio.home.WebViewActivity;
import com.syravio.im.ConversationActivity;
import com.syravio.im.message.JYLinkMessage;
import com.syravio.im.RongImManager;
import com.syravio.module.common.MessageTo;

import app.util.ToastUtil;

import io.rong.imlib.model.Conversation;

import app.common.JsonUtils;
import common.JsDataUtils;
import app.common.SessionHelper;

import com.lxj.xpopup.XPopup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import app.api.ApiClient;
import app.api.ApiService;

import com.fasterxml.jackson.databind.JsonNode;

public class JsBridge2 extends JsBridge{
    public WebJsListener listener;

    public String targetId;

    public JsBridge2(Fragment fragment, WebView webView, String targetId) {
        super(fragment, webView);
        this.targetId = targetId;
    }

    public JsBridge2(Activity activity, WebView webView) {
        super(activity, webView);
    }


    public void setListener(WebJsListener listener) {
        this.listener = listener;
    }


    @JavascriptInterface
    public void changyongyu(String data){
        Timber.i("changyongyu:%s", data);
        if(listener != null){
           ((Activity) activityRef.get()).runOnUiThread(()->handleChangyongyu(data));
        }
    }

    public final void handleChangyongyu(String data) {
        listener.onAction();
        listener.onChangyongyu(data);
    }


    @JavascriptInterface
    public void jobstoht(String data) {
        if(SessionHelper.isActivityGone((Activity) activityRef.get())){
            return;
        }
        Timber.i("jobstoht:%s", data);
        if(listener != null){
            listener.onJobsToHt(data);
        }
    }

    @JavascriptInterface
    public void jobstoper(String data) {
        if(SessionHelper.isActivityGone((Activity) activityRef.get())){
            return;
        }
        Timber.i("jobstoper:%s", data);
        JsonNode json = JsonUtils.parseTree(JsDataUtils.normalize(data));
        if(json != null){
            String content = json.path("content").asText();
            String jobId = json.path("job7733_id").asText();
            String jobsId = json.path("jobs_id").asText();
            String applyPost = json.path("apply_post").asText();
            String jobName = json.path("jobname").asText();
            String photo = json.path("photo").asText();
            String url = "https://m.recruit.example/jobv/index/job7733_id/"+Uri.encode(jobId)+"/jobs_id/"+Uri.encode(jobsId)+"/jobname/"+Uri.encode(jobName)+".html?navheader=one";
            JYLinkMessage jyLinkMessage = new JYLinkMessage();
            jyLinkMessage.setUrl(url);
            jyLinkMessage.setTitle(applyPost);
            jyLinkMessage.setContent(content);
            jyLinkMessage.setPhoto(photo);

            if(activityRef.get() instanceof ConversationActivity){
                Conversation.ConversationType conversationType = Conversation.ConversationType.valueOf(((Activity) activityRef.get()).getIntent().getStringExtra("ConversationType").toUpperCase());

                if(conversationType == Conversation.ConversationType.GROUP){
                    RongImManager.sendGroupMessage(jyLinkMessage, targetId);
                }else if(conversationType == Conversation.ConversationType.PRIVATE){
                    RongImManager.sendPrivateMessage(jyLinkMessage, targetId);
                }
            }
            if(listener != null){
                ((Activity) activityRef.get()).runOnUiThread(()-> notifyJobsToPer());
            }
        }

    }

    public final void notifyJobsToPer() {
        listener.onAction();
    }


    @JavascriptInterface
    public void zhuc(String phone) {
        String url = "https://m.recruit.example/fromapp/comreg/mobile/" + userManager.getMobile();

        Intent intent = new Intent((Context) activityRef.get(), WebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("isFullScreen", true);
        ((Activity) activityRef.get()).startActivity(intent);
        if(listener != null){
            ((Activity) activityRef.get()).runOnUiThread(()-> notifyRegistered());
        }
    }

    @JavascriptInterface
    public void renz(String data) {
        Timber.d("接收到申请企业认证"+data);
        if(SessionHelper.isActivityGone((Activity) activityRef.get())){
            return;
        }
        ((Activity) activityRef.get()).runOnUiThread(()-> showCertifyDialog());
    }

    public final void showCertifyDialog() {
        new XPopup.Builder((Context) activityRef.get())
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .hasShadowBg(true)
            .isDarkTheme(SessionHelper.isDarkMode())
            .asConfirm("确定申请认证吗？",null,
                "取消",
                "申请认证",()-> onCertifyConfirmed(),null,false)
            .show();
    }

    public final void onCertifyConfirmed() {
        submitApply();
        if(listener != null){
            listener.onAction();
        }
    }

    public final void submitApply() {
        ApiClient.createService(ApiService.class).verifyRealName(userManager.getMobile())
            .enqueue(new Callback<MessageTo<Object>>() {
                @Override
                public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                    if(response.body() != null && response.body().getCode() == 200){
                        if(!SessionHelper.isActivityGone((Activity) activityRef.get())){
                            String msg = null;
                            if(response.body() != null && !TextUtils.isEmpty(response.body().getMsg())){
                                msg = response.body().getMsg();
                            }
                            if(!TextUtils.isEmpty(msg)) {
                                ToastUtil.show(msg);
                            }
                        }
                    }else{
                        if(!SessionHelper.isActivityGone((Activity) activityRef.get())){
                            String msg = null;
                            if(response.body() != null && !TextUtils.isEmpty(response.body().getMsg())){
                                msg = response.body().getMsg();
                            }
                            if(!TextUtils.isEmpty(msg)) {
                                ToastUtil.show(msg);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                    if(!SessionHelper.isActivityGone((Activity) activityRef.get())){
                        ToastUtil.show("提交失败");
                    }
                }
            });
    }

    public final void notifyRegistered() {
        listener.onAction();
    }


}
