/*
 * Lets web pages in a WebView drive native app features. Each @JavascriptInterface method gets a
 * string from page script, usually JSON read with JsonUtils.parseTree, and then opens an activity,
 * starts a RongCloud conversation or call, posts an EventBus event or calls a Retrofit API. The
 * activity, WebView, optional fragment and optional dialog are held through SoftReferences and
 * read through get() at each use. Script calls arrive off the main thread, so dialogs, back
 * navigation and page script are handed to runOnUiThread or WebView.post. Some flows span calls:
 * withdrawAmount and location are stored by one call and read by a later one.
 */
package com.syravio.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.punch.GroupJoiner;
import app.punch.UserSession;

import org.greenrobot.eventbus.EventBus;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.gz91.test.SignUtils;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.syravio.R;
import com.syravio.home.HomeSearchResultActivity;
import com.syravio.home.MainActivity;
import com.syravio.home.MapActivity;
import com.syravio.home.PersonalDetailActivity;
import com.syravio.home.PostDynamicsActivity;
import com.syravio.home.SearchKeyActivity;
import com.syravio.home.WebViewActivity;
import com.syravio.im.AutoReplyListActivity;
import com.syravio.im.AIProxyManager;
import com.syravio.im.RongImManager;
import com.syravio.im.message.JYLinkMessage;
import com.syravio.im.message.SingleResume;
import com.syravio.im.message.StartChatMessage;
import com.syravio.job.AIAnalyzeResumeActivity;
import com.syravio.job.CompanyNoSeeActivity;
import com.syravio.job.CompanyRegActivity;
import com.syravio.job.HireDetailActivity;
import com.syravio.job.InterviewDetailActivity;
import com.syravio.job.JobManagerActivity;
import com.syravio.job.MyResumeBanActivity;
import com.syravio.job.MyResumeDetailActivity;
import com.syravio.job.MyResumeEditActivity;
import com.syravio.job.MyResumeEditMobileActivity;
import com.syravio.job.MyResumeNoSeeActivity;
import com.syravio.job.MyResumePreviewActivity;
import com.syravio.job.MyResumePrivacySetActivity;
import com.syravio.job.PostJobActivity;
import com.syravio.job.PostJobEditActivity;
import com.syravio.job.ResumeRegActivity;
import com.syravio.login.AuthLoginActivity;
import com.syravio.login.CompleteBasicInfoActivity;
import com.syravio.module.common.CertificationCompanyTo;
import com.syravio.module.common.MessageTo;
import com.syravio.module.common.ShareParamTo;
import com.syravio.module.event.EventCode;
import com.syravio.module.event.Event;
import com.syravio.module.job.CompanyEditResultTo;
import com.syravio.module.job.HireDetailTo;
import com.syravio.module.job.InterviewComInfoTo;
import com.syravio.module.job.InterviewJobInfoTo;
import com.syravio.module.job.ResumeRegPerResultTo;
import com.syravio.module.ronyun.CreategroupTo;
import com.syravio.module.ronyun.InterviewTxtAddressExtraTo;
import com.syravio.module.ronyun.MessageItemPackage;
import com.syravio.module.ronyun.TextMessageExtraModel;
import com.syravio.module.search.ApiResumeHireResultTo;
import com.syravio.module.search.ResumeHireOptTo;
import com.syravio.module.user.ToLoginParam;
import com.syravio.module.user.UserTo;
import com.syravio.module.user.WebLoginParam;
import com.syravio.search.CompanyDetailActivity;
import com.syravio.search.PostDetailActivity;
import com.syravio.search.ResumeDetailActivity;
import com.syravio.user.DynamicDetailsActivity;
import com.syravio.user.JobBrowseHistoryActivity;
import com.syravio.user.ResumeAttachManagerActivity;
import com.syravio.utils.SaoMiaoActivity;
import com.syravio.utils.SimpleInputDialog;
import com.syravio.widget.dialog.FullWebButtonDialog;
import com.syravio.widget.dialog.JYConfirmPopupView;
import com.syravio.widget.dialog.ResumeHireDialog;
import com.syravio.widget.dialog.ShareDialog;
import com.syravio.widget.dialog.WebBottomDialog;
import com.syravio.widget.dialog.WebJobMsgDialog;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.ToastUtil;

import io.rong.callkit.RongCallAction;
import io.rong.imkit.RongIM;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.lang.ref.SoftReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.alipay.sdk.app.OpenAuthTask;

import org.json.JSONObject;

import app.common.JsonUtils;
import app.common.KvStore;
import app.common.LocationManager2;
import app.common.LocationQueryUtil;
import app.common.MediaSaveHelper;
import app.common.PermissionRationaleHelper;
import app.common.PermissionRationaleInterceptor;
import app.common.ImagePreviewHelper;
import app.common.SessionHelper;
import app.common.ShareMessageHelper;
import app.common.ShareLinkRouter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import app.api.ApiClient;
import app.api.ApiService;
import app.api.JobApi;
import app.api.JobApiService;
import app.api.RongYunApi;

import app.config.PrefKeys;

/**
 * JavaScript 桥接类.
 */
public class JsBridge {
    /**
     * Soft reference to the host activity, set by both constructors and read through get() at each
     * use; callers cast it to Activity or Context as needed. In the fragment constructor it holds
     * the fragment's activity as it was at construction time.
     */
    public SoftReference activityRef;
    /**
     * Soft reference to the WebView whose page calls this bridge. It is used to read the current
     * URL and title, to go back in history, to load the cash record page and to run
     * personlogin_js() after logins.
     */
    public SoftReference webViewRef;
    /**
     * Null when the bridge was built for an activity. isFragmentAttached counts that case as
     * attached, so the slide transition after opening login still runs for activity hosts.
     */
    public SoftReference fragmentRef;
    /**
     * Set only by setDialog. It may hold an android Dialog or an XPopup BasePopupView, which is
     * why goBackOrClose and handlePaySuccess test for both types before they dismiss it.
     */
    public SoftReference dialogRef;
    /**
     * Last location delivered to onLocationForGroup or onLocationForMessages. createGroupChat and
     * loginWithMobile use it and fall back to LocationQueryUtil.getLastKnownLocation while it is
     * still null.
     */
    public BDLocation location;
    /**
     * Session taken from UserSession.getInstance() at construction. It supplies the user id,
     * mobile, nickname and login state for requireLogin, the API calls and the login flows.
     */
    public UserSession userManager;

    /**
     * Static, so one value is shared by every bridge instance. myWithdrawal and weixintixian store
     * the page's jybi value here, and submitCashWithdrawal reads it after the Alipay auth callback
     * returns.
     */
    public static String withdrawAmount;

    /**
     * 支付宝授权回调.
     */
    public OpenAuthTask.Callback authListener = this::onAuthResult;

    /**
     * Binds the bridge to a WebView hosted directly by an activity. fragmentRef stays null, so
     * isFragmentAttached returns true for this instance.
     */
    public JsBridge(Activity activity, WebView webView) {
        activityRef = new SoftReference<>(activity);
        webViewRef = new SoftReference<>(webView);
        userManager = UserSession.getInstance();
    }

    /**
     * Binds the bridge to a WebView inside a fragment. The activity is read from the fragment now,
     * so activityRef holds null if the fragment is not yet attached when this runs.
     */
    public JsBridge(Fragment fragment, WebView webView) {
        fragmentRef = new SoftReference<>(fragment);
        activityRef = new SoftReference<>(fragment.getActivity());
        webViewRef = new SoftReference<>(webView);
        userManager = UserSession.getInstance();
    }

    /**
     * Returns the amount last stored by myWithdrawal or weixintixian, or null if neither has run
     * yet in this process.
     */
    public static String getWithdrawAmount() {
        return withdrawAmount;
    }

    /**
     * 判断Android设备是否安装了支付宝。
     *
     * @return true 安装，false 没有安装。
     */
    public static boolean isAlipayInstalled(Context ctx) {
        // Asks the package manager whether any activity handles a VIEW intent for the Alipay
        // platform URI. A null ComponentName means no handler was found, and that is reported as
        // not installed.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(ctx.getPackageManager());
        return componentName != null;
    }

    /**
     * Delegates to SignUtils.sign. The signed entry points build a map from the same JSON fields
     * they will act on, compare the page's sign value with this result, and return early on a
     * mismatch.
     */
    public final String signParams(Map<String, String> parasMaps) {
        return SignUtils.sign(parasMaps);
    }

    /**
     * 判断是否已登录，未登录则显示提示对话框。
     *
     * @return true: 已登录，false: 未登录。
     */
    public final boolean isLoggedInOrPrompt() {
        // Returns false both when the activity is no longer reachable and when the user is logged
        // out. Only the logged-out case shows the prompt, and it is posted to the UI thread
        // because bridge methods run off it.
        if (activityRef != null && activityRef.get() != null) {
            if (UserSession.getInstance().isLoggedIn()) {
                return true;
            } else {
                ((Activity) activityRef.get()).runOnUiThread(this::showLoginPrompt);
            }
        }

        return false;
    }

    /**
     * Shows a name-input dialog whose confirm handler is validateGroupName. The dialog needs a
     * FragmentManager, so nothing is shown when the host is not a FragmentActivity.
     */
    public final void showCreateGroupDialog() {
        final SimpleInputDialog dialog = new SimpleInputDialog();
        dialog.setTitle("创建群");
        dialog.setInputHint("请输入群名称");
        dialog.setOnConfirm(this::validateGroupName);

        if (activityRef.get() instanceof FragmentActivity) {
            dialog.show(((FragmentActivity) activityRef.get()).getSupportFragmentManager(), null);
        }
    }

    /**
     * Runs only when location permission is already granted. The one-shot location goes to
     * onLocationForGroup, which stores it and creates a group only for a non-empty name. weblogin
     * passes null, so its call only records the location.
     */
    public final void locateAndCreateGroup(String groupName) {
        if (activityRef.get() != null && SessionHelper.isLocationPermissionGranted((Context) activityRef.get())) {
            LocationManager2.getInstance()
                    .requestLocationOnce((Context) activityRef.get(),
                        location -> onLocationForGroup(groupName, location));
        }
    }

    /**
     * True when there is no fragment at all, or the fragment is still reachable and isAdded().
     * False when the soft reference was cleared or the fragment was removed.
     */
    public final boolean isFragmentAttached() {
        return fragmentRef == null || (fragmentRef.get() != null && ((Fragment) fragmentRef.get()).isAdded());
    }

    /**
     * 判断用户是否已登录.
     *
     * <p>未登录时跳转登录Activity.</p>
     *
     * @return true: 已登录; false: 未登录.
     */
    public final boolean requireLogin() {
        // Checks run in this order: an unreachable or finishing activity returns false without
        // navigating; a session with a user and a non-empty id returns true; otherwise login is
        // opened and false is returned so the caller stops.
        if (SessionHelper.isActivityGone((Activity) activityRef.get())) {
            return false;
        }

        // Both a user object and a non-empty user id are needed. A session holding a user without
        // an id is treated as logged out and sent to login.
        if (userManager.getUser() != null && !TextUtils.isEmpty(userManager.getUserId())) {
            return true;
        }

        // Opens AuthLoginActivity. The slide-in animation is applied only while the hosting
        // fragment, if there is one, is still attached.
        Intent intent = new Intent((Context) activityRef.get(), AuthLoginActivity.class);
        ((Activity) activityRef.get()).startActivity(intent);

        if (isFragmentAttached()) {
            ((Activity) activityRef.get()).overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        }

        return false;
    }

    /**
     * Confirm action of the login prompt. It passes the host to
     * SessionHelper.requireLoginActivity, ignores the boolean it returns, and then finishes the
     * host activity.
     */
    public final void exitLoginFlow() {
        SessionHelper.requireLoginActivity((Activity) activityRef.get());
        ((Activity) activityRef.get()).finish();
    }

    /**
     * Builds an XPopup confirm dialog that is destroyed on dismiss; its button runs exitLoginFlow.
     * It builds views, so it must run on the UI thread, which isLoggedInOrPrompt arranges.
     */
    public final void showLoginPrompt() {
        new com.lxj.xpopup.XPopup.Builder((Context) activityRef.get())
                .isDestroyOnDismiss(true)
                .asCustom(new JYConfirmPopupView((Context) activityRef.get(),
                    "温馨提示", "当前未登录APP账号，请先登录!", "去登录", this::exitLoginFlow))
                .show();
    }

    /**
     * Trims the text and accepts a length from 2 to 20 characters. Example: " a " trims to length
     * 1 and is rejected with a toast; "ab" passes. Returns false on rejection and true after
     * starting the lookup.
     */
    public final boolean validateGroupName(EditText inputEditText) {
        String groupName = inputEditText.getText().toString().trim();

        if (groupName.length() < 2 || groupName.length() > 20) {
            ToastUtil.show("请输入2-20个字符");
            return false;
        }

        // A valid name starts the location lookup first. The group is created later, in
        // createGroupChat, once a location arrives through onLocationForMessages.
        locateForMessageList(groupName);
        KeyboardUtils.hideSoftInput(inputEditText);
        return true;
    }

    /**
     * Method reference target used by creategroup, so the dialog is built on the UI thread.
     */
    public final void openCreateGroupDialog() {
        showCreateGroupDialog();
    }

    /**
     * Empty or null reply text ends here. Otherwise it calls the page's huifu_liuyan_app with the
     * comment id, the session's company job id and the reply text, and logs what comes back.
     */
    public final void evaluateReply(String replyId, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }

        // 参数以JS字符串字面量传入, 防止内容中的引号破坏脚本.
        final String js = "javascript:huifu_liuyan_app("
                + JSONObject.quote(replyId) + ","
                + JSONObject.quote(UserSession.getInstance().getCompanyJobId()) + ","
                + JSONObject.quote(content)
                + ")";

        ((WebView) webViewRef.get()).evaluateJavascript(js, value -> Timber.i("执行JS:%s", js + "返回值:" + value));
    }

    /**
     * Reads the comment id, commenter name, comment text and existing reply from the page JSON.
     * Missing fields become empty strings through path().asText(). The dialog's callback passes
     * the entered text and the same id to evaluateReply.
     */
    public final void showReplyDialog(com.fasterxml.jackson.databind.JsonNode jsonNode) {
        String id = jsonNode.path("id").asText();
        String replyName = jsonNode.path("p_name").asText();
        String replyContent = jsonNode.path("plcontent").asText();
        String replyTxt = jsonNode.path("hfcontent").asText();

        // The popup is centred horizontally, moved up by 20dp and destroyed on dismiss, so each
        // call builds a fresh dialog.
        new com.lxj.xpopup.XPopup.Builder((Context) activityRef.get())
                .isDestroyOnDismiss(true)
                .isCenterHorizontal(true)
                .offsetY(-ConvertUtils.dp2px(20.0F))
                .asCustom(new WebJobMsgDialog((Context) activityRef.get(), replyName, replyContent, replyTxt, content -> evaluateReply(id, content)))
                .show();
    }

    /**
     * Location callback from locateAndCreateGroup. The location is stored even when groupName is
     * empty, which is the weblogin case where only the location is wanted.
     */
    public final void onLocationForGroup(String groupName, BDLocation location) {
        this.location = location;

        if (!TextUtils.isEmpty(groupName)) {
            creategroup(groupName);
        }
    }

    /**
     * Runs on the UI thread from luyong_send after its checks, and hands the ids to
     * showResumeHireDialog, which fetches the hire options before any dialog appears.
     */
    public final void startResumeHire(String job7733Id, String tablesId, String personId, String jobsId,
                                      String toUserId, String nickname) {
        showResumeHireDialog(job7733Id, tablesId, personId, jobsId, toUserId, nickname);
    }

    /**
     * Back handling, in priority order: a showing dialog or popup registered through setDialog is
     * dismissed and nothing else happens. Otherwise the activity finishes when the URL contains
     * "finish" or there is no history. Otherwise the WebView goes back one page.
     */
    public final void goBackOrClose() {
        if (webViewRef.get() == null) {
            return;
        }

        // A registered dialog that is no longer showing does not block navigation; control falls
        // through to the URL and history checks.
        if (dialogRef != null && dialogRef.get() != null) {
            if (dialogRef.get() instanceof Dialog) {
                if (((Dialog) dialogRef.get()).isShowing()) {
                    ((Dialog) dialogRef.get()).dismiss();
                    return;
                }
            } else if (dialogRef.get() instanceof BasePopupView) {
                if (((BasePopupView) dialogRef.get()).isShow()) {
                    ((BasePopupView) dialogRef.get()).dismiss();
                    return;
                }
            }
        }

        // Example: a URL whose path contains "finish" ends the activity even with history behind
        // it; the first page loaded has no history and also ends it.
        if ((((WebView) webViewRef.get()).getUrl() != null && ((WebView) webViewRef.get()).getUrl().contains("finish")) || !((WebView) webViewRef.get()).canGoBack()) {
            ((Activity) activityRef.get()).finish();
            return;
        }

        ((WebView) webViewRef.get()).goBack();
    }

    /**
     * Method reference target for myWindowClose, so finish() runs on the UI thread.
     */
    public final void finishActivity() {
        ((Activity) activityRef.get()).finish();
    }

    /**
     * Alipay OpenAuthTask callback. A non-OK result or a missing bundle ends with a failure toast.
     * Otherwise auth_code goes to submitCashWithdrawal, which also reads the stored
     * withdrawAmount.
     */
    public final void onAuthResult(int authType, String resultStatus, Bundle bundle) {
        if (authType != OpenAuthTask.OK || bundle == null) {
            ToastUtil.show("授权失败");
            return;
        }

        String authCode = bundle.getString("auth_code");
        submitCashWithdrawal(authCode);
    }

    /**
     * 提现.
     *
     * @param authCode 用户同意后返回的授权码.
     */
    public void submitCashWithdrawal(String authCode) {
        // Sends the user id, the Alipay auth code and withdrawAmount. Retrofit delivers the
        // callbacks on the main thread on Android, so the toasts and loadUrl below run directly.
        Timber.d("提现传的参数===" + userManager.getUserId() + "==" + withdrawAmount);
        ApiClient.createService(JobApi.class)
                .withdraw(userManager.getUserId(), authCode, withdrawAmount)
                .enqueue(new Callback<MessageTo<Object>>() {
                    @Override
                    public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                        // The reply is ignored when the host activity is gone or finishing.
                        if (SessionHelper.isActivityGone((Activity) activityRef.get())) {
                            return;
                        }

                        // A non-200 body code shows the server message, if there is one, and stops
                        // without reloading the page.
                        if (response == null || response.body() == null || response.body().getCode() != 200) {
                            final String responseTxt = (response.body() == null || TextUtils.isEmpty(response.body().getMsg())) ? null : response.body().getMsg();

                            if (!TextUtils.isEmpty(responseTxt)) {
                                ToastUtil.show(responseTxt);
                            }

                            return;
                        }

                        // On success the server message is shown, if present, and the cash record
                        // page is loaded into the same WebView.
                        final String responseTxt = (response.body() == null || TextUtils.isEmpty(response.body().getMsg())) ? null : response.body().getMsg();

                        if (!TextUtils.isEmpty(responseTxt)) {
                            ToastUtil.show(responseTxt);
                        }

                        if (webViewRef.get() != null) {
                            ((WebView) webViewRef.get()).loadUrl("http://app.jobboard.example/index/epurse/cashrecord");
                        }
                    }

                    @Override
                    public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                        // A network failure is logged and, while the activity is still alive,
                        // shown as a retry toast.
                        Timber.e(t);

                        if (SessionHelper.isActivityGone((Activity) activityRef.get())) {
                            return;
                        }

                        ToastUtil.show("提现失败，请重试！");
                    }
                });
    }

    /**
     * Opens the urls value in a FullWebButtonDialog. An empty or missing urls field shows nothing.
     * Called on the UI thread from opentourl.
     */
    public final void showFullWebDialog(com.fasterxml.jackson.databind.JsonNode jsonNode) {
        String url = jsonNode.path("urls").asText();

        if (!TextUtils.isEmpty(url)) {
            new FullWebButtonDialog((Activity) activityRef.get()).showPop(url);
        }
    }

    /**
     * Runs on the UI thread from paySuccessBack. It shows the optional tips text, then dismisses
     * the registered dialog or popup if it is showing. Unlike goBackOrClose it never finishes or
     * navigates.
     */
    public final void handlePaySuccess(String urls) {
        if (webViewRef.get() == null) {
            return;
        }

        // The argument is the raw JSON from the page, not a URL. When parsing fails the tips toast
        // is skipped, but the dialog is still dismissed.
        final com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(urls);

        if (jsonNode != null && jsonNode.has("tips") && activityRef.get() != null) {
            final String tips = jsonNode.path("tips").asText();

            if (!TextUtils.isEmpty(tips)) {
                ToastUtil.show(tips);
            }
        }

        if (dialogRef != null && dialogRef.get() != null) {
            if (dialogRef.get() instanceof Dialog) {
                if (((Dialog) dialogRef.get()).isShowing()) {
                    ((Dialog) dialogRef.get()).dismiss();
                }
            } else if (dialogRef.get() instanceof BasePopupView) {
                if (((BasePopupView) dialogRef.get()).isShow()) {
                    ((BasePopupView) dialogRef.get()).dismiss();
                }
            }
        }
    }

    /**
     * Calls the page's personlogin_js() and discards the result. personlogin posts it to the
     * WebView when the session already holds the same resume.
     */
    public final void callPersonLoginJs() {
        ((WebView) webViewRef.get()).evaluateJavascript("javascript:personlogin_js()", value -> {
        });
    }

    /**
     * 加入群.
     *
     * @param params 参数.
     */
    @JavascriptInterface
    public void addgroup(String params) {
        // Requires login, then joins the group named by groupId and groupName as the current user
        // through GroupJoiner. Missing fields are passed on as empty strings.
        Timber.d("加入群聊==" + params);

        if (!requireLogin()) {
            return;
        }

        final com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

        if (jsonNode != null) {
            String groupId = jsonNode.path("groupId").asText();
            String groupName = jsonNode.path("groupName").asText();
            GroupJoiner.joinGroup(userManager.getUserId(), groupId, groupName, (Context) activityRef.get());
        }
    }

    /**
     * Opens the AI resume analysis only for a personal-type session, passing the session's person
     * id and tables id in a ResumeRegPerResultTo.
     */
    @JavascriptInterface
    public void ai_checktab(String params) {
        Timber.d("ai_checktab : %s", params);

        if (SessionHelper.isActivityGone((Activity) activityRef.get())) {
            return;
        }

        // Without a personal resume, the toast is posted through the WebView so it shows on the UI
        // thread, because this method runs off it.
        if (!UserSession.getInstance().isPersonal()) {
            ((WebView) webViewRef.get()).post(() -> ToastUtil.show("未检测到简历，请先注册"));
            return;
        }

        Intent intent = new Intent((Context) activityRef.get(), AIAnalyzeResumeActivity.class);
        ResumeRegPerResultTo resumeRegResultTo = new ResumeRegPerResultTo();
        resumeRegResultTo.setPerson_id(UserSession.getInstance().getPersonId());
        resumeRegResultTo.setTables_id(UserSession.getInstance().getTablesId());
        intent.putExtra("result", resumeRegResultTo);
        ((Activity) activityRef.get()).startActivity(intent);
    }

    /**
     * Location callback from locateForMessageList. It stores the location, and createGroupChat
     * runs only for a non-empty name.
     */
    public final void onLocationForMessages(String groupName, LocationQueryUtil.LocationSource source, BDLocation location) {
        this.location = location;

        if (!TextUtils.isEmpty(groupName)) {
            createGroupChat(groupName);
        }
    }

    @JavascriptInterface
    public void broadcast(String params) {
        // Answers every call with the not-supported toast; params is only logged.
        Timber.d("JavascriptInterface broadcast : " + params);
        ToastUtil.show("暂不支持该功能，请联系客服");
    }

    @JavascriptInterface
    public void bukantacom(String params) {
        // Opens CompanyNoSeeActivity without extras. params is only logged and no login check is
        // made.
        Timber.d("bukantacom : %s", params);
        Intent intent = new Intent((Context) activityRef.get(), CompanyNoSeeActivity.class);
        ((Activity) activityRef.get()).startActivity(intent);
    }

    @JavascriptInterface
    public void bukantaper(String params) {
        // Opens MyResumeNoSeeActivity without extras. params is only logged and no login check is
        // made.
        Timber.d("bukantaper : %s", params);
        Intent intent = new Intent((Context) activityRef.get(), MyResumeNoSeeActivity.class);
        ((Activity) activityRef.get()).startActivity(intent);
    }

    /**
     * XXPermissions result callback. The scanner activity opens only when the denied list is
     * empty.
     */
    public final void onScanPermissionResult(List permissions, List deniedList) {
        if (deniedList.isEmpty()) {
            Intent intent = new Intent((Context) activityRef.get(), SaoMiaoActivity.class);
            ((Activity) activityRef.get()).startActivity(intent);
        }
    }

    @JavascriptInterface
    public void changlogin(String params) {
        // Maps the page's identity to a user type: islogin "per" gives 1, and any other value,
        // including unparsable JSON, gives 2.
        Timber.i("changlogin:%s", params);

        final com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);
        String type = jsonNode == null ? null : jsonNode.path("islogin").asText();
        int userType = TextUtils.equals("per", type) ? 1 : 2;
        boolean isAppRequestSwitchTag = false;

        // The flag comes from the host activity's intent and defaults to false when there is no
        // activity or no intent.
        if (activityRef != null
                && activityRef.get() != null
                && ((Activity) activityRef.get()).getIntent() != null) {
            isAppRequestSwitchTag = ((Activity) activityRef.get()).getIntent().getBooleanExtra(
                    "isAppRequestSwitchTag", false);
        }

        // The type changes only for a logged-in user whose current type differs. Example: type 2
        // with islogin "per" sets type 1 and posts CHANGE_SHEN_FEN carrying the intent flag; type
        // 1 with "per" changes nothing.
        if (UserSession.getInstance().isLoggedIn() && UserSession.getInstance().getUserType() != userType) {
            UserSession.getInstance().setUserType(userType);
            EventBus.getDefault().post(new Event<>(EventCode.CHANGE_SHEN_FEN, isAppRequestSwitchTag));
        }

        // When the host intent carried isAppRequestSwitchTag=true, the activity finishes whether
        // or not the type changed.
        if (isAppRequestSwitchTag) {
            ((Activity) activityRef.get()).finish();
        }
    }

    @JavascriptInterface
    public void comtoperim(String params) {
        // Requires login. When mians is "1" it queues three messages to userid. Unless toimrong is
        // "1" it also opens the private conversation, passing the raw params as float_post_json.
        Timber.d("comtoperim : %s", params);

        if (!requireLogin()) {
            return;
        }

        final com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

        if (jsonNode != null) {
            String siliao = jsonNode.path("siliao").asText();
            String api = jsonNode.path("api").asText();
            String userId = jsonNode.path("userid").asText();
            String name = jsonNode.path("name").asText();
            String mians = jsonNode.path("mians").asText();
            String toimrong = jsonNode.path("toimrong").asText();

            // First message: a StartChatMessage card built from comurl, apply_post, content, money
            // and job_groupname.
            if (TextUtils.equals("1", mians)) {
                StartChatMessage message = new StartChatMessage();
                message.setUrl(jsonNode.path("comurl").asText());
                message.setTitle(jsonNode.path("apply_post").asText());
                message.setContent(jsonNode.path("content").asText());
                message.setMoney(jsonNode.path("money").asText());
                message.setDetail(jsonNode.path("job_groupname").asText());
                MessageItemPackage package1 = new MessageItemPackage(message, true);
                String address = jsonNode.path("address").asText();
                String longitude = jsonNode.path("longitude").asText();
                String latitude = jsonNode.path("latitude").asText();
                // Second message: the remake text as a TextMessage. The address extra is attached
                // only when InterviewTxtAddressExtraTo.verify() accepts address, longitude and
                // latitude.
                MessageContent tempMessage = TextMessage.obtain(jsonNode.path("remake").asText());
                InterviewTxtAddressExtraTo addressExtraTo = new InterviewTxtAddressExtraTo(
                        address,
                        longitude,
                        latitude
                );

                if (addressExtraTo.verify()) {
                    tempMessage.setExtra(JsonUtils.toJson(addressExtraTo));
                }

                MessageItemPackage package2 = new MessageItemPackage(tempMessage, true);
                // Third message: an interview link built from interviewId and tables_id. The
                // address is appended URL-encoded, and coordinates only when longitude is
                // non-empty and not "0". Example: address "A St", longitude "113.2", latitude
                // "23.1" append /address/A%20St/longitude/113.2/latitude/23.1.
                String currentUrl = "https://m.jobboard.example/toudi/interview/id/" + jsonNode.path("interviewId").asText() + "/tables_id/" + jsonNode.path("tables_id").asText();

                if (!TextUtils.isEmpty(address)) {
                    currentUrl += "/address/" + Uri.encode(address);

                    if (!TextUtils.isEmpty(longitude) && !TextUtils.equals("0", longitude)) {
                        currentUrl += "/longitude/" + longitude + "/latitude/" + latitude;
                    }
                }

                com.fasterxml.jackson.databind.node.ObjectNode builder = JsonUtils.defaultReader();
                builder.put("currentUrl", currentUrl);
                builder.put("titleContent", "邀请面试 - 立即查看");
                MessageContent shareMessage = ShareMessageHelper.buildShareMessage(builder.toString());
                MessageItemPackage package3 = new MessageItemPackage(shareMessage);
                // All three packages are handed over in card, text, link order with a 500 ms delay
                // argument.
                RongImManager.sendMessagesDelayed(userId, 500L, package1, package2, package3);
            }

            if (!TextUtils.equals("1", toimrong)) {
                Bundle bundle = new Bundle();
                bundle.putString("float_post_json", params);
                bundle.putString("title", name);

                // api "n" forces siliao to "n". Otherwise the page's siliao value is passed to the
                // conversation screen.
                if (TextUtils.equals("n", api)){
                    bundle.putString("siliao", "n");
                } else {
                    bundle.putString("siliao", siliao);
                }

                // jobs_id is read from the comurl query string. When present, it is recorded in
                // AIProxyManager for this chat target before the conversation opens.
                String jobsId = ShareLinkRouter.getUrlQueryValue(jsonNode.path("comurl").asText(), "jobs_id");
                if (!TextUtils.isEmpty(jobsId)) {
                    AIProxyManager.getInstance().setJobsId(String.valueOf(userId), jobsId);
                }

                RongIM.getInstance().startConversation((Context) activityRef.get(), Conversation.ConversationType.PRIVATE, userId, bundle);
            }
        }
    }

    @JavascriptInterface
    public void comtoperimtab(String params) {
        // Requires login. It opens the conversation with siliao "3" first, then builds a job card,
        // which is sent only when tid is not "0".
        Timber.d("comtoperimtab : %s", params);

        if (!requireLogin()) {
            return;
        }

        final com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

        if (jsonNode != null) {
            String userId = jsonNode.path("userid").asText();
            String name = jsonNode.path("name").asText();
            String uName = jsonNode.path("content").asText();
            String title = jsonNode.path("apply_post").asText();
            String contents = jsonNode.path("txtmem_name").asText();
            String currentUrl = jsonNode.path("comurl").asText();
            String tid = jsonNode.path("tid").asText();
            String money = jsonNode.path("money").asText();

            Bundle bundle = new Bundle();
            bundle.putString("siliao", "3");
            bundle.putString("title", name);
            RongIM.getInstance().startConversation((Context) activityRef.get(), Conversation.ConversationType.PRIVATE, userId, bundle);


            StartChatMessage message = new StartChatMessage();
            message.setUrl(currentUrl);
            message.setMoney(money);
            message.setDetail(jsonNode.path("job_groupname").asText());

            // An empty apply_post or the literal "null" leaves the title as txtmem_name alone.
            // Otherwise the title is txtmem_name, a newline, then apply_post, e.g. "X\nY".
            if (TextUtils.isEmpty(title) || TextUtils.equals("null", title)) {
                message.setTitle(contents);
            } else {
                message.setTitle(contents + "\n" + title);
            }

            if (!TextUtils.equals("0", tid)) {
                message.setContent(uName);
                RongImManager.sendPrivateMessage(message, userId);
            }
        }
    }

    @JavascriptInterface
    public void comview(String params) {
        // Opens CompanyDetailActivity with job7733_id, job_group and txtmem_name from the page. No
        // login check is made.
        Timber.i("comview:%s", params);

        com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

        if (jsonNode != null) {
            String job7733Id = jsonNode.path("job7733_id").asText();
            String job_group = jsonNode.path("job_group").asText();
            String txtmem_name = jsonNode.path("txtmem_name").asText();
            Intent intent = new Intent((Context) activityRef.get(), CompanyDetailActivity.class);
            intent.putExtra("job7733_id", job7733Id);
            intent.putExtra("job_group", job_group);
            intent.putExtra("txtmem_name", txtmem_name);
            ((Activity) activityRef.get()).startActivity(intent);
        }
    }

    /**
     * 创建群.
     */
    @JavascriptInterface
    public void creategroup(String groupName) {
        // Requires login. The group name is then asked for in the input dialog, opened on the UI
        // thread.
        Timber.d("创建群聊==" + groupName);

        if (!requireLogin()) {
            return;
        }

        ((Activity) activityRef.get()).runOnUiThread(this::openCreateGroupDialog);
    }

    /**
     * Requests the camera permission with a rationale interceptor and description.
     * onScanPermissionResult opens the scanner only when nothing was denied. Runs on the UI thread
     * from saoma.
     */
    public final void requestScanPermission() {
        XXPermissions.with((Context) activityRef.get())
                .interceptor(new PermissionRationaleInterceptor())
                .description(new PermissionRationaleHelper())
                .permission(PermissionLists.getCameraPermission())
                .request(this::onScanPermissionResult);
    }

    @JavascriptInterface
    public void danliao(String params) {
        // Requires login. The conversation opens with the name as its title, and a JYLinkMessage
        // with content and photo is sent only when content is non-empty.
        Timber.d("danliao : %s", params);

        if (!requireLogin()) {
            return;
        }

        final com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

        if (jsonNode != null) {
            String userId = jsonNode.path("userid").asText();
            String name = jsonNode.path("name").asText();
            String content = jsonNode.path("content").asText();
            String url = jsonNode.path("photo").asText();
            RongIM.getInstance().startConversation((Context) activityRef.get(), Conversation.ConversationType.PRIVATE, userId, name);

            if (!TextUtils.isEmpty(content)) {
                JYLinkMessage message = new JYLinkMessage();
                message.setContent(content);
                message.setPhoto(url);
                RongImManager.sendPrivateMessage(message, userId);
            }
        }
    }

    /**
     * 删除消息小红点.
     *
     * @param params 参数.
     */
    @JavascriptInterface
    public void delredpoint(String params) {
        // Posts REMOVE_RED_DOT on EventBus for its subscribers; params is only logged.
        Timber.d("delredpoint : %s", params);
        EventBus.getDefault().post(new Event<>(EventCode.REMOVE_RED_DOT));
    }

    @JavascriptInterface
    public void dynamic(String params) {
        // Login is checked before anything is logged. A logged-out user is sent to login and
        // PostDynamicsActivity does not open.
        if (!requireLogin()) {
            return;
        }

        Timber.i("dynamic:" + params);
        Intent intent = new Intent((Context) activityRef.get(), PostDynamicsActivity.class);
        ((Activity) activityRef.get()).startActivity(intent);
    }

    public final void saveImageToGallery(String url) {
        // Passes the URL to MediaSaveHelper.downloadVideo. It is reached only through
        // saveImageWithPermission, after storage permission is handled.
        MediaSaveHelper.downloadVideo((Context) activityRef.get(), url);
    }

    @JavascriptInterface
    public void editAutoReply(String params) {
        Timber.d("editAutoReply : %s", params);

        // Uses the prompting check, so a logged-out user sees the confirm dialog instead of being
        // sent straight to login.
        if (isLoggedInOrPrompt()) {
            Intent intent = new Intent((Context) activityRef.get(), AutoReplyListActivity.class);
            ((Activity) activityRef.get()).startActivity(intent);
        }
    }

    @JavascriptInterface
    public void edit_cominfo(String params) {
        // With admin "1", the sign must match job7733_id, user_id, admin and tstamp. On a match
        // the company editor opens with those ids in CompanyEditResultTo, and on a mismatch
        // nothing opens. Any other admin value opens the editor with isEdit alone, without a sign
        // check.
        Timber.d("edit_cominfo : %s", params);
        final com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

        if (jsonNode == null) {
            return;
        }

        String admin = jsonNode.path("admin").asText();

        if (TextUtils.equals("1", admin)) {
            String job7733_id = jsonNode.path("job7733_id").asText();
            String user_id = jsonNode.path("user_id").asText();
            String sign = jsonNode.path("sign").asText();
            String tstamp = jsonNode.path("tstamp").asText();
            Map<String, String> params_sign = new HashMap<>(16);
            params_sign.put("job7733_id", job7733_id);
            params_sign.put("user_id", user_id);
            params_sign.put("admin", admin);
            params_sign.put("tstamp", tstamp);

            if (!TextUtils.equals(sign, signParams(params_sign))) {
                Timber.i("torenzheng sign error");
                return;
            }

            Intent intent = new Intent((Context) activityRef.get(), CompanyRegActivity.class);
            intent.putExtra("isEdit", true);
            CompanyEditResultTo result = new CompanyEditResultTo(job7733_id, user_id);
            intent.putExtra("user_info", result);
            ((Activity) activityRef.get()).startActivity(intent);
        } else {
            Intent intent = new Intent((Context) activityRef.get(), CompanyRegActivity.class);
            intent.putExtra("isEdit", true);
            ((Activity) activityRef.get()).startActivity(intent);
        }
    }

    @JavascriptInterface
    public void edit_jobinfo(String params) {
        // Same admin and sign pattern as edit_cominfo, but jobs_id is added to the signed map and
        // always passed as JobsId to PostJobEditActivity.
        Timber.d("edit_jobinfo : %s", params);

        final com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

        if (jsonNode == null) {
            return;
        }

        String admin = jsonNode.path("admin").asText();
        String jobsId = jsonNode.path("jobs_id").asText();

        if (TextUtils.equals("1", admin)) {
            String job7733_id = jsonNode.path("job7733_id").asText();
            String user_id = jsonNode.path("user_id").asText();
            String sign = jsonNode.path("sign").asText();
            String tstamp = jsonNode.path("tstamp").asText();
            Map<String, String> params_sign = new HashMap<>(16);
            params_sign.put("job7733_id", job7733_id);
            params_sign.put("jobs_id", jobsId);
            params_sign.put("user_id", user_id);
            params_sign.put("admin", admin);
            params_sign.put("tstamp", tstamp);

            if (!TextUtils.equals(sign, signParams(params_sign))) {
                Timber.i("torenzheng sign error");
                return;
            }

            Intent intent = new Intent((Context) activityRef.get(), PostJobEditActivity.class);
            intent.putExtra("JobsId", jobsId);
            CompanyEditResultTo result = new CompanyEditResultTo(job7733_id, user_id);
            intent.putExtra("user_info", result);
            ((Activity) activityRef.get()).startActivity(intent);
        } else {
            Intent intent = new Intent((Context) activityRef.get(), PostJobEditActivity.class);
            intent.putExtra("JobsId", jobsId);
            ((Activity) activityRef.get()).startActivity(intent);
        }
    }

    @JavascriptInterface
    public void edit_tabinfo(String params) {
        // Logged-out users get the confirm prompt. Logged-in users get MyResumeDetailActivity
        // without a toType extra.
        Timber.d("edit_tabinfo : %s", params);

        if (!isLoggedInOrPrompt()) {
            return;
        }

        final Intent intent = new Intent((Context) activityRef.get(), MyResumeDetailActivity.class);
        ((Activity) activityRef.get()).startActivity(intent);
    }

    @JavascriptInterface
    public void edu_edits(String params) {
        // Opens MyResumeDetailActivity with toType "edu" and no login check. resume_photo,
        // resume_tojob and work_edits differ only in this value.
        Timber.d("edu_edits : %s", params);
        final Intent intent = new Intent((Context) activityRef.get(), MyResumeDetailActivity.class);
        intent.putExtra("toType", "edu");
        ((Activity) activityRef.get()).startActivity(intent);
    }

    /**
     * Requests storage permission through MediaSaveHelper and saves the URL in the grant callback.
     * Called on the UI thread from saveImage.
     */
    public final void saveImageWithPermission(String url) {
        MediaSaveHelper.requestStoragePermission((Context) activityRef.get(),
                () -> saveImageToGallery(url));
    }

    @JavascriptInterface
    public void fujian(String params) {
        // Each step of the chain must be non-null before the extra is read. Otherwise the flag is
        // false and the stack branch runs.
        boolean isReturnResult = activityRef != null
                && activityRef.get() != null
                && ((Activity) activityRef.get()).getIntent() != null
                && ((Activity) activityRef.get()).getIntent().getBooleanExtra("isReturnResult", false);

        // Result mode: returns RESULT_OK with isRefreshAttach=true to the caller and closes this
        // page.
        if (isReturnResult) {
            Intent intent = new Intent();
            intent.putExtra("isRefreshAttach", true);
            ((Activity) activityRef.get()).setResult(Activity.RESULT_OK, intent);
            ((Activity) activityRef.get()).finish();
        } else {
            // An existing attachment manager in the back stack is reached by finishing the
            // activities above it, keeping it alive. Otherwise a new one is started.
            if (ActivityUtils.isActivityExistsInStack(ResumeAttachManagerActivity.class)) {
                ActivityUtils.finishToActivity(ResumeAttachManagerActivity.class, false);
            } else {
                Intent intent = new Intent((Context) activityRef.get(), ResumeAttachManagerActivity.class);
                ((Activity) activityRef.get()).startActivity(intent);
            }
        }
    }

    public final void shareCurrentPage(String params) {
        String currentUrl = null;
        String title = null;
        String photo = null;
        String shareType = null;

        // Page values take priority. A null or empty params skips parsing, and the WebView's URL
        // and title fill in below.
        if (!TextUtils.isEmpty(params)) {
            final com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

            if (jsonNode != null) {
                currentUrl = jsonNode.path("url").asText();
                title = jsonNode.path("title").asText();
                photo = jsonNode.path("photo").asText();
                shareType = jsonNode.path("types").asText();
            }
        }

        if (webViewRef.get() == null) {
            return;
        }

        if (TextUtils.isEmpty(currentUrl)) {
            currentUrl = ((WebView) webViewRef.get()).getUrl();
        }

        if (TextUtils.isEmpty(title)) {
            title = ((WebView) webViewRef.get()).getTitle();
        }

        int shareValue;

        // 未指定渠道时开放全部渠道, 否则按 types 中的数字逐位组合.
        if (TextUtils.isEmpty(shareType)) {
            // 15 sets the bits 1, 2, 4 and 8. The value 16, which channel 5 adds, is set only when
            // the page asks for it.
            shareValue = 15;
        } else {
            shareValue = 0;

            if (shareType.contains("1")) {
                shareValue = shareValue | 1;
            }

            if (shareType.contains("2")) {
                shareValue = shareValue | 2;
            }

            if (shareType.contains("3")) {
                shareValue = shareValue | 4;
            }

            if (shareType.contains("4")) {
                shareValue = shareValue | 8;
            }

            if (shareType.contains("5")) {
                shareValue = shareValue | 16;
            }
        }

        // Photo may still be null here; showShareDialog stores it as a JSON null.
        showShareDialog(currentUrl, title, photo, shareValue);
    }

    @JavascriptInterface
    public void getfensi(String params) {
        // Posts GET_THE_NUMBER_OF_NEW_FANS on EventBus; params is only logged.
        Timber.d("getfensi : %s", params);
        EventBus.getDefault().post(new Event<>(EventCode.GET_THE_NUMBER_OF_NEW_FANS));
    }

    @JavascriptInterface
    public void gethfrs(String params) {
        // Posts NO_READING_OF_DYNAMIC_MESSAGE on EventBus; params is only logged.
        Timber.d("gethfrs : %s", params);
        EventBus.getDefault().post(new Event<>(EventCode.NO_READING_OF_DYNAMIC_MESSAGE));
    }

    @JavascriptInterface
    public void getislive(String params) {
        // Only logs params.
        Timber.d("getislive : %s", params);
    }

    @JavascriptInterface
    public void gettourl(String params) {
        // Posts NUMBER_OF_OFFICIAL_WEBSITE_MESSAGES on EventBus; params is only logged.
        Timber.d("gettourl : %s", params);
        EventBus.getDefault().post(new Event<>(EventCode.NUMBER_OF_OFFICIAL_WEBSITE_MESSAGES));
    }

    @JavascriptInterface
    public void share() {
        // No-argument overload. It shares the current page with the default channel value 15
        // through shareWebPage on the UI thread.
        Timber.d("share");
        if (SessionHelper.isActivityGone((Activity) activityRef.get())) {
            return;
        }

        ((Activity) activityRef.get()).runOnUiThread(this::shareWebPage);
    }

    /**
     * Shares the WebView's own URL and title without a photo. It does nothing if the WebView
     * reference was cleared.
     */
    public final void shareWebPage() {
        if (webViewRef.get() == null) {
            return;
        }

        showShareDialog(((WebView) webViewRef.get()).getUrl(), ((WebView) webViewRef.get()).getTitle(), null, 15);
    }

    @JavascriptInterface
    public void htinfo(String params) {
        // Acts only when the JSON has an ht_id key. Its value is passed as rlitem to
        // DynamicDetailsActivity.
        Timber.d("htinfo : %s", params);
        final com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

        if (jsonNode != null && jsonNode.has("ht_id")) {
            String htId = jsonNode.path("ht_id").asText();
            Intent intent = new Intent((Context) activityRef.get(), DynamicDetailsActivity.class);
            intent.putExtra("rlitem", htId);
            ((Activity) activityRef.get()).startActivity(intent);
        }
    }

    @JavascriptInterface
    public void huifu_liuyan(String params) {
        // Shows the reply dialog on the UI thread once the JSON parses and both the activity and
        // the WebView are still reachable.
        Timber.d("start_voice_input : %s", params);
        if (SessionHelper.isActivityGone((Activity) activityRef.get())) {
            return;
        }

        final com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

        if (jsonNode != null && activityRef.get() != null && webViewRef.get() != null) {
            ((Activity) activityRef.get()).runOnUiThread(() -> showReplyDialog(jsonNode));
        }
    }

    /**
     * Opens the urls value in a WebBottomDialog. An empty or missing urls field shows nothing.
     * Called on the UI thread from urlwindow.
     */
    public final void showWebBottomDialog(com.fasterxml.jackson.databind.JsonNode jsonNode) {
        String url = jsonNode.path("urls").asText();

        if (!TextUtils.isEmpty(url)) {
            new WebBottomDialog((Activity) activityRef.get()).showWebPopupDismissible(url);
        }
    }

    /**
     * 面试详情页面.
     *
     * @param params 参数.
     */
    @JavascriptInterface
    public void interview_info(String params) {
        // Logged-out users get the confirm prompt. Otherwise each field is forwarded as a string
        // extra, and missing fields become empty strings.
        Timber.d("interview_info : %s", params);

        if (!isLoggedInOrPrompt()) {
            return;
        }

        final com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

        if (jsonNode != null) {
            String interviewId = jsonNode.path("interview_id").asText();
            String tablesId = jsonNode.path("tables_id").asText();
            String sendUserId = jsonNode.path("send_user_id").asText();
            String longitude = jsonNode.path("longitude").asText();
            String latitude = jsonNode.path("latitude").asText();
            String address = jsonNode.path("address").asText();

            Intent intent = new Intent((Context) activityRef.get(), InterviewDetailActivity.class);
            intent.putExtra("interview_id", interviewId);
            intent.putExtra("tables_id", tablesId);
            intent.putExtra("send_user_id", sendUserId);
            intent.putExtra("longitude", longitude);
            intent.putExtra("latitude", latitude);
            intent.putExtra("address", address);

            ((Activity) activityRef.get()).startActivity(intent);
        }
    }

    public final void requestWechatAuth() {
        // Creates the WeChat API with the key from SignUtils. When WeChat is missing it shows a
        // toast. Otherwise it sends a SendAuth request for snsapi_userinfo, whose answer is
        // handled outside this class.
        IWXAPI wxApi = WXAPIFactory.createWXAPI((Context) activityRef.get(), SignUtils.getWechatKey());
        boolean isInstalled = wxApi.isWXAppInstalled();

        if (!isInstalled) {
            ToastUtil.show("您还未安装微信客户端!");
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "none";
        wxApi.sendReq(req);
    }

    @JavascriptInterface
    public void jobcBigPic(String params) {
        // Only logs params.
        Timber.d("jobcBigPic : %s", params);
    }

    @JavascriptInterface
    public void jobvcview(String params) {
        // Picks the screen by jobs_id: empty opens the company detail, otherwise the post detail
        // titled with apply_post.
        Timber.i("jobvcview:%s", params);

        final com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

        if (jsonNode != null) {
            String job7733Id = jsonNode.path("job7733_id").asText();
            String jobsId = jsonNode.path("jobs_id").asText();
            String postName = jsonNode.path("apply_post").asText();
            String txtmemName = jsonNode.path("txtmem_name").asText();
            String jobGroup = jsonNode.path("job_group").asText();

            if (TextUtils.isEmpty(jobsId)) {
                Intent intent = new Intent((Context) activityRef.get(), CompanyDetailActivity.class);
                intent.putExtra("job7733_id", job7733Id);
                intent.putExtra("job_group", jobGroup);
                intent.putExtra("txtmem_name", txtmemName);
                ((Activity) activityRef.get()).startActivity(intent);
            } else {
                Intent intent = new Intent((Context) activityRef.get(), PostDetailActivity.class);
                intent.putExtra("title", postName);
                intent.putExtra("jobs_id", jobsId);
                intent.putExtra("job7733_id", job7733Id);
                ((Activity) activityRef.get()).startActivity(intent);
            }
        }
    }

    @JavascriptInterface
    public void jobview(String params) {
        // Unlike jobvcview it always opens the post detail, and it uses txtmem_name as the title.
        Timber.i("jobview:%s", params);

        final com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

        if (jsonNode != null) {
            String jobsId = jsonNode.path("jobs_id").asText();
            String job7733Id = jsonNode.path("job7733_id").asText();
            String postName = jsonNode.path("txtmem_name").asText();
            Intent intent = new Intent((Context) activityRef.get(), PostDetailActivity.class);
            intent.putExtra("title", postName);
            intent.putExtra("jobs_id", jobsId);
            intent.putExtra("job7733_id", job7733Id);
            ((Activity) activityRef.get()).startActivity(intent);
        }
    }

    /**
     * Applies for company certification with the session's mobile and nickname. On success it
     * stores the returned company name when logged in, records job7733Id in the session, and posts
     * LOGIN_SUCCESSFUL_REFRESH then AUTH_CHANGE(true). Failures end without any message.
     */
    public final void bindCompanyAuth(final String job7733Id) {
        ApiClient.createService(JobApi.class)
                .applyCertification(userManager.getMobile(), job7733Id, userManager.getNickname())
                .enqueue(new Callback<CertificationCompanyTo>() {
                    @Override
                    public void onResponse(Call<CertificationCompanyTo> call,
                                           Response<CertificationCompanyTo> response) {
                        // This checks the HTTP status with response.code(), not a code field
                        // inside the body as the other callbacks do.
                        if (response.body() == null || response.code() != 200) {
                            return;
                        }

                        if (userManager.isLoggedIn()) {
                            userManager.getUser().setComname(response.body().getComname());
                        }

                        UserSession.getInstance().setJobId(job7733Id);
                        EventBus.getDefault().post(new Event<>(EventCode.LOGIN_SUCCESSFUL_REFRESH));
                        EventBus.getDefault().post(new Event<>(EventCode.AUTH_CHANGE, Boolean.TRUE));
                    }

                    @Override
                    public void onFailure(Call<CertificationCompanyTo> call, Throwable t) {
                    }
                });
    }

    /**
     * 启动支付宝授权（提现时使用）.
     */
    public void startAlipayAuth() {
        // Starts Alipay OpenAuthTask with the auth URL. The result arrives at authListener, which
        // is onAuthResult, and continues to submitCashWithdrawal.
        Map<String, String> authInfoMap = new HashMap<>();
        authInfoMap.put(
                "url",
                "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init"
        );
        new OpenAuthTask((Activity) activityRef.get()).execute("__alipaysdkdemo__", OpenAuthTask.BizType.AccountAuth, authInfoMap, authListener, false);
    }

    @JavascriptInterface
    public void letter(String params) {
        // Requires login. It opens the conversation through RouteUtils, then sends a
        // StartChatMessage card unless jobs_id is "0".
        Timber.d("letter : %s", params);

        if (!requireLogin()) {
            return;
        }

        final com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

        if (jsonNode != null) {
            String siliao = jsonNode.path("siliao").asText();
            String userId = jsonNode.path("userid").asText();
            String name = jsonNode.path("name").asText();
            String uName = jsonNode.path("content").asText();
            String companyId = jsonNode.path("job7733_id").asText();
            String jobsId = jsonNode.path("jobs_id").asText();
            String title = jsonNode.path("apply_post").asText();
            String resumeType = jsonNode.path("appstr").asText();
            String money = jsonNode.path("money").asText();
            String jianliJson = jsonNode.path("titles").asText();
            String tomsg_txt = jsonNode.path("tomsg_txt").asText();
            // Job link built from job7733_id, jobs_id and the encoded apply_post.
            // URLEncoder.encode without a charset uses the platform default and turns spaces into
            // "+".
            String currentUrl = "https://m.jobboard.example/jobv/index/job7733_id/" + companyId + "/jobs_id/" + jobsId + "/jobname/" + URLEncoder.encode(title) + ".html";

            Bundle bundle = new Bundle();
            // titles is read as text and stored as a String under person, which the conversation
            // screen receives.
            bundle.putSerializable("person", jianliJson);

            bundle.putString("title", name);

            if (!TextUtils.isEmpty(tomsg_txt)) {
                bundle.putString("float_auth_tip", tomsg_txt);
            }

            // When the host intent has formShare=1, its shareValue extra is forwarded to this user
            // through ShareMessageHelper.shareContent before the conversation opens.
            if (activityRef != null && activityRef.get() != null && ((Activity) activityRef.get()).getIntent() != null && ((Activity) activityRef.get()).getIntent().getExtras() != null) {
                Bundle args = ((Activity) activityRef.get()).getIntent().getExtras();
                boolean isFromShare = true;

                if (args.getInt("formShare", 0) != 1) {
                    isFromShare = false;
                }

                if (isFromShare) {
                    ShareMessageHelper.shareContent(args.getString("shareValue"),
                            Conversation.ConversationType.PRIVATE, userId);
                }
            }

            RouteUtils.routeToConversationActivity((Context) activityRef.get(), Conversation.ConversationType.PRIVATE, String.valueOf(userId), bundle);

            if (!TextUtils.equals("0", jobsId)) {
                StartChatMessage messages = new StartChatMessage();
                messages.setUrl(currentUrl);
                messages.setTitle(title);
                messages.setContent(uName);
                messages.setAppstr(resumeType);
                messages.setMoney(money);
                messages.setDetail(jsonNode.path("job_groupname").asText());
                RongImManager.sendPrivateMessage(messages, userId);
            }
        }
    }

    /**
     * 发送消息.
     *
     * @param params 参数.
     */
    @SuppressLint("CheckResult")
    @JavascriptInterface
    public void letterplus(String params) {
        Timber.d("JavascriptInterface letterplus : %s", params);

        // Requires login. It opens the conversation first, then, for send > 0, queues a message
        // list with a 500 ms delay argument and records the contact on the server.
        if (!requireLogin()) {
            return;
        }

        final com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

        if (jsonNode == null) {
            return;
        }

        String userId = jsonNode.path("userid").asText();
        String name = jsonNode.path("name").asText();
        String uName = jsonNode.path("content").asText();
        String url = jsonNode.path("comurl").asText();
        String title = jsonNode.path("apply_post").asText();
        String resumeType = jsonNode.path("appstr").asText();
        String personJson = jsonNode.path("titles").asText();
        String money = jsonNode.path("money").asText();
        // asInt yields 0 for a missing or non-numeric send, so the method ends right after the
        // conversation opens.
        int send = jsonNode.path("send").asInt();
        String api = jsonNode.path("api").asText();
        String siliao = jsonNode.path("siliao").asText();
        String isInternalJianli = jsonNode.path("jianli").asText();
        String isCompanyJianli = jsonNode.path("reply").asText();
        String tomsg_txt = jsonNode.path("tomsg_txt").asText();

        Bundle bundle = new Bundle();
        bundle.putSerializable("person", personJson);
        bundle.putString("title", name);

        if (TextUtils.equals("n", api)) {
            bundle.putString("siliao", "n");
        } else {
            bundle.putString("siliao", siliao);
        }

        if (!TextUtils.isEmpty(tomsg_txt)) {
            bundle.putString("float_auth_tip", tomsg_txt);
        }

        // jobs_id is read from the comurl query string and recorded in AIProxyManager for this
        // chat target when present.
        String jobsId = ShareLinkRouter.getUrlQueryValue(url, "jobs_id");

        if (!TextUtils.isEmpty(jobsId)) {
            AIProxyManager.getInstance().setJobsId(String.valueOf(userId), jobsId);
        }

        RouteUtils.routeToConversationActivity((Context) activityRef.get(),
                Conversation.ConversationType.PRIVATE, String.valueOf(userId), bundle);

        if (send <= 0) {
            return;
        }

        List<MessageItemPackage> messageList = new ArrayList<>();

        // A send of 1, or any value below 2 that passed the check above, adds the job card and
        // optional greeting texts. A send of 2 or more skips them and can only add the resume
        // card.
        if (send < 2) {
            StartChatMessage chatMessage = new StartChatMessage();
            chatMessage.setUrl(url);
            chatMessage.setTitle(title);
            chatMessage.setContent(uName);
            chatMessage.setAppstr(resumeType);
            chatMessage.setMoney(money);
            chatMessage.setDetail(jsonNode.path("job_groupname").asText());
            messageList.add(new MessageItemPackage(chatMessage, true));

            // The greeting setting is stored per user, under personalGreetEnable plus the user id,
            // and is on by default.
            boolean enabled = KvStore.getBoolean(PrefKeys.personalGreetEnable + UserSession.getInstance().getUserId(), true);
            final String arrtext = jsonNode.path("arrtext").asText();

            // arrtext must be a JSON string array. An empty value, the literal "null" or "{}" is
            // skipped, and a parse failure becomes an empty list.
            if (enabled
                    && !TextUtils.isEmpty(arrtext)
                    && !TextUtils.equals("null", arrtext)
                    && !TextUtils.equals("{}", arrtext)) {
                List<String> contentList = JsonUtils.parseList(arrtext, String.class);

                if (contentList == null) {
                    contentList = new ArrayList<>();
                }

                // Every greeting but the last is queued with flag true. The last uses true only
                // when jianli is "1", and gets the reply extra when reply is "1". Example:
                // ["hi","bye"] with jianli "0" gives "hi" true and "bye" false.
                for (int i = 0; i < contentList.size(); i++) {
                    String content = contentList.get(i);
                    if (i == contentList.size() - 1) {
                        if (TextUtils.equals("1", isCompanyJianli)) {
                            MessageContent tempMessage = TextMessage.obtain(content);
                            tempMessage.setExtra(TextMessageExtraModel.obtainReply());
                            messageList.add(new MessageItemPackage(tempMessage, TextUtils.equals("1", isInternalJianli)));
                        } else {
                            messageList.add(new MessageItemPackage(TextMessage.obtain(content), TextUtils.equals("1", isInternalJianli)));
                        }
                    } else {
                        messageList.add(new MessageItemPackage(TextMessage.obtain(content), true));
                    }
                }
            }
        }

        // jianli "1" appends a SingleResume card after the greetings, so it is the last item in
        // the list.
        if (TextUtils.equals("1", isInternalJianli)) {
            SingleResume singleResume = new SingleResume();
            singleResume.setUrl(jsonNode.path("purl").asText());
            singleResume.setTitle(jsonNode.path("pname").asText());
            singleResume.setTips(jsonNode.path("tips").asText());
            singleResume.setPhoto(jsonNode.path("photo").asText());
            singleResume.setJobName(title);
            messageList.add(new MessageItemPackage(singleResume));
        }

        // 发送消息.
        RongImManager.sendMessageListDelayed(userId, 500L, messageList);
        // The contact is recorded even when the list is empty, as with send 2 and jianli not "1".
        recordImmediateChat(userId, jsonNode.path("job7733_id").asText(), jsonNode.path("jobs_id").asText());
    }

    /**
     * 打开浏览历史页面.
     *
     * @param params 参数.
     */
    @JavascriptInterface
    public void liulanlist(String params) {
        // Opens JobBrowseHistoryActivity without extras or a login check.
        Timber.i("liulanlist:%s", params);

        Intent intent = new Intent((Context) activityRef.get(), JobBrowseHistoryActivity.class);
        ((Activity) activityRef.get()).startActivity(intent);
    }

    @JavascriptInterface
    public void live(String params) {
        // Answers every call with the not-supported toast.
        Timber.d("JavascriptInterface live : %s", params);
        ToastUtil.show("暂不支持该功能，请联系客服");
    }

    @JavascriptInterface
    public void live1(String params) {
        // Answers every call with the not-supported toast.
        Timber.d("JavascriptInterface live1 : %s", params);
        ToastUtil.show("暂不支持该功能，请联系客服");
    }

    /**
     * 退出登录.
     *
     * @param params 参数.
     */
    @JavascriptInterface
    public void loginout(String params) {
        // Posts LOGINOUT on EventBus; this method itself does not touch the session.
        Timber.d("loginout:" + params);
        EventBus.getDefault().post(new Event<>(EventCode.LOGINOUT));
    }

    /**
     * 录用详情页面.
     *
     * @param params 参数.
     */
    @JavascriptInterface
    public void luyong_info(String params) {
        // Logged-out users get the confirm prompt. Otherwise luyong_id and tables_id go to
        // HireDetailActivity as string extras.
        Timber.d("luyong_info : %s", params);

        if (!isLoggedInOrPrompt()) {
            return;
        }

        final com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

        if (jsonNode != null) {
            String luyong_id = jsonNode.path("luyong_id").asText();
            String tables_id = jsonNode.path("tables_id").asText();

            Intent intent = new Intent((Context) activityRef.get(), HireDetailActivity.class);
            intent.putExtra("luyong_id", luyong_id);
            intent.putExtra("tables_id", tables_id);
            ((Activity) activityRef.get()).startActivity(intent);
        }
    }

    /**
     * 录用简历.
     *
     * @param params 参数.
     */
    @JavascriptInterface
    public void luyong_send(String params) {
        Timber.d("luyong_info : %s", params);
        // Needs a logged-in session and a reachable activity before any parsing.
        if (!isLoggedInOrPrompt() || activityRef.get() == null) {
            return;
        }

        final com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

        if (jsonNode == null) {
            return;
        }

        String job7733Id = jsonNode.path("job7733_id").asText();
        String tables_id = jsonNode.path("tables_id").asText();
        String person_id = jsonNode.path("person_id").asText();
        String jobs_id = jsonNode.path("jobs_id").asText();
        String to_user_id = jsonNode.path("to_user_id").asText();
        String nicname = jsonNode.path("nicname").asText();

        // job7733_id, tables_id and to_user_id must be non-empty, and job7733_id must equal the
        // session's company job id. Example: session "88" and page "77" gives the parameter error
        // toast. person_id, jobs_id and nicname may be empty.
        if (TextUtils.isEmpty(job7733Id) ||
                TextUtils.isEmpty(tables_id) ||
                TextUtils.isEmpty(to_user_id) ||
                !TextUtils.equals(UserSession.getInstance().getCompanyJobId(), job7733Id)) {
            ToastUtil.show("参数错误，操作失败!");
            return;
        }

        ((Activity) activityRef.get()).runOnUiThread(() -> startResumeHire(job7733Id, tables_id, person_id, jobs_id, to_user_id, nicname));
    }

    public final void locateForMessageList(String groupName) {
        // Uses LocationQueryUtil instead of the one-shot LocationManager2 path. The result reaches
        // createGroupChat through onLocationForMessages.
        LocationQueryUtil.queryLocation((Activity) activityRef.get(),
            (source, location) -> onLocationForMessages(groupName, source, location));
    }

    /**
     * 打开职位管理页面.
     *
     * @param params 参数.
     */
    @JavascriptInterface
    public void manage_job(String params) {
        // Same admin and sign pattern as edit_cominfo. On a match, JobManagerActivity gets the ids
        // in user_info; a non-admin call opens it without extras.
        Timber.d("manage_job : %s", params);
        final com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

        if (jsonNode == null) {
            return;
        }

        String admin = jsonNode.path("admin").asText();

        if (TextUtils.equals("1", admin)) {
            String job7733_id = jsonNode.path("job7733_id").asText();
            String user_id = jsonNode.path("user_id").asText();
            String sign = jsonNode.path("sign").asText();
            String tstamp = jsonNode.path("tstamp").asText();
            Map<String, String> params_sign = new HashMap<>(16);
            params_sign.put("job7733_id", job7733_id);
            params_sign.put("user_id", user_id);
            params_sign.put("admin", admin);
            params_sign.put("tstamp", tstamp);

            if (!TextUtils.equals(sign, signParams(params_sign))) {
                Timber.i("torenzheng sign error");
                return;
            }

            Intent intent = new Intent((Context) activityRef.get(), JobManagerActivity.class);
            CompanyEditResultTo result = new CompanyEditResultTo(job7733_id, user_id);
            intent.putExtra("user_info", result);
            ((Activity) activityRef.get()).startActivity(intent);
        } else {
            Intent intent = new Intent((Context) activityRef.get(), JobManagerActivity.class);
            ((Activity) activityRef.get()).startActivity(intent);
        }
    }

    /**
     * 地图查询.
     *
     * @param params 参数.
     */
    @JavascriptInterface
    public void map(String params) {
        // Passes txtmem_name as the address and the zbx and zby strings as lng and lat to
        // MapActivity.
        Timber.d("map : " + params);
        if (SessionHelper.isActivityGone((Activity) activityRef.get())) {
            return;
        }

        final com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

        if (jsonNode != null) {
            Intent intent = new Intent((Context) activityRef.get(), MapActivity.class);
            intent.putExtra("address", jsonNode.path("txtmem_name").asText());
            intent.putExtra("lng", jsonNode.path("zbx").asText());
            intent.putExtra("lat", jsonNode.path("zby").asText());
            ((Activity) activityRef.get()).startActivity(intent);
        }
    }

    @JavascriptInterface
    public void myToBackWebView(String params) {
        // Runs goBackOrClose on the UI thread, because WebView history and dialogs must be touched
        // there.
        Timber.d("myToBackWebView : " + params);
        if (SessionHelper.isActivityGone((Activity) activityRef.get())) {
            return;
        }

        ((Activity) activityRef.get()).runOnUiThread(this::goBackOrClose);
    }

    /**
     * 跳转到我的钱包界面.
     *
     * @param params 参数.
     */
    @JavascriptInterface
    public void myWalletBack(String params) {
        // Requires login. It opens the wallet page in a new WebViewActivity, with the user id
        // added as a signed path segment by SessionHelper.
        Timber.d("到我的钱包页面");
        if (!requireLogin()) {
            return;
        }

        final Intent intent = new Intent((Context) activityRef.get(), WebViewActivity.class);
        intent.putExtra("URL",
                SessionHelper.buildSignedSinglePathUrl("https://app.jobboard.example/index/epurse/index/",
                        "user_id", UserSession.getInstance().getUserId()));
        ((Activity) activityRef.get()).startActivity(intent);
    }

    @JavascriptInterface
    public void myWindowClose(String params) {
        // froms "reg" unwinds the stack to MainActivity and posts SET_CURRENT_PAGER_CHANGE with 3.
        // Any other value, or no JSON, finishes only this activity on the UI thread.
        Timber.d("myWindowClose:" + params);
        if (SessionHelper.isActivityGone((Activity) activityRef.get())) {
            return;
        }

        String froms = null;

        if (!TextUtils.isEmpty(params)) {
            final com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

            if (jsonNode != null && jsonNode.has("froms")) {
                froms = jsonNode.path("froms").asText();
            }
        }

        if (TextUtils.equals("reg", froms)) {
            ActivityUtils.finishToActivity(MainActivity.class, false);
            EventBus.getDefault().post(new Event<>(EventCode.SET_CURRENT_PAGER_CHANGE, Integer.valueOf(3)));
            return;
        }

        ((Activity) activityRef.get()).runOnUiThread(this::finishActivity);
    }

    /**
     * 提现.
     *
     * @param params 参数.
     */
    @JavascriptInterface
    public void myWithdrawal(String params) {
        Timber.d("myWithdrawal:" + params);

        final com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

        if (jsonNode != null) {
            // The amount is stored before it is checked, so an empty jybi also replaces the
            // previous amount before the toast.
            withdrawAmount = jsonNode.path("jybi").asText();

            if (TextUtils.isEmpty(withdrawAmount)) {
                ToastUtil.show("请输入提现币");
                return;
            }

            // The install check uses the Application context. Alipay auth starts only when a
            // handler for the Alipay URI is found.
            if (isAlipayInstalled(((Activity) activityRef.get()).getApplication())) {
                startAlipayAuth();
            } else {
                ToastUtil.show("请安装支付宝");
            }
        }
    }

    public final void createGroupChat(String groupName) {
        // Falls back to the last known location when no callback has stored one yet.
        if (location == null) {
            location = LocationQueryUtil.getLastKnownLocation();
        }

        final String longitude = String.valueOf(location.getLongitude());
        final String latitude = String.valueOf(location.getLatitude());

        Timber.d("消息列表定位" + longitude);

        // Sends the user id, the name and the coordinates as strings; callbacks arrive on the main
        // thread.
        ApiClient.createService(RongYunApi.class)
                .createGroup(
                        userManager.getUserId(),
                        groupName,
                        longitude,
                        latitude
                ).enqueue(new Callback<MessageTo<CreategroupTo>>() {
            @Override
            public void onResponse(Call<MessageTo<CreategroupTo>> call,
                                   Response<MessageTo<CreategroupTo>> response) {

                // A missing body or a non-200 code shows the server message, if any, and opens no
                // chat.
                if (response.body() == null || response.body().getCode() != 200) {
                    final String responseTxt = (response.body() == null || TextUtils.isEmpty(response.body().getMsg())) ? null : response.body().getMsg();

                    if (!TextUtils.isEmpty(responseTxt)) {
                        ToastUtil.show(responseTxt);
                    }

                    return;
                }

                // Opens the returned group chat and refreshes the RongIM group cache with an empty
                // portrait Uri, so the new group has a name right away.
                final CreategroupTo data = response.body().getData();
                final String groupId = data.getGroupId();
                final String groupName = data.getGroupName();

                RongIM.getInstance().startGroupChat((Context) activityRef.get(), groupId, groupName);
                RongImManager.getInstance().refreshGroupCache(groupId, groupName, Uri.EMPTY);
            }

            @Override
            public void onFailure(Call<MessageTo<CreategroupTo>> call, Throwable t) {
                Timber.e(t);

                if (SessionHelper.isActivityGone((Activity) activityRef.get())) {
                    return;
                }

                ToastUtil.show("创建群失败，请重试！");
            }
        });
    }

    /**
     * 录用.
     */
    public final void saveResumeHire(String tablesId, String personId, String toUserId, ResumeHireOptTo.ResumeHireJob job, String content) {
        // Two steps: sendHireOffer with action "save". A successful body then sends the hire
        // notice message to the candidate and fires sendWxHire, whose result is ignored. The
        // server message is shown in every outcome that has one.
        final String companyJobId = UserSession.getInstance().getCompanyJobId();

        ApiClient.createService(JobApiService.class)
                .sendHireOffer(companyJobId, tablesId, personId, "save",
                        content, job.getJobs_id(), UserSession.getInstance().getUserId())
                .enqueue(new Callback<ApiResumeHireResultTo>() {
                    @Override
                    public void onResponse(Call<ApiResumeHireResultTo> call,
                                           Response<ApiResumeHireResultTo> response) {
                        if (SessionHelper.isActivityGone((Activity) activityRef.get())) {
                            return;
                        }

                        final String responseTxt = response.body() == null ? null : response.body().getMsg();

                        if (!TextUtils.isEmpty(responseTxt)) {
                            ToastUtil.show(responseTxt);
                        }

                        if (response.body() != null && response.body().isSuccess()) {
                            sendHireNoticeMessage(toUserId, job, content, response.body());

                            ApiClient.createService(JobApiService.class)
                                    .sendWxHire(companyJobId, personId, content, job.getJobs_id(), toUserId, UserSession.getInstance().getUserId())
                                    .enqueue(new Callback<ApiResumeHireResultTo>() {
                                        @Override
                                        public void onResponse(Call<ApiResumeHireResultTo> call, Response<ApiResumeHireResultTo> response) {
                                        }

                                        @Override
                                        public void onFailure(Call<ApiResumeHireResultTo> call, Throwable t) {
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResumeHireResultTo> call, Throwable t) {
                        Timber.e(t);

                        if (SessionHelper.isActivityGone((Activity) activityRef.get())) {
                            return;
                        }

                        ToastUtil.show("处理失败，请重试！");
                    }
                });
    }

    @JavascriptInterface
    public void openlinkurl(String params) {
        // params is the URL itself, not JSON. It opens full screen in a new WebViewActivity with a
        // custom user-agent suffix.
        Timber.d("openlinkurl : " + params);

        if (!TextUtils.isEmpty(params) && !SessionHelper.isActivityGone((Activity) activityRef.get())) {
            Intent intent = new Intent((Context) activityRef.get(), WebViewActivity.class);
            intent.putExtra("URL", params);
            intent.putExtra("isFullScreen", true);
            intent.putExtra("customUA", " jobboard_anzhuo_2.7.6");
            ((Activity) activityRef.get()).startActivity(intent);
        }
    }

    @JavascriptInterface
    public void opentourl(String params) {
        // Needs a urls key and a live activity, then shows the full-screen web dialog on the UI
        // thread.
        Timber.d("opentourl:%s", params);
        final com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

        if (jsonNode != null && jsonNode.has("urls")) {
            if (SessionHelper.isActivityGone((Activity) activityRef.get())) {
                return;
            }

            ((Activity) activityRef.get()).runOnUiThread(() -> showFullWebDialog(jsonNode));
        }
    }

    @JavascriptInterface
    public void openwithoutnav(String params) {
        // Same as openlinkurl but without the customUA extra.
        Timber.d("openwithoutnav:" + params);
        if (!TextUtils.isEmpty(params) && !SessionHelper.isActivityGone((Activity) activityRef.get())) {
            Intent intent = new Intent((Context) activityRef.get(), WebViewActivity.class);
            intent.putExtra("URL", params);
            intent.putExtra("isFullScreen", true);
            ((Activity) activityRef.get()).startActivity(intent);
        }
    }

    public final void showResumeHireDialog(final String job7733Id, final String tablesId, final String personId,
                                           final String jobsId, final String toUserId, final String nickname) {
        // Fetches the hire options for this candidate. The dialog appears only for a successful
        // body with data and at least one job; each failure stops with its own toast.
        ApiClient.createService(JobApiService.class)
                .getHireOpt(job7733Id, tablesId, personId)
                .enqueue(new Callback<MessageTo<ResumeHireOptTo>>() {
                    @Override
                    public void onResponse(Call<MessageTo<ResumeHireOptTo>> call,
                                           Response<MessageTo<ResumeHireOptTo>> response) {
                        if (SessionHelper.isActivityGone((Activity) activityRef.get())) {
                            return;
                        }

                        if (response.body() == null || !response.body().isSuccess()) {
                            final String responseTxt = response.body() == null ? null : response.body().getMsg();

                            if (!TextUtils.isEmpty(responseTxt)) {
                                ToastUtil.show(responseTxt);
                            }

                            return;
                        }

                        final ResumeHireOptTo hireOptTo = response.body().getData();

                        if (hireOptTo == null) {
                            ToastUtil.show("数据错误，请重试！");
                            return;
                        }

                        if (hireOptTo.getJoblist() == null || hireOptTo.getJoblist().size() <= 0) {
                            ToastUtil.show("当前没有在招的职位！");
                            return;
                        }

                        showResumeHireDialogOf(tablesId, personId, jobsId, toUserId, hireOptTo);
                    }

                    @Override
                    public void onFailure(Call<MessageTo<ResumeHireOptTo>> call, Throwable t) {
                        Timber.e(t);

                        if (SessionHelper.isActivityGone((Activity) activityRef.get())) {
                            return;
                        }

                        ToastUtil.show("获取数据失败，请重试！");
                    }
                });
    }

    /**
     * 支付成功回调.
     *
     * @param params 参数.
     */
    @JavascriptInterface
    public void paySuccessBack(String params) {
        // Runs handlePaySuccess on the UI thread so the dialog dismissal happens there.
        Timber.d("paySuccessBack:%s", params);
        ((Activity) activityRef.get()).runOnUiThread(() -> handlePaySuccess(params));
    }

    @JavascriptInterface
    public void personlogin(String params) {
        // The sign must match person_id, tables_id, tabname and mobile. After that,
        // SessionHelper.requireLoginActivity's result chooses between switching to this resume and
        // logging in by mobile.
        Timber.i("personlogin:%s", params);

        final com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

        if (jsonNode != null) {
            String person_id = jsonNode.path("person_id").asText();
            String tables_id = jsonNode.path("tables_id").asText();
            String tabname = jsonNode.path("tabname").asText();
            String mobile = jsonNode.path("mobile").asText();
            String sign = jsonNode.path("sign").asText();

            Map<String, String> paramsSign = new HashMap<>(16);
            paramsSign.put("person_id", person_id);
            paramsSign.put("tables_id", tables_id);
            paramsSign.put("tabname", tabname);
            paramsSign.put("mobile", mobile);

            if (!TextUtils.equals(sign, signParams(paramsSign))) {
                Timber.i("personlogin sign error");
                return;
            }

            if (SessionHelper.requireLoginActivity((Activity)activityRef.get())) {
                // When the session already holds this tables and person pair, only the page's
                // personlogin_js is called. Otherwise loginWithResume sets the resume first.
                if (!userManager.isSameTablesAndPerson(tables_id, person_id)) {
                    loginWithResume(tables_id, person_id, tabname);
                } else {
                    if (webViewRef.get() != null) {
                        ((WebView) webViewRef.get()).post(this::callPersonLoginJs);
                    }
                }
            } else {
                // The other branch logs in by mobile with a page reload once the login succeeds.
                loginWithMobile(mobile, true);
            }
        }
    }

    public final void recordImmediateChat(String userId, String companyId, String jobsId) {
        // Reports the contact to the server. The outcome is only logged and the user sees nothing.
        ApiClient.createService(JobApiService.class)
                .resendMessage(UserSession.getInstance().getUserId(), userId, companyId, jobsId)
                .enqueue(new Callback<MessageTo<Object>>() {
                    @Override
                    public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                        if (response.body() != null && response.body().isSuccess()) {
                            Timber.i("立即沟通记录成功！");
                        } else {
                            Timber.e("立即沟通记录失败！");
                        }
                    }

                    @Override
                    public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                        Timber.e(t);
                    }
                });
    }

    /**
     * 播放视频.
     *
     * @param params 参数.
     */
    @JavascriptInterface
    public void playvod(String params) {
        // Shows vodurl in the video viewer; the other viewer arguments are fixed.
        Timber.d("playvod:%s", params);

        final com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

        if (jsonNode != null) {
            String currentUrl = jsonNode.path("vodurl").asText();
            ImagePreviewHelper.showVideoViewer((Context) activityRef.get(), null, currentUrl, null, 0, true);
        }
    }

    public final void sendHireNoticeMessage(String toUserId, ResumeHireOptTo.ResumeHireJob job, String content,
                                            ApiResumeHireResultTo response) {
        // Skips when the response, job, target user or msg_url is missing. Otherwise it sends a
        // share-style message titled as a hire notice that links to msg_url.
        if (response == null || job == null || TextUtils.isEmpty(toUserId) || TextUtils.isEmpty(response.getMsg_url())) {
            return;
        }

        com.fasterxml.jackson.databind.node.ObjectNode builder = JsonUtils.defaultReader();
        builder.put("currentUrl", response.getMsg_url());
        builder.put("titleContent", "录用通知 - 立即查看");
        MessageContent shareMessage = ShareMessageHelper.buildShareMessage(builder.toString());
        RongImManager.sendPrivateMessage(shareMessage, toUserId);
    }

    public void setDialog(Object dialog) {
        // Registers the dialog or popup that goBackOrClose and handlePaySuccess may dismiss. A
        // later call replaces the earlier one.
        this.dialogRef = new SoftReference<>(dialog);
    }

    /**
     * 跳转到企业注册.
     *
     * @param params 参数.
     */
    @JavascriptInterface
    public void register_com(String params) {
        // Logged-out users get the confirm prompt. fromType 1 is added when the host's URL extra
        // contains /index/comeca.
        Timber.d("register_com : %s", params);

        if (!isLoggedInOrPrompt()) {
            return;
        }

        Intent intent = new Intent((Context) activityRef.get(), CompanyRegActivity.class);
        if (activityRef != null
            && activityRef.get() != null
            && ((Activity) activityRef.get()).getIntent() != null
            && ((Activity) activityRef.get()).getIntent().getExtras() != null) {
            String url = ((Activity) activityRef.get()).getIntent().getExtras().getString("URL");
            if (url != null && url.contains("/index/comeca")) {
                intent.putExtra("fromType",1);
            }
        }
        ((Activity) activityRef.get()).startActivity(intent);
    }

    /**
     * 注册简历.
     *
     * @param params 参数.
     */
    @JavascriptInterface
    public void register_table(String params) {
        // Logged-out users get the confirm prompt. Otherwise ResumeRegActivity opens without
        // extras.
        Timber.d("register_table : %s", params);

        if (!isLoggedInOrPrompt()) {
            return;
        }

        Intent intent = new Intent((Context) activityRef.get(), ResumeRegActivity.class);
        ((Activity) activityRef.get()).startActivity(intent);
    }

    /**
     * 刷新网页.
     *
     * @param params 参数.
     */
    @JavascriptInterface
    public void reloadurl(String params) {
        // Posts REFRESH_OFFICIAL_WEBSITE on EventBus for its subscribers.
        Timber.d("网页选择完简历官网刷新" + params);
        EventBus.getDefault().post(new Event<>(EventCode.REFRESH_OFFICIAL_WEBSITE));
    }

    /**
     * 跳转到头像设置.
     *
     * @param params 参数.
     */
    @JavascriptInterface
    public void resume_photo(String params) {
        Timber.d("resume_photo : %s", params);

        // Same as edu_edits with toType "photo".
        final Intent intent = new Intent((Context) activityRef.get(), MyResumeDetailActivity.class);
        intent.putExtra("toType", "photo");
        ((Activity) activityRef.get()).startActivity(intent);
    }

    /**
     * 跳转到屏蔽.
     *
     * @param params 参数.
     */
    @JavascriptInterface
    public void resume_pingbi(String params) {
        Timber.d("resume_pingbi : %s", params);

        // Opens MyResumeBanActivity without a login check.
        final Intent intent = new Intent((Context) activityRef.get(), MyResumeBanActivity.class);
        ((Activity) activityRef.get()).startActivity(intent);
    }

    /**
     * 跳转到个人点评.
     *
     * @param params 参数.
     */
    @JavascriptInterface
    public void resume_pingjia(String params) {
        Timber.d("resume_pingjia : %s", params);

        // Needs a personal-type session. Otherwise the toast is posted through the WebView because
        // this runs off the UI thread.
        if (!UserSession.getInstance().isPersonal()) {
            ((WebView)webViewRef.get()).post(() -> ToastUtil.show("未检测到简历，请先注册"));
            return;
        }

        ResumeRegPerResultTo resumeRegResultTo = new ResumeRegPerResultTo();
        resumeRegResultTo.setPerson_id(UserSession.getInstance().getPersonId());
        resumeRegResultTo.setTables_id(UserSession.getInstance().getTablesId());
        // The session's ids go in a ResumeRegPerResultTo, and toType "p_pingjia" selects the
        // editor section.
        Intent intent = new Intent((Context) activityRef.get(), MyResumeEditActivity.class);
        intent.putExtra("result", resumeRegResultTo);
        intent.putExtra("toType", "p_pingjia");
        ((Activity) activityRef.get()).startActivity(intent);
    }

    /**
     * 编辑电话号码.
     *
     * @param params 参数.
     */
    @JavascriptInterface
    public void resume_tel(String params) {
        Timber.d("resume_tel : %s", params);

        // Same guard as resume_pingjia. The mobile editor then opens with isOnlyEditPhone true.
        if (!UserSession.getInstance().isPersonal()) {
            ((WebView) webViewRef.get()).post(() -> ToastUtil.show("未检测到简历，请先注册"));
            return;
        }

        ResumeRegPerResultTo resumeRegResultTo = new ResumeRegPerResultTo();
        resumeRegResultTo.setPerson_id(UserSession.getInstance().getPersonId());
        resumeRegResultTo.setTables_id(UserSession.getInstance().getTablesId());
        Intent intent = new Intent((Context) activityRef.get(), MyResumeEditMobileActivity.class);
        intent.putExtra("result", resumeRegResultTo);
        intent.putExtra("isOnlyEditPhone", true);
        ((Activity) activityRef.get()).startActivity(intent);
    }

    @JavascriptInterface
    public void resume_tojob(String params) {
        Timber.d("resume_tojob : %s", params);

        // Same as edu_edits with toType "tojob".
        final Intent intent = new Intent((Context) activityRef.get(), MyResumeDetailActivity.class);
        intent.putExtra("toType", "tojob");
        ((Activity) activityRef.get()).startActivity(intent);
    }

    /**
     * 跳转到简历隐私.
     *
     * @param params 参数.
     */
    @JavascriptInterface
    public void resume_yinsi(String params) {
        Timber.d("resume_yinsi : %s", params);

        // Opens MyResumePrivacySetActivity without a login check.
        final Intent intent = new Intent((Context) activityRef.get(), MyResumePrivacySetActivity.class);
        ((Activity) activityRef.get()).startActivity(intent);
    }

    /**
     * 跳转到简历预览.
     *
     * @param params 参数.
     */
    @JavascriptInterface
    public void resume_yulan(String params) {
        Timber.d("resume_yulan : %s", params);

        // Opens MyResumePreviewActivity without a login check.
        final Intent intent = new Intent((Context) activityRef.get(), MyResumePreviewActivity.class);
        ((Activity) activityRef.get()).startActivity(intent);
    }

    /**
     * 显示分享弹窗.
     *
     * @param url       网页地址.
     * @param title     标题.
     * @param photo     封面.
     * @param shareType 分享渠道位组合.
     */
    public void showShareDialog(String url, String title, String photo, int shareType) {
        // The same url and title fill the generic, JSON and WeChat fields, and the WeChat
        // description repeats the title. ObjectNode.put stores a null photo as a JSON null.
        final ShareDialog dialog = new ShareDialog((Context) activityRef.get(), shareType);
        ShareParamTo shareParamTo = new ShareParamTo();
        shareParamTo.setJyTitle(title);
        shareParamTo.setJyUrl(url);

        com.fasterxml.jackson.databind.node.ObjectNode builder = JsonUtils.defaultReader();
        builder.put("currentUrl", url);
        builder.put("titleContent", title);
        builder.put("photo", photo);
        shareParamTo.setJsonValue(builder.toString());
        shareParamTo.setWeChatUrl(url);
        shareParamTo.setWeChatTitle(title);
        shareParamTo.setWeChatDescription(title);

        dialog.show(shareParamTo);
    }

    /**
     * 打开扫码.
     *
     * @param params 参数.
     */
    @SuppressLint("CheckResult")
    @JavascriptInterface
    public void saoma(String params) {
        Timber.d("saoma : %s", params);

        // Requires login, then requests the camera permission on the UI thread.
        if (requireLogin()) {
            ((Activity) activityRef.get()).runOnUiThread(this::requestScanPermission);
        }
    }

    /**
     * 保存图片.
     *
     * @param params 参数.
     */
    @SuppressLint("CheckResult")
    @JavascriptInterface
    public void saveImage(String params) {
        // Needs a live activity and a urls key, then requests storage permission and saves on the
        // UI thread.
        Timber.d("saveImage : %s", params);
        if  (SessionHelper.isActivityGone((Activity) activityRef.get())) {
            return;
        }

        final com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

        if (jsonNode != null && jsonNode.has("urls")) {
            String currentUrl = jsonNode.path("urls").asText();
            ((Activity) activityRef.get()).runOnUiThread(() -> saveImageWithPermission(currentUrl));
        }
    }

    /**
     * 搜索动态.
     *
     * @param params 参数.
     */
    @JavascriptInterface
    public void searchdt(String params) {
        Timber.d("接收到网页的值==" + params);

        if  (SessionHelper.isActivityGone((Activity) activityRef.get())) {
            return;
        }

        final com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

        if (jsonNode != null) {
            String kw = jsonNode.path("kw").asText();
            String todongtai = jsonNode.path("todongtai").asText();
            Intent intent = new Intent((Context) activityRef.get(), SearchKeyActivity.class);
            intent.putExtra("KeyWord", kw);
            intent.putExtra("formWeb", true);
            intent.putExtra("todongtai", todongtai);
            ((Activity) activityRef.get()).startActivity(intent);
        }
    }

    /**
     * 招聘搜索页.
     *
     * @param params 搜索字段.
     */
    @JavascriptInterface
    public void searchjob(String params) {
        // front "y" picks SearchKeyActivity, and any other value picks HomeSearchResultActivity.
        // showType is 2 here, against 1 in searchtable.
        Timber.i("searchjob:%s", params);

        Intent intent;
        final com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

        if (jsonNode != null) {
            final String data = jsonNode.path("param").asText();
            boolean isNewStyle = "y".equals(jsonNode.path("front").asText());

            if (isNewStyle) {
                intent = new Intent((Context) activityRef.get(), SearchKeyActivity.class);
            } else {
                intent = new Intent((Context) activityRef.get(), HomeSearchResultActivity.class);
            }

            intent.putExtra("showType", 2);
            intent.putExtra("KeyWord", data);
            ((Activity) activityRef.get()).startActivity(intent);
        }
    }

    /**
     * 简历搜索页.
     *
     * @param params 搜索字段.
     */
    @JavascriptInterface
    public void searchtable(String params) {
        // Same choice of screen as searchjob, with showType 1.
        Timber.i("searchtable:%s", params);

        Intent intent;
        final com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

        if (jsonNode != null) {
            final String data = jsonNode.path("param").asText();
            boolean isNewStyle = "y".equals(jsonNode.path("front").asText());

            if (isNewStyle) {
                intent = new Intent((Context) activityRef.get(), SearchKeyActivity.class);
            } else {
                intent = new Intent((Context) activityRef.get(), HomeSearchResultActivity.class);
            }

            intent.putExtra("showType", 1);
            intent.putExtra("KeyWord", data);
            ((Activity) activityRef.get()).startActivity(intent);
        }
    }

    /**
     * 显示分享窗口.
     */
    @JavascriptInterface
    public void share(String params) {
        Timber.d("share:%s", params);

        // Shares on the UI thread with the page's url, title, photo and types; missing values fall
        // back in shareCurrentPage.
        if (SessionHelper.isActivityGone((Activity) activityRef.get())) {
            return;
        }

        ((Activity) activityRef.get()).runOnUiThread(() -> shareCurrentPage(params));
    }

    /**
     * 跳转到职位发布界面.
     *
     * @param params 参数.
     */
    @JavascriptInterface
    public void submit_job(String params) {
        // Same admin and sign pattern as edit_cominfo. On a match PostJobActivity gets the ids in
        // user_info; a non-admin call opens it without extras.
        Timber.d("submit_job : %s", params);
        final com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

        if (jsonNode == null) {
            return;
        }

        String admin = jsonNode.path("admin").asText();

        if (TextUtils.equals("1", admin)) {
            String job7733_id = jsonNode.path("job7733_id").asText();
            String user_id = jsonNode.path("user_id").asText();
            String sign = jsonNode.path("sign").asText();
            String tstamp = jsonNode.path("tstamp").asText();
            Map<String, String> params_sign = new HashMap<>(16);
            params_sign.put("job7733_id", job7733_id);
            params_sign.put("user_id", user_id);
            params_sign.put("admin", admin);
            params_sign.put("tstamp", tstamp);

            if (!TextUtils.equals(sign, signParams(params_sign))) {
                Timber.i("torenzheng sign error");
                return;
            }

            Intent intent = new Intent((Context) activityRef.get(), PostJobActivity.class);
            CompanyEditResultTo result = new CompanyEditResultTo(job7733_id, user_id);
            intent.putExtra("user_info", result);
            ((Activity) activityRef.get()).startActivity(intent);
        } else {
            Intent intent = new Intent((Context) activityRef.get(), PostJobActivity.class);
            ((Activity) activityRef.get()).startActivity(intent);
        }
    }

    /**
     * 显示录用对话框.
     */
    public final void showResumeHireDialogOf(final String tablesId,
                                             final String personId,
                                             final String jobsId,
                                             final String toUserId,
                                             final ResumeHireOptTo hireOptTo) {
        // onSubmit saves the hire through the API. onSave builds a local preview from the session
        // and yulan_info and opens HireDetailActivity with it, without a network call.
        final ResumeHireDialog dialog = new ResumeHireDialog((Context) activityRef.get(), jobsId, hireOptTo,
                new ResumeHireDialog.OnHireListener() {
                    @Override
                    public void onSubmit(final ResumeHireOptTo.ResumeHireJob job, final String content) {
                        saveResumeHire(tablesId, personId, toUserId, job, content);
                    }

                    @Override
                    public void onSave(final ResumeHireOptTo.ResumeHireJob job, final String content) {
                        // A preview needs a reachable activity and yulan_info. Otherwise it shows
                        // a toast and opens nothing.
                        if (activityRef.get() == null || hireOptTo.getYulan_info() == null) {
                            ToastUtil.show("数据错误，无法预览！");
                            return;
                        }

                        final String companyJobId = UserSession.getInstance().getCompanyJobId();
                        HireDetailTo detailTo = new HireDetailTo();

                        // 录用外层信息.
                        InterviewComInfoTo comInfoTo = new InterviewComInfoTo();
                        comInfoTo.setFace(UserSession.getInstance().getAvatar());
                        comInfoTo.setUser_id(UserSession.getInstance().getUserId());
                        comInfoTo.setNicname(UserSession.getInstance().getNickname());
                        comInfoTo.setJob7733_id(companyJobId);
                        comInfoTo.setLogo_url(hireOptTo.getYulan_info().getLogo_url());
                        comInfoTo.setTxtmem_name(hireOptTo.getYulan_info().getCom_name());
                        detailTo.setCom_info(comInfoTo);

                        // 录用详情信息.
                        InterviewJobInfoTo jobInfoTo = new InterviewJobInfoTo();
                        jobInfoTo.setJobs_id(job.getJobs_id());
                        jobInfoTo.setJob7733_id(companyJobId);
                        jobInfoTo.setApply_post(job.getApply_post());
                        detailTo.setJob_info(jobInfoTo);

                        // The preview marks receive "0", uses the dialog text as tellword, and
                        // dates it today in the yyyy.MM.dd form.
                        detailTo.setReceive("0");
                        detailTo.setTellword(content);
                        detailTo.setTitle(hireOptTo.getYulan_info().getTitle());
                        detailTo.setSend_date(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy.MM.dd"));

                        Intent intent = new Intent((Context) activityRef.get(), HireDetailActivity.class);
                        intent.putExtra("preview_data", detailTo);
                        intent.putExtra("tablesId", tablesId);
                        ((Activity) activityRef.get()).startActivity(intent);
                    }
                });

        // The soft keyboard is neither opened nor focused automatically when the popup appears.
        new com.lxj.xpopup.XPopup.Builder((Context) activityRef.get())
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(false)
                .autoFocusEditText(false)
                .asCustom(dialog)
                .show();
    }

    /**
     * 简历详情页面.
     *
     * @param params 参数.
     */
    @JavascriptInterface
    public void tableview(String params) {
        // Forwards person_id, tables_id, jobs_id and p_name through ResumeDetailActivity's extra
        // keys; no login check is made.
        Timber.i("tableview:%s", params);

        com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

        if (jsonNode != null) {
            final String personId = jsonNode.path("person_id").asText();
            final String tablesId = jsonNode.path("tables_id").asText();
            final String jobsId = jsonNode.path("jobs_id").asText();
            final String name = jsonNode.path("p_name").asText();

            final Intent intent = new Intent((Context) activityRef.get(), ResumeDetailActivity.class);
            intent.putExtra(ResumeDetailActivity.EXTRA_PERSON_ID, personId);
            intent.putExtra(ResumeDetailActivity.EXTRA_TABLES_ID, tablesId);
            intent.putExtra(ResumeDetailActivity.EXTRA_JOBS_ID, jobsId);
            intent.putExtra(ResumeDetailActivity.EXTRA_NAME, name);
            ((Activity) activityRef.get()).startActivity(intent);
        }
    }

    /**
     * 页面登录.
     *
     * @param params 参数.
     */
    @JavascriptInterface
    public void tologin(String params) {
        // Wraps WebLoginParam.parse(params) in a ToLoginParam with type 1 and opens login, with
        // the same transition rule as requireLogin.
        Timber.i("tologin:" + params);
        Intent intent = new Intent((Context) activityRef.get(), AuthLoginActivity.class);
        ToLoginParam loginParam = new ToLoginParam(1, WebLoginParam.parse(params));
        intent.putExtra("loginParam", loginParam);
        ((Activity) activityRef.get()).startActivity(intent);

        if (isFragmentAttached()) {
            ((Activity) activityRef.get()).overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        }
    }

    /**
     * 企业认证.
     *
     * @param params 参数.
     */
    @JavascriptInterface
    public void torenzheng(String params) {
        // The sign covers only job7733_id. After a match, binding runs only for a session with a
        // user whose company name is still empty.
        Timber.d("torenzheng : %s", params);
        final com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

        if (jsonNode != null) {
            String job7733_id = jsonNode.path("job7733_id").asText();
            String sign = jsonNode.path("sign").asText();
            Map<String, String> params_sign = new HashMap<>(16);
            params_sign.put("job7733_id", job7733_id);

            if (!TextUtils.equals(sign, signParams(params_sign))) {
                Timber.i("torenzheng sign error");
                return;
            }

            if (userManager != null) {
                if (userManager.getUser() == null || !TextUtils.isEmpty(userManager.getUser().getComname())) {
                    return;
                }

                bindCompanyAuth(job7733_id);
            }
        }
    }

    @JavascriptInterface
    public void urlwindow(String params) {
        // Needs a urls key and a live activity, then shows the bottom web dialog on the UI thread.
        Timber.d("urlwindow:%s", params);
        final com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

        if (jsonNode != null && jsonNode.has("urls")) {
            if (SessionHelper.isActivityGone((Activity) activityRef.get())) {
                return;
            }

            ((Activity) activityRef.get()).runOnUiThread(() -> showWebBottomDialog(jsonNode));
        }
    }

    /**
     * 跳转到个人详情.
     *
     * @param params 参数.
     */
    @JavascriptInterface
    public void userht(String params) {
        // Passes user_id to PersonalDetailActivity once the activity is alive and the JSON parses.
        Timber.d("跳转到个人详情" + params);

        if (SessionHelper.isActivityGone((Activity) activityRef.get())) {
            return;
        }

        final com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

        if (jsonNode != null) {
            String userId = jsonNode.path("user_id").asText();
            Intent intent = new Intent((Context) activityRef.get(), PersonalDetailActivity.class);
            intent.putExtra("user_id", userId);
            ((Activity) activityRef.get()).startActivity(intent);
        }
    }

    /**
     * Sets the resume for the current user on the server. On success it stores the ids, switches a
     * company-type session to type 1 with CHANGE_SHEN_FEN(false), shows the message and calls
     * personlogin_js.
     */
    public final void loginWithResume(final String tablesId, final String personId, String tabname) {
        ApiClient.createService(JobApi.class)
                .setTabInfo(UserSession.getInstance().getUserId(), tablesId, tabname)
                .enqueue(new Callback<MessageTo<Object>>() {
                    // Posted through WebView.post, so evaluateJavascript runs on the WebView's
                    // thread.
                    private void refreshPage() {
                        ((WebView) webViewRef.get()).evaluateJavascript(
                                "javascript:personlogin_js()", value -> {}
                        );
                    }

                    @Override
                    public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                        if (response.body() != null && response.body().isSuccess()) {
                            UserSession.getInstance().setTablesAndPerson(tablesId, personId);

                            // 当前为企业身份时切换回个人身份.
                            if (UserSession.getInstance().isCompanyType()) {
                                UserSession.getInstance().setUserType(1);
                                EventBus.getDefault().post(new Event<>(EventCode.CHANGE_SHEN_FEN, Boolean.FALSE));
                            }

                            ToastUtil.show(response.body().getMsg());

                            if (webViewRef.get() != null) {
                                ((WebView) webViewRef.get()).post(this::refreshPage);
                            }

                            return;
                        }

                        // The failure toast prefers the server message and otherwise uses a fixed
                        // text.
                        ToastUtil.show(response.body() != null && !TextUtils.isEmpty(response.body().getMsg())
                                ? response.body().getMsg() : "简历登录失败！");
                    }

                    @Override
                    public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                        Timber.e(t);
                        ToastUtil.show("简历登录失败！");
                    }
                });
    }

    /**
     * 发起视频聊天.
     *
     * @param params 参数.
     */
    @JavascriptInterface
    public void video(String params) {
        // Requires login. It starts an outgoing single video call through an implicit action
        // limited to this app's package, with NEW_TASK added.
        Timber.d("video : " + params);

        if (!requireLogin()) {
            return;
        }

        final com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

        if (jsonNode != null) {
            String userId = jsonNode.path("user_id").asText();
            Intent intent = new Intent("io.rong.intent.action.voip.SINGLEVIDEO");
            intent.putExtra("conversationType", Conversation.ConversationType.PRIVATE.getName().toLowerCase(Locale.US));
            intent.putExtra("targetId", userId);
            intent.putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.getName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage(((Activity) activityRef.get()).getPackageName());
            ((Activity) activityRef.get()).startActivity(intent);
        }
    }

    /**
     * 发起语音聊天.
     *
     * @param params 参数.
     */
    @JavascriptInterface
    public void voices(String params) {
        // Unlike video, it checks that user_id is present and non-empty before starting the audio
        // call.
        Timber.d("JavascriptInterface voices : " + params);

        if (!requireLogin()) {
            return;
        }

        String userId = null;
        final com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

        if (jsonNode != null && jsonNode.has("user_id")) {
            userId = jsonNode.path("user_id").asText();
        }

        if (!TextUtils.isEmpty(userId)) {
            Intent intent = new Intent("io.rong.intent.action.voip.SINGLEAUDIO");
            intent.putExtra("conversationType", Conversation.ConversationType.PRIVATE.getName().toLowerCase(Locale.US));
            intent.putExtra("targetId", userId);
            intent.putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.getName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage(((Activity) activityRef.get()).getPackageName());
            ((Activity) activityRef.get()).startActivity(intent);
        }
    }

    /**
     * Logs in by mobile with the stored or last known coordinates. On code 200 it saves the
     * session, then opens CompleteBasicInfoActivity for an empty nickname or posts
     * LOGIN_SUCCESSFUL_REFRESH. isPageReload also calls personlogin_js.
     */
    public final void loginWithMobile(String mobile, boolean isPageReload) {
        if (location == null) {
            location = LocationQueryUtil.getLastKnownLocation();
        }

        final String longitude = String.valueOf(location.getLongitude());
        final String latitude = String.valueOf(location.getLatitude());
        final String model = Build.MODEL + " @ " + Build.VERSION.RELEASE + "@2.7.6";
        ApiClient.createService(ApiService.class)
                .webLogin(mobile, longitude, latitude, "", "1", model, "", "", "")
                .enqueue(new Callback<MessageTo<UserTo>>() {
                    @Override
                    public void onResponse(Call<MessageTo<UserTo>> call, Response<MessageTo<UserTo>> response) {
                        if (response.body() == null || response.body().getCode() != 200) {
                            return;
                        }

                        SessionHelper.saveUserSession(response.body().getData());

                        if (TextUtils.isEmpty(userManager.getUser().getNicname())) {
                            final Intent intent = new Intent((Context) activityRef.get(), CompleteBasicInfoActivity.class);
                            ToLoginParam loginParam = new ToLoginParam();
                            intent.putExtra("loginParam", loginParam);
                            ((Activity) activityRef.get()).startActivity(intent);
                        } else {
                            EventBus.getDefault().post(new Event<>(EventCode.LOGIN_SUCCESSFUL_REFRESH));
                        }

                        if (isPageReload && webViewRef.get() != null) {
                            ((WebView) webViewRef.get()).post(this::refreshPage);
                        }
                    }

                    // Posted through WebView.post after login, so the page script runs on the
                    // WebView's thread.
                    private void refreshPage() {
                        ((WebView) webViewRef.get()).evaluateJavascript(
                                "javascript:personlogin_js()", value -> {}
                        );
                    }

                    @Override
                    public void onFailure(Call<MessageTo<UserTo>> call, Throwable t) {
                        Timber.e(t);
                        ToastUtil.show("登录失败");
                    }
                });
    }

    /**
     * H5登录.
     *
     * @param params 参数.
     */
    @JavascriptInterface
    public void weblogin(String params) {
        // The sign covers only mobile. After a match, location is recorded through
        // locateAndCreateGroup(null). Mobile login, without page reload, runs only when no user id
        // is in the session.
        Timber.d("weblogin : %s", params);
        com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

        if (jsonNode != null) {
            String mobile = jsonNode.path("mobile").asText();
            String sign = jsonNode.path("sign").asText();
            Map<String, String> paramsSign = new HashMap<>(16);
            paramsSign.put("mobile", mobile);

            if (!TextUtils.equals(sign, signParams(paramsSign))) {
                Timber.i("weblogin sign error");
                return;
            }

            locateAndCreateGroup(null);

            if (userManager.getUser() != null && !TextUtils.isEmpty(userManager.getUserId())) {
                return;
            }

            loginWithMobile(mobile, false);
        }
    }

    /**
     * 微信提现.
     *
     * @param params 参数.
     */
    @JavascriptInterface
    public void weixintixian(String params) {
        // Stores jybi without myWithdrawal's emptiness check, then starts WeChat auth.
        Timber.d("weixintixian : %s", params);

        final com.fasterxml.jackson.databind.JsonNode jsonNode = JsonUtils.parseTree(params);

        if (jsonNode != null) {
            withdrawAmount = jsonNode.path("jybi").asText();
            requestWechatAuth();
        }
    }

    /**
     * 跳转到工作经验编辑.
     *
     * @param params 参数.
     */
    @JavascriptInterface
    public void work_edits(String params) {
        // Same as edu_edits with toType "work".
        Timber.d("work_edits : %s", params);

        final Intent intent = new Intent((Context) activityRef.get(), MyResumeDetailActivity.class);
        intent.putExtra("toType", "work");
        ((Activity) activityRef.get()).startActivity(intent);
    }

    @JavascriptInterface
    public void xiaoxi(String params) {
        // Posts USER_OPEN_MESSAGE on EventBus; params is only logged.
        Timber.d("xiaoxi : %s", params);
        EventBus.getDefault().post(new Event<>(EventCode.USER_OPEN_MESSAGE));
    }
}
