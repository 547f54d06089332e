/*
 * Receives callbacks from the WeChat Open SDK for login and mini-program returns. onCreate and
 * onNewIntent pass each incoming intent to an IWXAPI, which calls back onReq for requests and
 * onResp for responses. A request carrying a deep link is parsed and its click action runs.
 * Responses become EventBus events, either a login code or a mini-program result, and then the
 * activity finishes.
 */
package com.syravio.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.ActivityUtils;
import com.gz91.test.SignUtils;
import com.syravio.home.MainActivity;
import com.syravio.login.SplashActivity;
import com.syravio.module.common.DeepLinkTo;
import com.syravio.module.event.EventCode;
import com.syravio.module.event.Event;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.common.JsonUtils;

import timber.log.Timber;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate; onNewIntent dispatches later intents through this same instance, so it
     * must already be set.
     */
    public IWXAPI api;
    /**
     * Stops the auth code from being posted twice by one activity instance; it starts false for
     * each instance and is never reset.
     */
    public boolean authSent = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, SignUtils.getWechatKey());
        // handleIntent reads the intent and calls back onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before it is handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        //微信小程序打开app点击跳转链接
        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && baseReq instanceof ShowMessageFromWX.Req) {
            ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) baseReq;
            DeepLinkTo deepLinkTo = JsonUtils.parseObject(showReq.message.messageExt, DeepLinkTo.class);
            if (deepLinkTo == null) {
                // A null parse starts SplashActivity only when ActivityUtils.isActivityExistsInStack(MainActivity.class) is false,
                // but this activity finishes either way.
                if (!ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
                    Intent intent = new Intent(this, SplashActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                finish();
                return;
            }
            // When the link parses, its click action runs and the activity is not finished here;
            // requests of any other type are ignored.
            deepLinkTo.doClickEvent(this);
        }
    }


    @Override
    public void onResp(BaseResp resp) {
        Timber.d("微信登录/分享 onResp:%s", JsonUtils.toJson(resp));
        int errorCode = resp.errCode;
        int type = resp.getType();
        // Only a successful auth response (errCode 0) posts the code, and only the first one; the
        // type check is what allows the cast to SendAuth.Resp below.
        if (errorCode == 0 && type == ConstantsAPI.COMMAND_SENDAUTH && !authSent) {
            authSent = true;
            Timber.d("执行微信登陆");
            String code = ((SendAuth.Resp) resp).code;
            EventBus.getDefault().post(new Event<>(EventCode.USER_WX_CODE, code));
        }
        if (type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {   //小程序回调
            String extMsg = ((WXLaunchMiniProgram.Resp) resp).extMsg;
            Timber.d("小程序回调:%s", extMsg);
            // This exact extMsg sends an Event with no payload; any other non-null value goes
            // through queryToJson first.
            if (TextUtils.equals("upload_tabfujian", extMsg)) {
                Timber.d("小程序回调:%s", "上传附件返回");
                EventBus.getDefault().post(new Event<>(20230818));
            } else if (extMsg != null) {
                // For example, extMsg a=1&b=2 becomes {"a":"1","b":"2"}, which is posted as the
                // payload.
                String key = queryToJson(extMsg);
                Timber.d("小程序回调toJson:%s", key);
                EventBus.getDefault().post(new Event<>(EventCode.WECHA_LOGN_INFO_DATA, key));
            }
        }
        // Every response ends this activity, whatever its type or error code.
        finish();
    }


    // Turns a query string such as a=1&b=2 into a JSON object string.
    public final String queryToJson(String query) {
        // Each & becomes "," and each = becomes ":"; replaceAll treats its first argument as a
        // regex, but neither character is special there.
        String key = query.replaceAll("&", "\",\"");
        String key2 = key.replaceAll("=", "\":\"");
        return "{" + "\"" + key2 + "\"" + "}";
    }


}
