/*
 * Shows the password login screen and signs the user in, either with phone and password or through
 * a WeChat mini-program whose result comes back later as an event. At creation it reads the
 * ToLoginParam and an optional pre-filled phone from the intent, and it starts a location query.
 * The location field is written by the query callback and read by both login paths; if no result
 * has arrived yet, both fall back to the cached last-known location. On a server code of 200 each
 * path fetches real-name auth info, copies tabname and comname into the user, and passes it with
 * the same loginParam to SessionHelper.finishLogin.
 */
package com.syravio.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.api.ApiClient;
import app.api.ApiService;
import app.punch.RealNameAuthManager;
import app.common.ClickThrottle;
import app.common.DeviceHelper;
import app.common.JsonUtils;
import app.common.KvStore;
import app.common.LocationQueryUtil;
import app.common.PhoneCopyHelper;
import app.common.SessionHelper;
import app.config.PrefKeys;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.KeyboardUtils;
import com.gz91.test.SignUtils;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityPasswordLoginBinding;
import com.syravio.module.common.MessageTo;
import com.syravio.module.common.RenZhengTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.user.ToLoginParam;
import com.syravio.module.user.UserTo;
import com.syravio.module.user.WXUserInfo;
import com.syravio.widget.dialog.JYConfirmPopupView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Locale;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.lxj.xpopup.XPopup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PasswordLoginActivity extends BaseActivity {

    public ActivityPasswordLoginBinding binding;
    /**
     * Each activity instance builds its own Retrofit service when the field is initialised; both
     * login requests go through it.
     */
    public ApiService userApi = ApiClient.createService(ApiService.class);

    /**
     * Not null once onCreate has run initLoginParam. The same object drives back navigation, is
     * sent with each login request and is passed on to finishLogin and CodeLoginActivity.
     */
    public ToLoginParam loginParam;
    public IWXAPI wxApi;
    public String userAgent;
    /**
     * Null until a location result arrives or a login call falls back to the last-known location.
     * Once set, later logins reuse it.
     */
    public BDLocation location;

    /**
     * Falls back to an empty ToLoginParam when the extra is absent, so later calls on loginParam
     * need no null check.
     */
    private void initLoginParam() {
        if (getIntent() != null) {
            loginParam = getIntent().getParcelableExtra("loginParam");
        }
        if (loginParam == null) {
            loginParam = new ToLoginParam();
        }
    }

    /**
     * Passes a null preInput, so onCreate leaves the phone field empty.
     */
    public static void start(Context context, ToLoginParam param) {
        startWithInput(context, param, null);
    }

    /**
     * The extra keys "loginParam" and "preInput" must match the keys that initLoginParam and
     * onCreate read back.
     */
    public static void startWithInput(Context context, ToLoginParam param, String preInput) {
        Intent intent = new Intent(context, PasswordLoginActivity.class);
        intent.putExtra("loginParam", param);
        intent.putExtra("preInput", preInput);
        context.startActivity(intent);
    }

    /**
     * Every result is stored, but only results from the BAIDU source are written to the key-value
     * store. closeLoading runs on every result to end the spinner that initLocation may have
     * shown.
     */
    private void onLocationResult(LocationQueryUtil.LocationSource source, BDLocation loc) {
        this.location = loc;
        if (source == LocationQueryUtil.LocationSource.BAIDU) {
            reportLocation(loc);
        }
        closeLoading();
    }

    /**
     * Builds the address as city + direction, plus "·" and the first POI name when the POI list is
     * non-empty. For example, city A, direction B and first POI C give "AB·C". It then stores a
     * JSON string with address, lng and lat under PrefKeys.remoteServiceLocation.
     */
    private void reportLocation(BDLocation location) {
        if (location == null) return;
        StringBuilder address = new StringBuilder();
        address.append(location.getCity());
        address.append(location.getDirection());
        if (location.getPoiList() != null && location.getPoiList().size() > 0) {
            address.append("·").append(location.getPoiList().get(0).getName());
        }
        ObjectNode builder = JsonUtils.defaultReader();
        builder.put("address", address.toString());
        builder.put("lng", location.getLongitude());
        builder.put("lat", location.getLatitude());
        KvStore.putString(PrefKeys.remoteServiceLocation, builder.toString());
    }

    @Override
    public void doOnBackPressed() {
        super.doOnBackPressed();
        // The base handling runs first, then loginParam decides where back navigation leads.
        loginParam.back(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPasswordLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The location query starts before anything else, so a result may already be stored by the
        // time the user taps login.
        initLocation();
        userAgent = Build.MODEL + " @ " + Build.VERSION.RELEASE + "@2.7.6";
        initLoginParam();
        // Formats the number as it is typed; every read of this field trims it and removes spaces
        // before use.
        binding.phoneInput.addTextChangedListener(new PhoneNumberFormattingTextWatcher(Locale.CHINA.getCountry()));
        // Each of these views goes to onStartClick, which throttles repeat clicks and dispatches
        // by view id.
        binding.agreementText.setOnClickListener(this::onStartClick);
        binding.loginButton.setOnClickListener(this::onStartClick);
        binding.bottomLayout.setOnClickListener(this::onStartClick);
        binding.clearIcon.setOnClickListener(this::onStartClick);
        binding.privacyText.setOnClickListener(this::onStartClick);
        binding.helpText.setOnClickListener(this::onStartClick);
        // 预输入的手机号
        if (getIntent() != null) {
            // Set by startWithInput. A null or empty value leaves the field untouched; otherwise
            // the cursor is placed at the end of the pre-filled text.
            String preInput = getIntent().getStringExtra("preInput");
            if (!TextUtils.isEmpty(preInput)) {
                binding.phoneInput.setText(preInput);
                binding.phoneInput.setSelection(preInput.length());
            }
        }
    }

    /**
     * The loading spinner is shown only when GPS is on and fine location is granted, but the query
     * runs in every case and reports to onLocationResult.
     */
    private void initLocation() {
        if (SessionHelper.isGpsEnabled(this) && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            this.showLoading();
        }
        LocationQueryUtil.queryLocation(this, this::onLocationResult);
    }

    @Override
    public int navigationBarColor() {
        return R.color.lightBackground;
    }

    @Override
    public boolean isCompat35EdgeToEdgeStatusBar() {
        return true;
    }

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        // Only WeChat login data is handled, and only while CodeLoginActivity.loginState is 1,
        // which the WeChat branch of onStartClick sets. The event data is a JSON string parsed
        // into WXUserInfo.
        if (event.getCode() != EventCode.WECHA_LOGN_INFO_DATA) return;
        if (CodeLoginActivity.loginState != 1) return;
        WXUserInfo weChatUser = JsonUtils.parseObject((String) event.getData(), WXUserInfo.class);
        if (weChatUser == null) {
            showToast("微信登录数据解析异常");
            return;
        }
        loginWithWeChat(weChatUser);
    }

    /**
     * Same flow as login, but calls wxLogin with the WeChat profile fields and the device blackBox
     * from DeviceHelper instead of a phone and password.
     */
    public final void loginWithWeChat(WXUserInfo weChatUser) {
        if (location == null) {
            // 尚未取得定位时使用缓存位置
            location = LocationQueryUtil.getLastKnownLocation();
        }
        String longitude = String.valueOf(location.getLongitude());
        String latitude = String.valueOf(location.getLatitude());
        String blackBox = DeviceHelper.getInstance().getBlackBox();
        showLoading();
        // The arguments are positional and must follow the order of ApiService.wxLogin. The empty
        // strings and "1" are fixed values sent on every call.
        userApi.wxLogin(weChatUser.getPhone()
                , weChatUser.getNickName()
                , String.valueOf(weChatUser.getGender())
                , weChatUser.getAvatarUrl()
                , longitude
                , latitude
                , ""
                , "1"
                , userAgent
                , ""
                , ""
                , ""
                , loginParam.getToLoginParam()
                , blackBox)
                .enqueue(new Callback<MessageTo<UserTo>>() {
                    @Override
                    public void onResponse(Call<MessageTo<UserTo>> call, Response<MessageTo<UserTo>> response) {
                        // Success needs a non-null body with code 200; a Retrofit error response
                        // has a null body and goes to the else branch.
                        if (response.body() != null && response.body().getCode() == 200) {
                            UserTo userTo = response.body().getData();
                            // 拉取实名认证信息
                            RealNameAuthManager.getInstance().fetchAuthInfo(userTo.getUser_id(), new RealNameAuthManager.AuthCallback() {
                                @Override
                                public void onResult(RenZhengTo authInfo) {
                                    closeLoading();
                                    if (authInfo != null) {
                                        userTo.setTabname(authInfo.getTabname());
                                        userTo.setComname(authInfo.getComname());
                                    }
                                    SessionHelper.finishLogin(PasswordLoginActivity.this, userTo, loginParam);
                                }
                            });
                        } else {
                            closeLoading();
                            showToastByResponseMsg(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<MessageTo<UserTo>> call, Throwable t) {
                        // Reached on network or conversion failure, as opposed to a server error
                        // code.
                        closeLoading();
                        showToast("登录失败");
                    }
                });
    }

    public void onStartClick(View view) {
        // A throttled repeat click is dropped before any id is checked.
        if (ClickThrottle.isRepeatClick(view)) return;
        int id = view.getId();
        if (id == R.id.tv_telephone) {
            PhoneCopyHelper.dial("0000-0000000", this);
        } else if (id == R.id.bt_login) {
            login();
        } else if (id == R.id.text_wxlogin) {
            // 微信快速登录
            CodeLoginActivity.loginState = 1;
            // A new IWXAPI is created on each tap, using the app key from SignUtils.
            wxApi = WXAPIFactory.createWXAPI(PasswordLoginActivity.this, SignUtils.getWechatKey());
            if (!wxApi.isWXAppInstalled()) {
                showToast("您还未安装微信客户端!");
            } else {
                // Opens the release build of the mini-program at pages/index/index. The user data
                // comes back later through onEventMainThread, not from this call.
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = SignUtils.getWechatMiniProgramOriginalId();
                req.path = "pages/index/index";
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                wxApi.sendReq(req);
            }
        } else if (id == R.id.img_close) {
            loginParam.back(this);
        } else if (id == R.id.tv_code_landing) {
            // 切换到验证码短信登录，传递当前输入的手机号过去
            String phone = binding.phoneInput.getText().toString().trim().replaceAll(" ", "");
            CodeLoginActivity.startWithPreInput(this, loginParam, phone);
            finish();
        } else if (id == R.id.tv_reset_psd) {
            // 重置密码
            Intent intent = new Intent(this, ResetPasswordActivity.class);
            //给页面传值
            intent.putExtra("phone", binding.phoneInput.getText().toString().trim().replaceAll(" ", ""));
            startActivity(intent);
        }
    }

    /**
     * Checks the phone first and then the password; the first empty field gets a toast, focus and
     * the keyboard, and the method returns. The phone is trimmed and space-stripped, but the
     * password is used exactly as typed and sent as SignUtils.MD5 of that text.
     */
    public final void login() {
        String phone = binding.phoneInput.getText().toString().trim().replaceAll(" ", "");
        String password = binding.passwordInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            binding.phoneInput.requestFocus();
            KeyboardUtils.showSoftInput(binding.phoneInput);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            binding.passwordInput.requestFocus();
            KeyboardUtils.showSoftInput(binding.passwordInput);
            return;
        }
        // 尚未取得定位时使用缓存位置
        if (location == null) {
            location = LocationQueryUtil.getLastKnownLocation();
        }
        String longitude = String.valueOf(location.getLongitude());
        String latitude = String.valueOf(location.getLatitude());
        // The keyboard is hidden before the spinner appears and the request is queued.
        KeyboardUtils.hideSoftInput(this);
        showLoading();
        userApi.pwdLogin(phone
                , SignUtils.MD5(password)
                , longitude
                , latitude
                , ""
                , "1"
                , userAgent
                , loginParam.getToLoginParam())
                .enqueue(new Callback<MessageTo<UserTo>>() {

                    @Override
                    public void onResponse(Call<MessageTo<UserTo>> call, Response<MessageTo<UserTo>> response) {
                        // On success this follows the same auth-info and finishLogin path as
                        // loginWithWeChat.
                        if (response.body() != null && response.body().getCode() == 200) {
                            UserTo userTo = response.body().getData();
                            // 拉取实名认证信息
                            RealNameAuthManager.getInstance().fetchAuthInfo(userTo.getUser_id(), new RealNameAuthManager.AuthCallback() {
                                @Override
                                public void onResult(RenZhengTo authInfo) {
                                    closeLoading();
                                    if (authInfo != null) {
                                        userTo.setTabname(authInfo.getTabname());
                                        userTo.setComname(authInfo.getComname());
                                    }
                                    SessionHelper.finishLogin(PasswordLoginActivity.this, userTo, loginParam);
                                }
                            });
                        } else {
                            // 登录失败弹窗提示
                            closeLoading();
                            // The spinner is closed first, then nothing more is shown once the
                            // activity is finishing.
                            if (isFinish()) return;
                            String msg;
                            // Uses the server's message when the body has a non-empty msg;
                            // otherwise it uses a fixed fallback text shown in a confirm popup.
                            if (response.body() != null && !TextUtils.isEmpty(response.body().getMsg())) {
                                msg = response.body().getMsg();
                            } else {
                                msg = "登录失败,请重试！";
                            }
                            // 弹窗提示
                            JYConfirmPopupView dialog = new JYConfirmPopupView(PasswordLoginActivity.this, "温馨提示", msg);
                            // isDestroyOnDismiss makes the popup release its view when it closes.
                            new XPopup.Builder(PasswordLoginActivity.this)
                                    .isDestroyOnDismiss(true)
                                    .asCustom(dialog)
                                    .show();
                        }
                    }

                    @Override
                    public void onFailure(Call<MessageTo<UserTo>> call, Throwable t) {
                        // Here the finishing check comes before closeLoading, so a finishing
                        // activity skips both.
                        if (isFinish()) return;
                        closeLoading();
                        showToast("登录失败");
                    }
                });
    }
}
