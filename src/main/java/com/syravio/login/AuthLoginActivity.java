/*
 * Runs the one-tap phone-number login page from the JVerification SDK and falls back to code login
 * when that page cannot be used. onCreate binds the layout and reads the ToLoginParam. It then
 * either redirects to CodeLoginActivity or builds the SDK's custom page with setupAuthUi, which
 * starts loginAuth, while a location query fills the location field. A token from the page is sent
 * to mobileLogin. A WeChat mini-program login comes back as an event to onEventMainThread and is
 * sent to wxLogin. Both success paths add real-name data to the user and then call
 * SessionHelper.finishLogin.
 */
package com.syravio.login;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import anim.AnimationHelper;

import app.api.ApiClient;
import app.api.ApiService;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PrivacyBean;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.ConvertUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.gz91.test.SignUtils;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityAuthLoginBinding;
import com.syravio.module.common.MessageTo;
import com.syravio.module.common.RenZhengTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.user.ToLoginParam;
import com.syravio.module.user.UserTo;
import com.syravio.module.user.WXUserInfo;
import com.syravio.widget.PrivacyHintToast;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.common.DeviceHelper;
import app.common.JsonUtils;
import app.common.KvStore;
import app.common.LocationQueryUtil;
import app.common.PhoneCopyHelper;
import app.common.ScreenUtil;
import app.common.SessionHelper;

import app.config.PrefKeys;

import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.databind.node.ObjectNode;

import app.punch.RealNameAuthManager;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * 本机号码快捷验证。
 */
public class AuthLoginActivity extends BaseActivity {
    /**
     * Each activity instance builds its own service; both mobileLogin and wxLogin requests go
     * through it.
     */
    public ApiService userService = ApiClient.createService(ApiService.class);
    /**
     * Static, so it outlives this instance; launchWechatMiniProgram sets it to 2, and
     * onEventMainThread ignores WeChat user data unless it equals 2.
     */
    public static int loginType;

    public ActivityAuthLoginBinding binding;
    public ToLoginParam loginParam;
    /**
     * Filled by onLocationResult; both login methods read it and fall back to
     * LocationQueryUtil.getLastKnownLocation() while it is still null.
     */
    public BDLocation location;
    /**
     * Assigned at the end of onCreate and sent unchanged with both the token login and the WeChat
     * login requests.
     */
    public String deviceInfo;
    public IWXAPI wxApi;
    /**
     * Set by auth-page event 6 and cleared by event 7; onWechatButtonClick launches the mini
     * program only while it is true and otherwise shows the hint dialog.
     */
    public boolean wechatLoginPending = false;
    /**
     * Stays null until setupAuthUi builds it, which is why the event listener checks it before
     * hiding it.
     */
    public ImageView hintView;

    @Override
    public boolean isCompat35EdgeToEdgeStatusBar() {
        return true;
    }

    /**
     * 读取页面入参。
     */
    private void readLoginParam() {
        // The "loginParam" extra may be absent, so the result can still be null after this read.
        if (this.getIntent() != null) {
            loginParam = this.getIntent().getParcelableExtra("loginParam");
        }
        // An empty param keeps later calls such as getToLoginParam() and back() from needing their
        // own null checks.
        if (loginParam == null) {
            loginParam = new ToLoginParam();
        }
    }

    /**
     * 返回键。
     */
    private void onBackClick(View view) {
        // The SDK authorization page sits above this activity, so it is dismissed before this
        // activity finishes.
        JVerificationInterface.dismissLoginAuthActivity(true, null);
        this.finish();
        // Passing -1 as the enter animation with slide_bottom_out as the exit makes the page slide
        // down as it closes.
        this.overridePendingTransition(-1, R.anim.slide_bottom_out);
    }

    /**
     * 手机验证码登录-跳转。
     */
    private void onCodeLoginClick(View view) {
        // Finishing first and then starting CodeLoginActivity replaces this page instead of
        // stacking the new page on top of it.
        JVerificationInterface.dismissLoginAuthActivity(true, null);
        this.finish();
        CodeLoginActivity.start(this, loginParam);
    }

    /**
     * 页面初始化。
     */
    private void initView() {
        // Pads the back image so it sits below the status bar.
        ImmersionBar.setTitleBar(this, binding.imageView);

        binding.imageView.setOnClickListener(this::onBackClick);
        binding.firstText.setOnClickListener(this::onCodeLoginClick);
        binding.secondText.setOnClickListener(this::onPasswordLoginClick);
    }

    /**
     * 密码-跳转。
     */
    private void onPasswordLoginClick(View view) {
        JVerificationInterface.dismissLoginAuthActivity(true, null);
        this.finish();
        PasswordLoginActivity.start(this, loginParam);
    }

    /**
     * 开始定位。
     */
    private void requestLocation() {
        // The loading indicator is shown only when GPS is on and fine location is granted; the
        // query on the last line runs in every case.
        if (SessionHelper.isGpsEnabled(this)
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Returns early if the activity is already finishing, so no loading indicator is shown
            // over a closing page and no query starts.
            if (this.isFinish()) {
                return;
            }
            this.showLoading();
        }

        // The result arrives in onLocationResult, which closes the loading indicator.
        LocationQueryUtil.queryLocation(this, this::onLocationResult);
    }

    /**
     * 定位结果：百度定位的结果会被保存。
     */
    private void onLocationResult(LocationQueryUtil.LocationSource source, BDLocation location) {
        // Results from any source are kept in memory for the login requests, but only Baidu
        // results are written to storage.
        this.location = location;
        if (source == LocationQueryUtil.LocationSource.BAIDU) {
            reportLocation(location);
        }
        closeLoading();
    }

    /**
     * 保存定位信息。
     */
    private void reportLocation(BDLocation location) {
        // A null location leaves the stored value untouched.
        if (location == null)
            return;
        StringBuilder sb = new StringBuilder();
        // The address is city plus direction, then "·" and the first POI name when the POI list is
        // non-empty; for example, city "A", direction "B" and POI "C" give "AB·C".
        sb.append(location.getCity()).append(location.getDirection());
        if (location.getPoiList() != null && location.getPoiList().size() > 0) {
            sb.append("·").append(location.getPoiList().get(0).getName());
        }

        ObjectNode json = JsonUtils.defaultReader();
        json.put("address", sb.toString());
        json.put("lng", location.getLongitude());
        json.put("lat", location.getLatitude());
        // Stored as a JSON string with the keys address, lng and lat.
        KvStore.putString(PrefKeys.remoteServiceLocation, json.toString());
    }

    // ================================ 一键登录 ================================

    /**
     * 1. 一键登陆方式。
     */
    private void startLoginAuth() {
        Timber.i("是否走了一键登陆 loginAuth");
        LoginSettings settings = new LoginSettings();
        // With auto-finish on, the SDK closes its own page after the authorization flow.
        settings.setAutoFinish(true);
        // 超时时间,单位毫秒
        settings.setTimeout(15 * 1000);
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                Timber.i("setAuthPageEventListener cmd:" + cmd + " msg:" + msg);
                // Events 1 and 2 both hide this activity's own layout, because the SDK page
                // replaces it visually. Events 6 and 7 toggle whether the WeChat button may launch
                // the mini program.
                switch (cmd) {
                    case 2:
                        AuthLoginActivity.this.binding.getRoot().setVisibility(View.GONE);
                        break;
                    case 1:
                        AuthLoginActivity.this.binding.getRoot().setVisibility(View.GONE);
                        // Waits 200 ms after the page event, then finishes this activity with the
                        // slide-down exit.
                        new Handler(getMainLooper()).postDelayed(this::onAuthPageClosed, 200);
                        break;
                    case 7:
                        AuthLoginActivity.this.wechatLoginPending = false;
                        break;
                    case 6:
                        wechatLoginPending = true;
                        if (AuthLoginActivity.this.hintView != null) {
                            AuthLoginActivity.this.hintView.setVisibility(View.GONE);
                        }
                        break;
                }
            }

            private void onAuthPageClosed() {
                AuthLoginActivity.this.finish();
                AuthLoginActivity.this.overridePendingTransition(-1, R.anim.slide_bottom_out);
            }
        });

        // The SDK reports the result to onLoginAuthResult.
        JVerificationInterface.loginAuth(this, settings, this::onLoginAuthResult);
    }

    /**
     * @params code 响应码，6000代表获取成功，6002代表取消
     * @params token 当code为6000时为token
     * @params operator 认证运营商
     * @params jsonObject 附加信息
     */
    private void onLoginAuthResult(int code, String token, String operator, JSONObject jsonObject) {
        Timber.d("loginAuth:code=" + code + " ,operator=" + operator + " ,jsonObject=" + jsonObject);
        // Code 6000 continues to the server login. Code 6002 only dismisses the SDK page and
        // leaves this activity open. Any other code shows a toast, opens code login and closes
        // both pages.
        if (code == 6000) {
            //提交认证请求获取手机号
            loginWithToken(token);
        } else if (code == 6002) {
            JVerificationInterface.dismissLoginAuthActivity(true, null);
        } else {
            showToast("快捷登录失败，请通过验证码方式登录！");
            CodeLoginActivity.start(AuthLoginActivity.this, loginParam);
            JVerificationInterface.dismissLoginAuthActivity(true, null);
            AuthLoginActivity.this.finish();
        }
    }

    /**
     * 一键登录验证token。
     */
    private void loginWithToken(String token) {
        // Falls back to the last known location when the location query has not answered yet.
        if (this.location == null) {
            this.location = LocationQueryUtil.getLastKnownLocation();
        }
        // String.valueOf on a double gives its decimal text, for example 116.4 becomes "116.4".
        String lng = String.valueOf(this.location.getLongitude());
        String lat = String.valueOf(this.location.getLatitude());

        String user_equipment_id = DeviceHelper.getInstance().getNickname();
        // Arguments are positional: the token, coordinates, fixed "1" and empty-string fields,
        // deviceInfo, the login-param payload and the device nickname.
        Call<MessageTo<UserTo>> call = userService.mobileLogin(token, lng, lat, "", "1", deviceInfo, "", "", "", loginParam.getToLoginParam(), user_equipment_id);

        call.enqueue(new Callback<MessageTo<UserTo>>() {
            @Override
            public void onResponse(@NonNull Call<MessageTo<UserTo>> call, @NonNull Response<MessageTo<UserTo>> response) {
                // Success needs both a non-null body and code 200; otherwise the body's msg is
                // shown, or an empty toast when there is no body.
                if (response.body() != null && response.body().getCode() == 200) {
                    UserTo user = response.body().getData();
                    // fetchAuthInfo answers through a callback. finishLogin runs whether or not
                    // auth is null, and copies tabname and comname only when auth is present.
                    RealNameAuthManager.getInstance().fetchAuthInfo(user.getUser_id(), (auth) -> {
                        if (auth != null) {
                            user.setTabname(auth.getTabname());
                            user.setComname(auth.getComname());
                        }
                        SessionHelper.finishLogin(AuthLoginActivity.this, user, AuthLoginActivity.this.loginParam);
                    });
                } else {
                    showToast(response.body() != null ? response.body().getMsg() : "");
                }
            }

            @Override
            public void onFailure(@NonNull Call<MessageTo<UserTo>> call, @NonNull Throwable t) {
                Timber.e(t, "login fail");
                // A network failure closes the loading indicator and shows a generic toast.
                closeLoading();
                showToast("登录失败");
            }
        });
    }

    // ================================ 自定义视图 ================================

    /**
     * 配置登录项目固定界面。
     */
    private void setupAuthUi() {
        // 设置微信登录按钮
        TextView wechatButton = new TextView(this);
        // The ids matter because the layout rules below refer to them: bottomview is placed below
        // auth_button_weixin, and both text links are anchored to bottomview.
        wechatButton.setId(R.id.auth_button_weixin);
        wechatButton.setText("微信一键登录");
        wechatButton.setTextColor(ContextCompat.getColor(this, R.color.color_report_FF03BE2B));
        wechatButton.setTextSize(14F);
        wechatButton.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_weixing, 0, 0, 0);
        // These paddings are raw pixels (250), unlike the dp-converted sizes used elsewhere.
        wechatButton.setPadding(250, 0, 250, 0);
        wechatButton.setGravity(Gravity.CENTER);
        wechatButton.setBackgroundResource(R.drawable.shape_bg_auth_weixin);
        // The button is 300×45 dp, matching the login button's width and height set in the
        // builder.
        RelativeLayout.LayoutParams wechatParams = new RelativeLayout.LayoutParams(ConvertUtils.dp2px(300), ConvertUtils.dp2px(45));
        wechatParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        wechatParams.setMargins(ConvertUtils.dp2px(20), ConvertUtils.dp2px(310), ConvertUtils.dp2px(20), 0);
        wechatButton.setLayoutParams(wechatParams);

        // 提供一个不可见的View，把其他按钮放在它的下面
        View child = new Space(this);
        // A zero-size Space, centred 10 dp below the WeChat button, acts as the anchor that splits
        // the two text links on either side of the centre line.
        child.setId(R.id.bottomview);
        RelativeLayout.LayoutParams childParams = new RelativeLayout.LayoutParams(0, 0);
        childParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        childParams.addRule(RelativeLayout.BELOW, R.id.auth_button_weixin);
        childParams.setMargins(0, ConvertUtils.dp2px(10), 0, 0);
        child.setLayoutParams(childParams);

        // 设置code登录按钮
        TextView codeLoginButton = new TextView(this);
        codeLoginButton.setId(R.id.auth_other_number);
        codeLoginButton.setText("其他号码登录");
        codeLoginButton.setTextColor(ContextCompat.getColor(this, R.color.color_report_FF666666));
        codeLoginButton.setTextSize(12);
        codeLoginButton.setPadding(ConvertUtils.dp2px(10), ConvertUtils.dp2px(10), ConvertUtils.dp2px(10), ConvertUtils.dp2px(10));
        RelativeLayout.LayoutParams codeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        codeParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bottomview);
        // Placing the link at START_OF the anchor puts it left of centre, and its 10 dp end margin
        // keeps it off the midline.
        codeParams.addRule(RelativeLayout.START_OF, R.id.bottomview);
        codeParams.setMargins(0, 0, ConvertUtils.dp2px(10), 0);
        codeLoginButton.setLayoutParams(codeParams);

        // 设置密码登录按钮
        TextView passButton = new TextView(this);
        passButton.setId(R.id.auth_pass_login);
        passButton.setText("密码登录");
        passButton.setTextColor(ContextCompat.getColor(this, R.color.color_report_FF666666));
        passButton.setTextSize(12);
        passButton.setPadding(ConvertUtils.dp2px(10), ConvertUtils.dp2px(10), ConvertUtils.dp2px(10), ConvertUtils.dp2px(10));
        RelativeLayout.LayoutParams passParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Placing it at END_OF the anchor puts it right of centre, mirroring the code link with a
        // 10 dp start margin.
        passParams.addRule(RelativeLayout.END_OF, R.id.bottomview);
        passParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bottomview);
        passParams.setMargins(ConvertUtils.dp2px(10), 0, 0, 0);
        passButton.setLayoutParams(passParams);

        // 设置返回按钮

        ImageView returnImageView = new ImageView(this);
        // Used as the return button of the privacy page's navigation bar.
        returnImageView.setBackgroundResource(R.mipmap.ic_off_t);
        RelativeLayout.LayoutParams returnParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        returnParams.setMargins(ScreenUtil.dpToPx(mContext, 20), ScreenUtil.dpToPx(mContext, 15), 0, 0);
        returnImageView.setLayoutParams(returnParams);

        // 设置客服电话按钮
        TextView servicePhoneView = new TextView(this);
        // This text must match the number dialed in onServicePhoneClick; the two are separate
        // literals.
        servicePhoneView.setText("0000-0000000");
        servicePhoneView.setTextColor(ContextCompat.getColor(this, R.color.color_report_FF0784D4));
        servicePhoneView.setTextSize(10f);
        servicePhoneView.setPadding(ConvertUtils.dp2px(10), 0, ConvertUtils.dp2px(10), ConvertUtils.dp2px(10));
        RelativeLayout.LayoutParams servicePhoneParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        servicePhoneParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        servicePhoneParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        servicePhoneParams.setMargins(0, 0, 0, ConvertUtils.dp2px(20));
        servicePhoneView.setLayoutParams(servicePhoneParams);

        // The hint image sits at the bottom-left, 60 dp above the bottom edge, and stays GONE
        // until showHintView reveals it and animates it.
        this.hintView = new ImageView(this);
        this.hintView.setBackgroundResource(R.mipmap.icon_weixin_hint);
        RelativeLayout.LayoutParams hintParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hintParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        hintParams.setMargins(ScreenUtil.dpToPx(mContext, 8), 0, 0, ConvertUtils.dp2px(60));
        this.hintView.setLayoutParams(hintParams);
        hintView.setVisibility(View.GONE);
        // One dialog instance serves two purposes: the SDK uses it as the hint toast for the
        // unchecked agreement box, and onWechatButtonClick shows it while wechatLoginPending is
        // false. Its callback is showHintView.
        PrivacyHintToast dialog = new PrivacyHintToast(this, this::showHintView);

        // 加载协议
        List<PrivacyBean> privacyBeans = new ArrayList<>();
        // The agreement URLs end in 1 in dark theme and 0 otherwise.
        boolean isNight = AuthLoginActivity.this.isDarkThemeMode();
        privacyBeans.add(new PrivacyBean("用户协议", "https://app.recruit.example/index/index/userxy/dark_css_app/" + (isNight ? 1 : 0), "、"));
        privacyBeans.add(new PrivacyBean("隐私政策", "https://app.recruit.example/index/index/userys/dark_css_app/" + (isNight ? 1 : 0), "、"));

        // 构建授权页面button
        JVerifyUIConfig.Builder customBuilder = new JVerifyUIConfig.Builder()
                // 背景图片 + 状态栏
                .setAuthBGImgPath(this.isDarkThemeMode() ? "bg_auth_login_main_dark" : "bg_auth_login_main")
                .setStatusBarColorWithNav(true)
                .setNavBarDarkMode(!this.isDarkThemeMode())
                // 导航栏样式
                .setNavColor(ContextCompat.getColor(this, R.color.color_report_FFFFFFFF))
                .setNavText("手机号码快捷登录/注册")
                .setNavTextColor(ContextCompat.getColor(this, R.color.color_report_FFFFFF))
                .setNavTextBold(true)
                .setNavTextSize(18)
                .setNavReturnImgPath(this.isDarkThemeMode() ? "icon_auth_login_close_dark" : "icon_auth_login_close")
                // logo
                .setLogoHidden(false)
                .setLogoWidth(80)
                .setLogoHeight(80)
                .setLogoOffsetY(80)
                .setLogoImgPath("icon_applet_cover")
                // 号码栏
                .setNumberColor(ContextCompat.getColor(this, R.color.color_report_FFFFFF))
                .setNumberTextBold(true)
                // 登陆按钮
                .setLogBtnText("本机号码登录")
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnImgPath("bg_btn_login")
                // 服务协议
                .setAppPrivacyColor(ContextCompat.getColor(this, R.color.color_report_FF0784D4), 0xFF3D84B8)
                .setPrivacyNameAndUrlBeanList(privacyBeans)
                // 未勾选协议时的提示
                .enableHintToast(true, dialog)
                // 品牌样式
                .setSloganTextColor(ContextCompat.getColor(this, R.color.color_report_FFFFFF))
                .setNumFieldOffsetY(180)
                .setSloganOffsetY(215)
                .setSloganTextSize(12)
                .setLogBtnOffsetY(250)
                .setNumberSize(20)
                .setPrivacyState(false)
                .setNavTransparent(false)
                .setNavReturnBtnHidden(false)
                .setLogBtnHeight(45)
                .setLogBtnWidth(300)
                .setPrivacyText("注册即表示同意", "")
                .setPrivacyCheckboxHidden(false)
                .setAppPrivacyNavTitle1("")
                .setPrivacyNavReturnBtn(returnImageView)
                .setPrivacyMarginL(30)
                .setPrivacyMarginR(30)
                .setPrivacyMarginB(50)
                .setPrivacyNavColor(ContextCompat.getColor(this, R.color.color_report_FFFFFFFF))
                .setPrivacyNavTitleTextColor(ContextCompat.getColor(this, R.color.color_report_FF03BE2B))
                .setPrivacyCheckDialogBackgroundColor(ContextCompat.getColor(this, R.color.color_report_FFFFFFFF))
                .setPrivacyWithBookTitleMark(true)
                .setPrivacyStatusBarColorWithNav(true)
                .setPrivacyStatusBarDarkMode(true)
                .setPrivacyCheckboxInCenter(true)
                .setPrivacyTextCenterGravity(true)
                .setPrivacyTextSize(12)
                .setPrivacyCheckboxSize(20)
                .setNeedStartAnim(false)
                .setNeedCloseAnim(true)
                .setNavReturnBtnOffsetX(25)
                .setCheckedImgPath("auth_login_check_select")
                .setUncheckedImgPath("auth_login_check_nomal")
                .enablePrivacyCheckDialog(false)
                .setPrivacyCheckDialogLogBtnImgPath("bg_btn_login")
                .setPrivacyCheckDialogTitleTextSize(16)
                .setPrivacyCheckDialogContentTextSize(12)
                .setprivacyCheckDialogGravity(Gravity.TOP)
                .setPrivacyCheckDialogOffsetY(295)
                .addCustomView(wechatButton, false, (context, view) -> this.onWechatButtonClick(dialog, context, view))
                .addCustomView(child, false, null)
                .addCustomView(passButton, true, this::onPasswordLinkClick)
                .addCustomView(codeLoginButton, true, this::onCodeLinkClick)
                .addCustomView(servicePhoneView, false, this::onServicePhoneClick)
                .addCustomView(this.hintView, false, (context, view) -> {
                });

        // 授权视图
        JVerificationInterface.setCustomUIWithConfig(customBuilder.build());
        // setCustomUIWithConfig must run before loginAuth so the page opens with this layout. The
        // privacy-check dialog offset of 295 equals the login button's 250 offset plus its 45
        // height.
        this.startLoginAuth();
    }

    /**
     * 配置微信小程序登录
     */
    private void launchWechatMiniProgram() {
        // Set before the install check, so it is already 2 even when WeChat is missing and no
        // request is sent.
        loginType = 2;
        String APP_ID = SignUtils.getWechatKey();
        // The API object is created with the key from SignUtils and stored on this activity.
        this.wxApi = WXAPIFactory.createWXAPI(this, APP_ID);

        if (!wxApi.isWXAppInstalled()) {
            showToast("您还未安装微信客户端!");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // Opens the release build of the mini program identified by SignUtils at the page path
        // "pages/index/index".
        req.userName = SignUtils.getWechatMiniProgramOriginalId();
        req.path = "pages/index/index";
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        wxApi.sendReq(req);
    }

    /**
     * 检查一键登录是否可用。
     */
    private void checkAuthAvailable() {
        // When one-tap login is unavailable, the activity goes straight to code login and
        // finishes, so setupAuthUi and the SDK page are never built.
        boolean isAvailable = JVerificationInterface.checkVerifyEnable(AuthLoginActivity.this);
        if (!isAvailable) {
            Timber.i("当前网络环境不支持认证");
            CodeLoginActivity.start(AuthLoginActivity.this, loginParam);
            this.finish();
            return;
        }
        this.setupAuthUi();
    }

    // ================================ 按钮点击事件 ================================

    private void showHintView() {
        // The dialog callback can arrive after the activity has started finishing, so the hint is
        // shown only while it is alive.
        if (this.isFinish()) return;
        this.hintView.setVisibility(View.VISIBLE);
        AnimationHelper.play(this.hintView);
    }

    private void onWechatButtonClick(PrivacyHintToast dialog, Context context, View view) {
        // While the flag is false, the dialog is shown instead and the mini program is not
        // launched.
        if (this.wechatLoginPending) {
            this.launchWechatMiniProgram();
        } else {
            dialog.show();
        }
    }

    /**
     * 进入密码登录。
     */
    private void onPasswordLinkClick(Context context, View view) {
        // Unlike the layout's own links, this opens password login without finishing this activity
        // or dismissing the SDK page here.
        PasswordLoginActivity.start(AuthLoginActivity.this, loginParam);
    }

    /**
     * 回到验证码登录。
     */
    private void onCodeLinkClick(Context context, View view) {
        // Opens code login without finishing this activity or dismissing the SDK page here.
        CodeLoginActivity.start(AuthLoginActivity.this, loginParam);
    }

    /**
     * 跳转拨打电话页面。
     */
    private void onServicePhoneClick(Context context, View view) {
        // Dials the same number that servicePhoneView displays.
        PhoneCopyHelper.dialIfPresent("0000-0000000", AuthLoginActivity.this);
    }

    // ================================ 其他 ================================

    @Override
    public void onBackPressed() {
        // The base back handling runs first, then loginParam.back lets the param decide any
        // further navigation.
        super.onBackPressed();
        loginParam.back(AuthLoginActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is assigned here because initView and the event listener read it.
        this.setContentView((this.binding = ActivityAuthLoginBinding.inflate(getLayoutInflater())).getRoot());

        this.readLoginParam();
        this.initView();
        // This call may finish the activity; requestLocation still runs afterwards and uses
        // isFinish to skip showing the loading indicator.
        this.checkAuthAvailable();
        this.requestLocation();

        // Built as "model @ release" followed by a fixed suffix, and sent with both login
        // requests.
        this.deviceInfo = android.os.Build.MODEL + " @ " + android.os.Build.VERSION.RELEASE + "@2.7.6";
    }

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        // Only WeChat login data is handled, and only when the mini program was launched from this
        // page (loginType == 2).
        if (event.getCode() != EventCode.WECHA_LOGN_INFO_DATA) return;
        if (loginType != 2) return;

        // The event data is treated as a JSON string; a parse result of null shows an error toast
        // and no request is made.
        WXUserInfo userInfo = JsonUtils.parseObject((String) event.getData(), WXUserInfo.class);
        if (userInfo != null) {
            this.loginWithWechat(userInfo);
        } else {
            showToast("微信登录数据解析异常");
        }
    }

    /**
     * 封装微信登录数据
     */
    private void loginWithWechat(WXUserInfo userInfo) {
        // Same last-known-location fallback as the token login.
        if (this.location == null) this.location = LocationQueryUtil.getLastKnownLocation();
        final String lng = Double.toString(this.location.getLongitude());
        final String lat = Double.toString(this.location.getLatitude());
        final String user_equipment_id = DeviceHelper.getInstance().getNickname();

        // Each outcome below closes this loading indicator, except the paths that return early
        // because the activity is finishing.
        this.showLoading();
        userService.wxLogin(userInfo.getPhone(), userInfo.getNickName(), String.valueOf(userInfo.getGender()), userInfo.getAvatarUrl(), lng, lat, "",
                        "1", this.deviceInfo, "", "", "", loginParam.getToLoginParam(), user_equipment_id)
                .enqueue(new Callback<MessageTo<UserTo>>() {
                    @Override
                    public void onResponse(@NonNull Call<MessageTo<UserTo>> call, @NonNull Response<MessageTo<UserTo>> response) {
                        // Responses that arrive after the activity is finishing are ignored.
                        if (AuthLoginActivity.this.isFinish()) return;
                        if (response.body() != null && response.body().getCode() == 200) {
                            UserTo user = response.body().getData();
                            // Loading is closed inside the callback, so it stays visible until the
                            // real-name lookup answers.
                            RealNameAuthManager.getInstance().fetchAuthInfo(user.getUser_id(), (auth) -> {
                                AuthLoginActivity.this.closeLoading();
                                if (auth != null) {
                                    user.setTabname(auth.getTabname());
                                    user.setComname(auth.getComname());
                                }
                                SessionHelper.finishLogin(AuthLoginActivity.this, user, AuthLoginActivity.this.loginParam);
                            });
                        } else {
                            AuthLoginActivity.this.closeLoading();
                            // The base class builds the toast from the response.
                            AuthLoginActivity.this.showToastByResponseMsg(response);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<MessageTo<UserTo>> call, @NonNull Throwable e) {
                        Timber.e("login fail");
                        // The failure is logged first; the UI is only updated if the activity is
                        // still alive.
                        if (AuthLoginActivity.this.isFinish()) return;
                        AuthLoginActivity.this.closeLoading();
                        AuthLoginActivity.this.showToast("登录失败" + e.getMessage());
                    }
                });
    }
}
