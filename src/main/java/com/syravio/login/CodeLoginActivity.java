/*
 * Runs the SMS-code login screen. onCreate binds the layout, starts a location query, pre-fills an
 * optional phone number and sends every tappable view to onStartClick. Sending a code, code login
 * and WeChat login all need the agreement checkbox; if it is unchecked, an AgreementTipDialog
 * opens, and its callback ticks the box and resumes the same action. Both login requests send
 * coordinates, a device description and a device id, then fetch real-name auth info for the
 * returned user before SessionHelper.finishLogin. WeChat login takes two steps:
 * openWechatMiniProgram launches the mini program, and the profile later arrives as an event that
 * onEventMainThread handles.
 */
package com.syravio.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.punch.RealNameAuthManager;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.KeyboardUtils;
import com.gz91.test.SignUtils;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityLoginBinding;
import com.syravio.home.WebViewActivity;
import com.syravio.module.common.MessageTo;
import com.syravio.module.common.RenZhengTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.user.ToLoginParam;
import com.syravio.module.user.UserTo;
import com.syravio.module.user.WXUserInfo;
import com.syravio.widget.dialog.AgreementTipDialog;
import com.syravio.widget.dialog.LoginAboutWebDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Locale;

import app.api.ApiClient;
import app.api.ApiService;
import app.common.ClickThrottle;
import app.common.DeviceHelper;
import app.common.JsonUtils;
import app.common.KvStore;
import app.common.LocationQueryUtil;
import app.common.PhoneCopyHelper;
import app.common.SessionHelper;
import app.config.PrefKeys;

import com.lxj.xpopup.XPopup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Title:  验证码登录界面
 */
public class CodeLoginActivity extends BaseActivity {
    /**
     * One Retrofit service per activity instance, used for sending the code, code login and WeChat
     * login.
     */
    public ApiService apiService = ApiClient.createService(ApiService.class);
    public ActivityLoginBinding binding;
    /**
     * Read from the start intent. Its getToLoginParam() value goes into both login requests, it is
     * handed to SessionHelper.finishLogin, and its back() decides where back and close navigation
     * lead.
     */
    public ToLoginParam loginParam;
    /**
     * A new timer is made on each sendSmsCode call but started only after the server answers with
     * code 200. It is cancelled in onDestroy.
     */
    public CountDownTimer codeTimer;//发送验证码按钮倒计时
    /**
     * Null until onLocationResult runs. Both login methods fall back to
     * LocationQueryUtil.getLastKnownLocation() when it is still null.
     */
    public BDLocation location;
    /**
     * Static, so it is shared by every instance. openWechatMiniProgram resets it to 0, and
     * onEventMainThread acts on WeChat data only while it is 0.
     */
    public static int loginState = 0; //微信登录状态
    /**
     * Built in onCreate from the device model and OS release joined by " @ ", plus a fixed suffix.
     * It is sent unchanged with both login requests.
     */
    public String deviceInfo;
    /**
     * Recreated on every openWechatMiniProgram call with the key from SignUtils.
     */
    public IWXAPI api;

    @Override
    public boolean isCompat35EdgeToEdgeStatusBar() {
        return true;
    }

    @Override
    public int navigationBarColor() {
        return R.color.lightBackground;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 获取定位:
        requestLocation();
        // 获取设别信息:
        deviceInfo = Build.MODEL + " @ " + Build.VERSION.RELEASE + "@2.7.6";

        // Must run before any click or back press, because those paths call loginParam methods
        // without a null check. initLoginParam guarantees a non-null value.
        initLoginParam();

        //格式化输入的手机号
        binding.phoneInput.addTextChangedListener(new PhoneNumberFormattingTextWatcher(Locale.CHINA.getCountry()));

        // preInput is set only through startWithPreInput. The cursor is moved to the end of the
        // pre-filled text so typing continues after it.
        if (getIntent() != null) {
            String preInput = getIntent().getStringExtra("preInput");
            if (!TextUtils.isEmpty(preInput)) {
                binding.phoneInput.setText(preInput);
                binding.phoneInput.setSelection(preInput.length());
            }
        }

        // All nine views share one handler, which dispatches on the view id after throttling
        // repeat clicks.
        binding.privacyText.setOnClickListener(this::onStartClick);
        binding.registerText.setOnClickListener(this::onStartClick);
        binding.wechatLoginText.setOnClickListener(this::onStartClick);
        binding.loginButton.setOnClickListener(this::onStartClick);
        binding.titleText.setOnClickListener(this::onStartClick);
        binding.agreementText.setOnClickListener(this::onStartClick);
        binding.agreementLayout.setOnClickListener(this::onStartClick);
        binding.togglePasswordIcon.setOnClickListener(this::onStartClick);
        binding.otherLoginText.setOnClickListener(this::onStartClick);
    }

    @Override
    public void doOnBackPressed() {
        super.doOnBackPressed();
        // Runs after the base back handling, so loginParam decides the follow-up navigation.
        loginParam.back(this);
    }

    /**
     * Takes the Parcelable "loginParam" extra if present and otherwise creates a default
     * ToLoginParam, so loginParam is never null afterwards.
     */
    private void initLoginParam() {
        if (getIntent() != null) {
            this.loginParam = getIntent().getParcelableExtra("loginParam");
        }
        if (loginParam == null) {
            loginParam = new ToLoginParam();
        }
    }

    @Override
    public void onEventMainThread(Event msg) {
        super.onEventMainThread(msg);
        // Only the WeChat login info event is handled, and only while loginState is 0. The payload
        // is a JSON string; if parsing returns null, a toast is shown instead of logging in.
        if (msg.getCode() == EventCode.WECHA_LOGN_INFO_DATA && loginState == 0) {
            String wxInfo = (String) msg.getData();
            WXUserInfo wxUserInfo = JsonUtils.parseObject(wxInfo, WXUserInfo.class);
            if (wxUserInfo != null) {
                loginByWechat(wxUserInfo);
            } else {
                showToast("微信登录数据解析异常");
            }
        }
    }

    /**
     * Passes a null phone, so onCreate finds an empty preInput and leaves the phone field blank.
     */
    public static void start(Context context, ToLoginParam toLoginParam) {
        startWithPreInput(context, toLoginParam, null);
    }

    public static void startWithPreInput(Context context, ToLoginParam toLoginParam, String phone) {
        Intent intent = new Intent(context, CodeLoginActivity.class);
        intent.putExtra("loginParam", toLoginParam);
        intent.putExtra("preInput", phone);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from updating the label after the screen is gone.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
    }

    public void onStartClick(View view) {
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }
        switch (view.getId()) {
            // Both fields must be filled before the agreement is checked. If the box is unchecked,
            // the dialog's callback ticks it and logs in.
            case R.id.bt_login:// 登录
                if (checkInput()) {
                    if (binding.agreeCheckBox.isChecked()) {
                        loginWithCode();
                    } else {
                        new XPopup.Builder(this)
                                .dismissOnBackPressed(true)
                                .asCustom(new AgreementTipDialog(this, this::loginAfterAgree))
                                .show();
                    }
                }
                break;
            case R.id.img_close:// 返回
                loginParam.back(this);
                break;
            // With the agreement accepted, this opens the WeChat mini program. The login itself
            // continues when the WeChat info event arrives.
            case R.id.text_wxlogin:// 微信登陆
                if (binding.agreeCheckBox.isChecked()) {
                    openWechatMiniProgram();
                } else {
                    new XPopup.Builder(this)
                            .dismissOnBackPressed(true)
                            .asCustom(new AgreementTipDialog(this, this::wechatLoginAfterAgree))
                            .show();
                }
                break;
            case R.id.tv_agreement:// 用户服务
                showAgreementWeb("https://app.jobsite.example/index/index/userxy");
                break;
            case R.id.tv_feedback://帮助中心
                String url;
                // The user id from mUserHelper is appended to the feedback address only when the
                // phone field has text.
                if (!TextUtils.isEmpty(binding.phoneInput.getText())) {//判断手机号码是否输入
                    url = "https://m.jobsite.example/fromapp/feedback/" + "m=" + mUserHelper.getUserId();
                } else {
                    url = "https://m.jobsite.example/fromapp/feedback/";
                }
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("URL", url);
                startActivity(intent);
                break;
            case R.id.tv_password_landing:// 密码登录
                // The phone is passed without the formatting spaces, and this screen is finished
                // so it does not stay behind the password login screen.
                String phone = binding.phoneInput.getText().toString().trim().replaceAll(" ", "");
                PasswordLoginActivity.startWithInput(this, loginParam, phone);
                this.finish();
                break;
            case R.id.tv_privacy:// 隐私政策
                showAgreementWeb("https://app.jobsite.example/index/index/userys");
                break;
            case R.id.tv_telephone://客服热线
                PhoneCopyHelper.dialIfPresent("0000-0000000", this);
                break;
            case R.id.tv_verification_code://发送验证码
                // Unlike the other two agreement prompts, this dialog is built with an extra true
                // argument before the callback that sends the code.
                if (binding.agreeCheckBox.isChecked()) {
                    sendSmsCode();
                } else {
                    new XPopup.Builder(this)
                            .dismissOnBackPressed(true)
                            .asCustom(new AgreementTipDialog(this, true, this::sendCodeAfterAgree))
                            .show();
                }
                break;
        }
    }

    /**
     * 校验手机号和验证码输入
     */
    private boolean checkInput() {
        // Fields are checked in order, phone first. At the first empty one, the method toasts,
        // focuses that field, opens the keyboard and returns false. Only emptiness is tested.
        String phone = binding.phoneInput.getText().toString().trim().replaceAll(" ", "");
        String code = binding.passwordInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            binding.phoneInput.requestFocus();
            KeyboardUtils.showSoftInput(binding.phoneInput);
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            binding.passwordInput.requestFocus();
            KeyboardUtils.showSoftInput(binding.passwordInput);
            return false;
        }
        return true;
    }

    /**
     * 用户同意协议后登录
     */
    public final void loginAfterAgree() {
        // Ticking the box first means a later tap skips the agreement dialog.
        binding.agreeCheckBox.setChecked(true);
        loginWithCode();
    }

    private void wechatLoginAfterAgree() {
        binding.agreeCheckBox.setChecked(true);
        openWechatMiniProgram();
    }

    private void sendCodeAfterAgree() {
        binding.agreeCheckBox.setChecked(true);
        sendSmsCode();
    }

    /**
     * The loading indicator is shown only when GPS is on and fine location permission is granted,
     * but the query runs in every case. onLocationResult closes the loading state.
     */
    private void requestLocation() {
        if (SessionHelper.isGpsEnabled(this)
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            showLoading();
        }
        LocationQueryUtil.queryLocation(this, this::onLocationResult);
    }

    /**
     * Keeps whatever location came back, possibly null. Only a fix from the Baidu source is saved
     * through reportLocation.
     */
    public final void onLocationResult(LocationQueryUtil.LocationSource source, BDLocation certainLocation) {
        location = certainLocation;
        if (source == LocationQueryUtil.LocationSource.BAIDU) {
            reportLocation(certainLocation);
        }
        closeLoading();
    }

    /**
     * The address is built as city + direction, then "·" and the first POI name when a POI list
     * exists. For example, city "A", direction "B" and POI "C" give "AB·C". It is saved as JSON
     * with lng and lat under PrefKeys.remoteServiceLocation.
     */
    private void reportLocation(BDLocation certainLocation) {
        if (certainLocation == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(certainLocation.getCity());
        sb.append(certainLocation.getDirection());
        if (certainLocation.getPoiList() != null && certainLocation.getPoiList().size() > 0) {
            sb.append("·");
            sb.append(certainLocation.getPoiList().get(0).getName());
        }
        ObjectNode json = JsonUtils.defaultReader();
        json.put("address", sb.toString());
        json.put("lng", certainLocation.getLongitude());
        json.put("lat", certainLocation.getLatitude());
        KvStore.putString(PrefKeys.remoteServiceLocation, json.toString());
    }

    /**
     * 发送验证码
     */
    private void sendSmsCode() {
        // Strips the formatting spaces: "138 1234 5678" becomes "13812345678".
        String phone = binding.phoneInput.getText().toString().trim().replaceAll(" ", "");
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            binding.phoneInput.requestFocus();
            KeyboardUtils.showSoftInput(binding.phoneInput);
            return;
        }
        // Runs for 60 s in 1 s ticks. The label shows whole seconds through integer division, so
        // 59400 ms shows 59. The countdown drives wechatLoginText and leaves it unclickable until
        // onFinish.
        codeTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long millisecond = millisUntilFinished / 1000;
                if (binding.wechatLoginText != null) {
                    binding.wechatLoginText.setPressed(true);
                    binding.wechatLoginText.setClickable(false);
                    binding.wechatLoginText.setText(millisecond + "秒后获取");
                }
            }

            @Override
            public void onFinish() {
                if (binding.wechatLoginText != null) {
                    binding.wechatLoginText.setPressed(false);
                    binding.wechatLoginText.setClickable(true);
                    binding.wechatLoginText.setTextColor(ContextCompat.getColor(CodeLoginActivity.this, R.color.listItemTitleTv));
                    binding.wechatLoginText.setText("重新发送");
                }
            }
        };
        // The label stays disabled while the request is in flight, and both callbacks re-enable
        // it.
        binding.wechatLoginText.setEnabled(false);
        apiService.sendLoginCode("", phone).enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                // isFinish stops a late callback from touching the views of a closed screen.
                if (isFinish()) {
                    return;
                }
                binding.wechatLoginText.setEnabled(true);
                showToastByResponseMsg(response);
                // Only a non-null body with code 200 starts the countdown, recolours the label and
                // moves focus to the code field. Any other answer just shows the server message.
                if (response.body() != null && response.body().getCode() == 200) {
                    codeTimer.start();
                    binding.wechatLoginText.setTextColor(ContextCompat.getColor(CodeLoginActivity.this, R.color.color_F6405C));
                    binding.passwordInput.requestFocus();
                    KeyboardUtils.showSoftInput(binding.passwordInput);
                }
            }

            @Override
            public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                if (isFinish()) {
                    return;
                }
                binding.wechatLoginText.setEnabled(true);
                showToast("发送失败!");
            }
        });
    }

    /**
     * Only the code is checked here. The button path has already checked the phone in checkInput,
     * and loginAfterAgree is reached only after that check.
     */
    public final void loginWithCode() {
        String phone = binding.phoneInput.getText().toString().trim().replaceAll(" ", "");
        String code = binding.passwordInput.getText().toString();
        if (TextUtils.isEmpty(code)) {
            Timber.e(phone);
            showToast("请输入验证码");
            return;
        }
        // Falls back to the last known location when onLocationResult has not yet stored one.
        // Longitude and latitude are sent as strings.
        if (location == null) {
            location = LocationQueryUtil.getLastKnownLocation();
        }
        String lng = String.valueOf(location.getLongitude());
        String lat = String.valueOf(location.getLatitude());
        String deviceId = DeviceHelper.getInstance().getDeviceId();
        KeyboardUtils.hideSoftInput(this);
        showLoading();
        // The arguments are positional. Empty strings and "1" fill fixed slots, and loginParam's
        // value and the device id come last.
        apiService.login(phone, code, lng, lat, "", "1", deviceInfo, "", "", "", loginParam.getToLoginParam(), deviceId).enqueue(new Callback<MessageTo<UserTo>>() {
            @Override
            public void onResponse(Call<MessageTo<UserTo>> call, Response<MessageTo<UserTo>> response) {
                // Success means a non-null body with code 200. Anything else closes the loading
                // state and shows the server message.
                if (response.body() == null || response.body().getCode() != 200) {
                    closeLoading();
                    showToastByResponseMsg(response);
                    return;
                }
                UserTo data = response.body().getData();

                // The auth lookup is asynchronous, so the loading indicator stays up until its
                // callback calls completeLogin.
                RealNameAuthManager.getInstance().fetchAuthInfo(data.getUser_id(), renZhengTo -> {
                    completeLogin(data, renZhengTo);
                });
            }

            @Override
            public void onFailure(Call<MessageTo<UserTo>> call, Throwable t) {
                // The failure is logged before the isFinish check, so it is recorded even if the
                // screen has closed.
                Timber.e(t, "login fail");
                if (isFinish()) {
                    return;
                }
                closeLoading();
                showToast("登录失败");
            }

            // When the auth lookup returns null, the user data goes to finishLogin without the tab
            // name and company name set.
            private void completeLogin(UserTo data, RenZhengTo renzhengTo) {
                closeLoading();
                if (renzhengTo != null) {
                    data.setTabname(renzhengTo.getTabname());
                    data.setComname(renzhengTo.getComname());
                }
                SessionHelper.finishLogin(CodeLoginActivity.this, data, loginParam);
            }
        });
    }

    /**
     * Shows the agreement or privacy page inside a popup, which closes on back press, instead of
     * opening a new screen.
     */
    public final void showAgreementWeb(String url) {
        new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .asCustom(new LoginAboutWebDialog(this, url))
                .show();
    }

    /**
     * Follows the same flow as loginWithCode, but sends the WeChat profile (phone, nickname,
     * gender as text and avatar) instead of a code.
     */
    private void loginByWechat(WXUserInfo wxUserInfo) {
        if (location == null) {
            location = LocationQueryUtil.getLastKnownLocation();
        }
        String longitude = Double.toString(location.getLongitude());
        String latitude = Double.toString(location.getLatitude());
        String clientId = DeviceHelper.getInstance().getDeviceId();

        showLoading();
        Call<MessageTo<UserTo>> call = apiService.wxLogin(wxUserInfo.getPhone(), wxUserInfo.getNickName(), String.valueOf(wxUserInfo.getGender())
                , wxUserInfo.getAvatarUrl(), longitude, latitude, "", "1", deviceInfo
                , "", "", "", loginParam.getToLoginParam(), clientId);
        call.enqueue(new Callback<MessageTo<UserTo>>() {
            @Override
            public void onResponse(Call<MessageTo<UserTo>> call, Response<MessageTo<UserTo>> response) {
                if (response.body() == null || response.body().getCode() != 200) {
                    closeLoading();
                    showToastByResponseMsg(response);
                    return;
                }

                UserTo data = response.body().getData();

                RealNameAuthManager.getInstance().fetchAuthInfo(data.getUser_id(), renZhengTo -> {
                    completeLogin(data, renZhengTo);
                });
            }

            @Override
            public void onFailure(Call<MessageTo<UserTo>> call, Throwable t) {
                Timber.e("login fail");
                if (isFinish()) {
                    return;
                }
                closeLoading();
                // Unlike code login, the failure toast here includes the exception message.
                showToast("登录失败" + t.getMessage());
            }

            private void completeLogin(UserTo data, RenZhengTo renzhengTo) {
                closeLoading();
                if (renzhengTo != null) {
                    data.setTabname(renzhengTo.getTabname());
                    data.setComname(renzhengTo.getComname());
                }
                SessionHelper.finishLogin(CodeLoginActivity.this, data, loginParam);
            }
        });
    }

    /**
     * Resets loginState so the next WeChat info event is accepted. When WeChat is not installed,
     * only a toast is shown; otherwise the release build of the mini program opens at the given
     * path.
     */
    private void openWechatMiniProgram() {
        loginState = 0;
        api = WXAPIFactory.createWXAPI(this, SignUtils.getWechatKey());
        if (!api.isWXAppInstalled()) {
            showToast("您还未安装微信客户端!");
        } else {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = SignUtils.getWechatMiniProgramOriginalId(); // 填小程序原始id
            req.path = "pages/index/index";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        }
    }
}
