/*
 * Shows the settings screen: onCreate fills labels and shows or hides rows based on the session
 * role, the stored theme mode, the update flag and the auth status passed in the intent. It then
 * routes every row click through onStartClick, which switches on the view id. Some rows open other
 * screens or web pages. Theme change, logout and company-auth cancellation first ask for
 * confirmation in a popup, then restart through the splash screen or call the server.
 * personalAuthStatus is shared by the intent extras, the event handler and the click path, so a
 * success event changes what the next tap on the auth row does.
 */
package com.syravio.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.ConvertUtils;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityMysetupBinding;
import com.syravio.home.WebViewActivity;
import com.syravio.job.MyResumePrivacySetActivity;
import com.syravio.login.AuthLoginActivity;
import com.syravio.login.SplashActivity;
import com.syravio.module.common.MessageTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.user.ToLoginParam;
import com.syravio.widget.dialog.JYConfirmPopupView3;

import java.util.HashMap;
import java.util.Map;

import com.lxj.xpopup.XPopup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import app.api.ApiClient;
import app.api.JobApi;
import app.common.AppUpdateChecker;
import app.common.KvStore;
import app.common.SessionHelper;
import app.config.PrefKeys;
import app.punch.UserSession;



public class MySettingActivity extends BaseActivity {
    /**
     * Created once per screen and used by logout; cancelCertification builds its own service
     * instead.
     */
    public JobApi userService = ApiClient.createService(JobApi.class);

    /**
     * 个人实名认证状态，-1 表示未传入，大于 0 表示已认证
     */
    public int personalAuthStatus = -1;
    public ActivityMysetupBinding binding;

    public int themeIndex = 0;
    public long lastClickTime = 0L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMysetupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.title.setText("设置");
        initToolBar(binding.toolbar.toolbar);
        binding.toolbar.toolbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.lightOverBackground));


        // The update hint reflects AppUpdateChecker.updateAvailable only at creation time and is
        // not refreshed while the screen stays open.
        binding.labelText12.setVisibility(AppUpdateChecker.updateAvailable ? View.VISIBLE : View.GONE);


        // The stored value is the list position chosen in the theme popup (0 follow system, 1 dark
        // mode, 2 normal mode), so 1 shows "已开启" and 2 shows "已关闭"; any other value falls back to
        // "跟随系统".
        int themeMode = KvStore.getInt(PrefKeys.themeMode, 0);
        if(themeMode == 1){
            binding.labelText11.setText("已开启");
        } else if(themeMode == 2){
            binding.labelText11.setText("已关闭");
        } else {
            binding.labelText11.setText("跟随系统");
        }

        // The company-auth cancellation row needs both isCompany and isCompanyType;
        // cancelCertification hides it again after a successful cancel.
        if (UserSession.getInstance().isCompany() && UserSession.getInstance().isCompanyType()) {
            binding.divider1.setVisibility(View.VISIBLE);
            binding.labelText5.setVisibility(View.VISIBLE);
        } else {
            binding.divider1.setVisibility(View.GONE);
            binding.labelText5.setVisibility(View.GONE);
        }

        if (getIntent() != null) {
            // A missing extra leaves -1, which hides the auth row below.
            personalAuthStatus = getIntent().getIntExtra("isPersonaRealAuth", -1);
        }

        // The auth row appears only for non-company users whose status was passed in, e.g. status
        // 0 shows "未认证" and 2 shows "已认证".
        if (!UserSession.getInstance().isCompanyType() && personalAuthStatus != -1) {
            binding.labelText6.setText(personalAuthStatus > 0 ? "已认证" : "未认证");
            binding.itemLayout2.setVisibility(View.VISIBLE);
            binding.divider2.setVisibility(View.VISIBLE);
        } else {
            binding.itemLayout2.setVisibility(View.GONE);
            binding.divider2.setVisibility(View.GONE);
        }

        if (!UserSession.getInstance().isCompanyType() && UserSession.getInstance().isPersonal()) {
            binding.tagBottomLine.setVisibility(View.VISIBLE);
            binding.labelText7.setVisibility(View.VISIBLE);
        } else {
            binding.tagBottomLine.setVisibility(View.GONE);
            binding.labelText7.setVisibility(View.GONE);
        }
        // Each call appends two more items to tagLayout, so it is called once here.
        addPrivacyItems();
        // Every row shares one handler that dispatches on the view id, so a new row needs both a
        // listener here and a case in onStartClick.
        binding.labelText4.setOnClickListener(this::onStartClick);
        binding.labelText3.setOnClickListener(this::onStartClick);
        binding.labelText1.setOnClickListener(this::onStartClick);
        binding.labelText8.setOnClickListener(this::onStartClick);
        binding.labelText2.setOnClickListener(this::onStartClick);
        binding.labelText10.setOnClickListener(this::onStartClick);
        binding.labelText9.setOnClickListener(this::onStartClick);
        binding.labelText5.setOnClickListener(this::onStartClick);
        binding.itemLayout3.setOnClickListener(this::onStartClick);
        binding.itemLayout2.setOnClickListener(this::onStartClick);
        binding.itemLayout1.setOnClickListener(this::onStartClick);
        binding.labelText7.setOnClickListener(this::onStartClick);
    }


    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        // Other event codes get only the base class handling.
        switch (event.getCode()) {
            case EventCode.UPDATE_PERSONAL_REAL_AUTH_SUCCESS://实名认证
                // Setting 1 makes a later tap on the auth row treat the user as certified, so the
                // confirmation popup shows first when a confirmation text extra exists.
                personalAuthStatus = 1;
                binding.labelText6.setText("已认证");
                break;
            case EventCode.LOGINOUT://退出登录
                Timber.i("网页调用了退出登陆11");
                // This still sends the server request; the session is cleared only if that request
                // succeeds.
                logout();
                break;
        }
    }

    /**
     * Serves as the confirm action of the auth-row popup and forwards the current status so the
     * next screen sees the same value.
     */
    private void startPersonalAuth() {
        Intent intent = new Intent(mContext, PersonalAuthRealActivity.class);
        intent.putExtra("isPersonaRealAuth", personalAuthStatus);
        startActivity(intent);
    }

    public void onStartClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_personal_auth:  //个人认证
                String personaRealAuthTxt = getIntent().getStringExtra("personaRealAuthTxt");
                // With status 1 and a non-empty text, the popup opens and confirming runs
                // startPersonalAuth; with status 0 or -1, or no text, the auth screen opens
                // directly.
                if (personalAuthStatus > 0 && !TextUtils.isEmpty(personaRealAuthTxt)) {
                    new XPopup.Builder(view.getContext()).isDestroyOnDismiss(true)
                            .asCustom(new JYConfirmPopupView3(view.getContext(), null, personaRealAuthTxt, "确定", this::startPersonalAuth, "取消", null, true))
                            .show();
                } else {
                    intent = new Intent(view.getContext(), PersonalAuthRealActivity.class);
                    intent.putExtra("isPersonaRealAuth", personalAuthStatus);
                    startActivity(intent);
                }
                break;

            case R.id.text_account_cancellation:
                // 携带用户 id 和手机号打开网页
                String userid = mUserHelper.getUserId();
                String mobile = mUserHelper.getMobile();
                // User id and mobile go to SessionHelper.buildPathUrl as a map to build the page
                // address.
                Map<String, Object> map = new HashMap<>(16);
                map.put("user_id", userid);
                map.put("mobile", mobile);

                Intent webIntent = new Intent(this, WebViewActivity.class);
                webIntent.putExtra("URL", SessionHelper.buildPathUrl("https://app.talent.example/index/tongshi/loginout/", map));
                startActivity(webIntent);
                break;

            case R.id.ll_theme_style:
                // Read when the popup opens and captured by the callback, so the comparison uses
                // the value at open time; it also preselects that list position.
                int currentValue = KvStore.getInt(PrefKeys.themeMode, 0);
                XPopup.Builder popupBuilder = new XPopup.Builder(this);
                popupBuilder.isDestroyOnDismiss(true).isDarkTheme(isDarkThemeMode())
                        .asBottomList(null,new String[]{"跟随系统","深色模式","普通模式"},null,currentValue, (position, text) -> {
                    onThemeSelected(currentValue, position, text);
                }).show();
                break;

            case R.id.text_account_manager:
                intent = new Intent(mContext, AccountManagerActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.tv_system_notify:
                SessionHelper.openNotificationSettings(this);
                break;


            case R.id.text_changepassword:
                //修改密码
                startActivity(new Intent(mContext, ChangePasswordActivity.class));
                break;
            case R.id.tv_system_permissions:  //系统权限设置
                intent = new Intent(mContext, SystemPermissionActivity.class);
                mContext.startActivity(intent);
                break;

            case R.id.text_edit_msg:
                intent = new Intent(mContext, PerfectInformationActivity.class);
                // Forwards this screen's own flag, defaulting to false when absent.
                intent.putExtra("isShowUnlock", getIntent() != null && getIntent().getBooleanExtra("isShowUnlock", false));
                startActivity(intent);
                break;
            case R.id.tv_cancel_company_auth:  //取消认证
                XPopup.Builder cancelAuthBuilder = new XPopup.Builder(this);
                // Tapping outside or pressing back cannot close this dialog, only its buttons; the
                // confirm button runs cancelCertification.
                cancelAuthBuilder.dismissOnTouchOutside(false).dismissOnBackPressed(false).isDestroyOnDismiss(true).isDarkTheme(isDarkThemeMode())
                        .asConfirm("确定要取消认证吗？", null, "返回", "取消认证", this::cancelCertification, null, false).show();
                break;
            case R.id.tv_privacy_setting: //简历隐私设置
                startActivity(new Intent(view.getContext(), MyResumePrivacySetActivity.class));
                break;
            case R.id.ll_about_me:
                intent = new Intent(mContext, AboutMeActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.tv_quit_landing:
                XPopup.Builder logoutBuilder = new XPopup.Builder(this);
                // Uses the same non-dismissable setup; confirming runs logout.
                logoutBuilder.dismissOnTouchOutside(false).dismissOnBackPressed(false).isDestroyOnDismiss(true).isDarkTheme(isDarkThemeMode())
                        .asConfirm("确定要退出吗？", null, "取消", "退出", this::logout, null, false).show();
                break;
            default:
                break;
        }
    }



    private void logout() {
        // The callback is raw, so the body is cast to MessageTo below.
        userService.logout(mUserHelper.getUserId(), "").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                showToast("退出失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The response message is shown before the code check, so failure messages reach
                // the user too.
                showToastByResponseMsg(response);
                // A missing body or any code other than 200 leaves the user signed in on this
                // screen.
                if (response.body() == null || ((MessageTo) response.body()).getCode() != 200) {
                    return;
                }
                // Local session data is cleared before navigating, so the login screen starts
                // without a stored user.
                SessionHelper.logoutUser();
                if (MySettingActivity.this == null) {
                    return;
                }
                Intent intent = new Intent(MySettingActivity.this, AuthLoginActivity.class);
                // CLEAR_TOP drops activities above an existing login instance, and the
                // ToLoginParam is passed as the "loginParam" extra.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ToLoginParam loginParam = new ToLoginParam(0x02);
                intent.putExtra("loginParam", loginParam);
                startActivity(intent);
                finish();
            }
        });
    }


    /**
     * Each item is a styled text view appended after tagLayout's existing children; a tap opens
     * the matching web page.
     */
    public final void addPrivacyItems() {
        // 个人信息收集清单
        AppCompatTextView userInfoItem = createItemView(this);
        userInfoItem.setText("个人信息收集清单");
        userInfoItem.setOnClickListener(this::openUserInfoPage);
        binding.tagLayout.addView(userInfoItem);

        // 第三方SDK共享清单
        AppCompatTextView sdkListItem = createItemView(this);
        sdkListItem.setText("第三方SDK共享清单");
        sdkListItem.setOnClickListener(this::openSdkListPage);
        binding.tagLayout.addView(sdkListItem);
    }
    public final AppCompatTextView createItemView(Context context){
        AppCompatTextView textView = new AppCompatTextView(context);
        // 5dp on each side is converted to pixels for the device density, e.g. 10px at density
        // 2.0.
        int horizontalPadding = ConvertUtils.dp2px(5.0F);
        int verticalPadding = ConvertUtils.dp2px(5.0F);
        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        textView.setTextColor(ContextCompat.getColor(context, R.color.meButtonSourceItemTv));
        // setTextSize(float) reads the value as sp.
        textView.setTextSize(12f);
        return  textView;
    }

    /**
     * Takes a View so it can serve as a click listener by method reference; the view itself is
     * ignored.
     */
    public final void openUserInfoPage(View view) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("URL", "https://app.talent.example/index/index/userinfo");
        mContext.startActivity(intent);
    }

    public final void openSdkListPage(View view) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("URL", "https://app.talent.example/index/index/usersdk");
        mContext.startActivity(intent);
    }

    public final void applyThemeAndRestart(int themeIndex){
        // The value is written before the restart so the splash screen and later screens read the
        // new mode.
        KvStore.putInt(PrefKeys.themeMode, themeIndex);
        // 保存主题设置后重新进入启动页，使新主题生效
        Intent splashIntent = new Intent(this, SplashActivity.class);
        // These flags plus overridePendingTransition(0, 0) restart without a visible transition,
        // and finish removes this screen.
        splashIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(splashIntent);
        overridePendingTransition(0, 0);
        finish();
    }

    public final void onThemeSelected(int currentIndex,int selectIndex, String selectText){
        // From current 0, choosing 1 asks for confirmation, stores 1, and after restart the label
        // reads "已开启"; choosing 0 again only toasts "当前已是跟随系统".
        if (currentIndex != selectIndex) {
            new XPopup.Builder(this).isDestroyOnDismiss(true).isDarkTheme(isDarkThemeMode())
                    .asConfirm(null, "切换模式需重启示例应用才能生效，是否确定？", () -> {
                applyThemeAndRestart(selectIndex);
            }).show();
        } else {
            showToast("当前已是" + selectText);
        }
    }

    public final void cancelCertification() {
        //取消认证
        JobApi service = ApiClient.createService(JobApi.class);
        service.cancelCertification(mUserHelper.getMobile(), mUserHelper.getUserId()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                Timber.i("取消认证失败");
                // The toast is skipped once the screen is finishing.
                if (isFinish()) {
                    return;
                }
                showToast("取消认证失败,请重试！");
            }

            @Override
            public void onResponse(Call call, Response response) {
                // An empty body or a non-200 code is ignored without feedback.
                if (response.body() != null && ((MessageTo) response.body()).getCode() == 200) {
                    // The role is read before clearJob so the branch below uses its value from
                    // before the clear.
                    boolean isCompany = UserSession.getInstance().isCompanyType();
                    UserSession.getInstance().clearJob();
                    EventBus.getDefault().post(new Event<>(EventCode.AUTH_CHANGE, false));
                    if (isCompany) {
                        // A former company-type user is switched to type 1, and listeners are told
                        // with CHANGE_SHEN_FEN true.
                        UserSession.getInstance().setUserType(1);
                        EventBus.getDefault().post(new Event<>(EventCode.CHANGE_SHEN_FEN, true));
                    }
                    // Session changes and events above happen regardless, but the views update
                    // only while the screen is still active.
                    if (!isFinish()) {
                        binding.divider1.setVisibility(View.GONE);
                        binding.labelText5.setVisibility(View.GONE);
                        showToast(((MessageTo) response.body()).getMsg());
                    }
                }
            }
        });
    }

}
