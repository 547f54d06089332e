/*
 * Handles payment callbacks from the WeChat Open SDK, with the same IWXAPI setup and deep-link
 * request handling as the login entry activity. A payment response with errCode 0 posts a success
 * event, while a cancel (-2) or any other code shows a toast; the activity then finishes.
 * Responses of any other type are ignored and leave the activity open.
 */
package com.syravio.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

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
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.ToastUtil;

import app.common.JsonUtils;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /**
     * Set in onCreate and reused by onNewIntent to dispatch later intents.
     */
    public IWXAPI api;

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
                // On a null parse, SplashActivity starts only if ActivityUtils.isActivityExistsInStack(MainActivity.class) is
                // false; the activity still finishes.
                if (!ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
                    Intent intent = new Intent(this, SplashActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                finish();
                return;
            }
            // When the link parses, its click action runs and the activity does not finish here;
            // requests of other types do nothing.
            deepLinkTo.doClickEvent(this);
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only payment responses are handled; for any other type nothing is posted and finish is
        // not called.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (baseResp.errCode) {
                case 0:
                    // Success posts an event with no payload and shows no toast.
                    EventBus.getDefault().post(new Event<>(EventCode.WE_CHAT_PAY_SUCCESS));
                    break;
                case -2:  //取消
                    ToastUtil.show("支付取消!");
                    break;
                default:
                    ToastUtil.show("支付失败!");
                    break;
            }
            finish();
        }
    }
}
