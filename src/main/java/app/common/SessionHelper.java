/*
 * Static helpers around the login session: URL building and signing, login guards that open a
 * login screen, saving and tearing down the session with its per-user caches and IM connection,
 * auto-login, and routing after login. A normal login runs finishLogin. That calls
 * saveUserSession, which logs out a different previous account, then updates the account records,
 * then opens either the profile completion screen or navigation with EventBus events, and finally
 * routeAfterLogin by target identity. autoLogin sends the cached credentials to the check-login
 * API and on code 200 continues in onLoginSuccess. enqueueForActivity and enqueueForFragment wrap
 * Retrofit calls so results are dropped once their screen is gone. Session state lives in
 * singletons such as UserSession and KvStore, not in this class.
 */
package app.common;

import com.blankj.utilcode.util.ActivityUtils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.punch.RealNameAuthManager;
import app.punch.RongYunTokenManager;
import app.punch.UserSession;

import app.config.PrefKeys;

import app.api.ApiClient;
import app.api.ApiService;

import org.greenrobot.eventbus.EventBus;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.rongcloud.rtc.api.RCRTCEngine;

import com.blankj.utilcode.util.IntentUtils;
import com.gz91.test.SignUtils;
import com.hjq.permissions.XXPermissions;
import com.syravio.R;
import com.syravio.base.MainApp;
import com.syravio.home.MainActivity;
import com.syravio.im.AIProxyManager;
import com.syravio.im.RongImManager;
import com.syravio.job.CompanyRegActivity;
import com.syravio.job.ResumeRegActivity;
import com.syravio.login.AuthLoginActivity;
import com.syravio.login.ChooseTagActivity;
import com.syravio.login.CodeLoginActivity;
import com.syravio.login.CompleteBasicInfoActivity;
import com.syravio.module.common.MessageTo;
import com.syravio.module.event.EventCode;
import com.syravio.module.event.Event;
import com.syravio.module.user.ToLoginParam;
import com.syravio.module.user.UserTo;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public abstract class SessionHelper{

    // 响应内容是否缺少 code / msg / data 字段
    public static boolean isResponseInvalid(String error){
        // Returns true when the text is null or empty, or lacks any of the three substrings. For
        // example, {"code":500,"msg":"x"} lacks "data" and returns true. This is a plain substring
        // test, so the words may appear anywhere in the text.
        return !(
                !TextUtils.isEmpty(error)&&
                        error.contains("code")&&error.contains("msg")&&error.contains("data")
        );
    }

    /** 拼接路径形式的参数 */
    public static String buildPathUrl(String base,Map<String,Object> pathParameters){
        StringBuilder pathBuilder=new StringBuilder();
        // base
        if(!TextUtils.isEmpty(base)&&!base.endsWith("/")){
            pathBuilder.append("/");
        }

        // 填充参数
        for(Map.Entry<String,Object> entry:pathParameters.entrySet()){
            pathBuilder.append(entry.getKey());
            pathBuilder.append("/");
            pathBuilder.append(entry.getValue());
            pathBuilder.append("/");
        }

        // 去掉末尾多余的分隔符
        String path=pathBuilder.toString();
        // Drops the last slash: "/id/5/" becomes "/id/5", giving "api/user/id/5". With an empty
        // map, base "api" builds "/", which is trimmed to "", so the result is just "api".
        if(!TextUtils.isEmpty(path)&&path.endsWith("/")){
            pathBuilder=new StringBuilder();
            pathBuilder.append(path,0,path.length()-1);
        }

        // 输出
        return base+pathBuilder;
    }

    /** 拼接查询形式的参数 */
    public static String buildQueryUrl(String base,Map<String,Object> pathParams){
        StringBuilder query=new StringBuilder();
        // Works like buildPathUrl with "?" and "&". For example, base "list" with {p=1,s=2} gives
        // "list?p=1&s=2" in the map's order, and an empty map returns the base unchanged.
        if(!TextUtils.isEmpty(base)&&!base.endsWith("?")){
            query.append("?");
        }

        for(Map.Entry<String,Object> params:pathParams.entrySet()){
            query.append(params.getKey())
                    .append("=")
                    .append(params.getValue())
                    .append("&");
        }

        String s=query.toString();
        if(!TextUtils.isEmpty(s)&&s.endsWith("&")){
            query=new StringBuilder();
            query.append(s,0,s.length()-1);
        }

        return base+query;
    }

    public static String buildSignedSinglePathUrl(String base,String param,Object paramV){
        // Wraps one key and value in a fresh map so the single-parameter case goes through the
        // same signing path.
        Map<String,Object> signedTr=new HashMap<>(16);
        signedTr.put(param,paramV);
        return buildSignedPathUrl(base,signedTr);
    }

    /** 统一的签名操作 */
    public static String buildSignedPathUrl(String base,Map<String,Object> param){
        return buildPathUrl(base,signParams(param));
    }

    public static String buildSignedQueryUrl(String base,Map<String,Object> param){
        return buildQueryUrl(base,signParams(param));
    }

    /**
     * A non-null map is modified in place and returned, so the caller's map gains both keys. Null
     * gets a new map.
     */
    public static Map<String,Object> signParams(Map<String,Object> param){
        // 获取服务器时间戳
        String timestamp=String.format(Locale.US,"%010d",
                ServerTimeSync.getInstance().getServerTimeSeconds()
        );
        // 签名构建
        if(param==null) param=new HashMap<>(16);
        // The server time is zero-padded to at least 10 digits, for example 123 becomes
        // "0000000123". It is inserted before signing, so the map given to SignUtils.sign already
        // contains tstamp.
        param.put("tstamp",timestamp);
        param.put("sign",SignUtils.sign(param));

        return param;
    }

    /** 定位已开启且已授予定位权限 */
    public static boolean isLocationPermissionGranted(Context c){
        // Requires both an enabled GPS provider and every permission in
        // LocationQueryUtil.locationPermissions.
        return isGpsEnabled(c)&& XXPermissions.isGrantedPermissions(c, LocationQueryUtil.locationPermissions);
    }

    /** 路由 */
    public static void routeAfterLogin(Activity a, UserTo user, ToLoginParam lp){
        if(user==null||lp==null){ return; }

        // Only values 0, 1 and 2 of getToShenfen do anything. For 0, an identity stored per user
        // id under the key userInfoShenFen + "_" + id, read with default -1, means no choice is
        // saved yet, so the tag chooser opens with the login parameter.
        if(lp.getToShenfen()==0){
            int shenFen=KvStore.getInt(PrefKeys.userInfoShenFen+"_"+user.getUser_id(),-1);
            if(shenFen==-1){
                Intent intent=new Intent(a, ChooseTagActivity.class);
                intent.putExtra("loginParam",lp);
                a.startActivity(intent);
                UserSession.getInstance().saveUserType();
            }

        }else if(lp.getToShenfen()==1){
            // For 1, a user without person authentication is sent to registration. An
            // authenticated user currently in company mode is switched to type 1, and
            // CHANGE_SHEN_FEN is posted.
            if(!user.isAuthPerson()){
                a.startActivity(new Intent(a, ResumeRegActivity.class));
                UserSession.getInstance().saveUserType();
            }else if(UserSession.getInstance().isCompanyType()){
                UserSession.getInstance().setUserType(1);
                EventBus.getDefault().post(new Event<>(EventCode.CHANGE_SHEN_FEN,true));
            }

        }else if(lp.getToShenfen()==2){
            // Mirrors case 1 for 2: without company authentication the company registration page
            // opens. Otherwise a user not in company mode is switched to type 2.
            if(!user.isAuthCompany()){
                Intent intent=new Intent(a, CompanyRegActivity.class);
                intent.putExtra("showLoginCompany",true);
                a.startActivity(intent);
                UserSession.getInstance().saveUserType();
            }else if(!UserSession.getInstance().isCompanyType()){
                UserSession.getInstance().setUserType(2);
                EventBus.getDefault().post(new Event<>(EventCode.CHANGE_SHEN_FEN,true));
            }
        }
    }

    // 按角色返回图标资源，未知角色返回默认图标
    public static int getRoleIconRes(String role){
        // Only "1" and "2" match. Null and any other value get the default icon, and
        // getRoleLabelRes follows the same rule.
        if(TextUtils.equals("1",role)){
            return R.mipmap.ic_role_male;
        }else if(TextUtils.equals("2",role)){
            return R.mipmap.ic_role_female;
        }
        return R.mipmap.ic_role_default;
    }

    public static int getRoleLabelRes(String role){
        if(TextUtils.equals("1",role)){
            return R.mipmap.ic_role_label_male;
        }else if(TextUtils.equals("2",role)){
            return R.mipmap.ic_role_label_female;
        }
        return R.mipmap.ic_role_label_default;
    }

    /**
     * Tries the app notification settings screen first. Any exception falls back to the intent
     * from IntentUtils.d. A second failure is only logged.
     */
    public static void openNotificationSettings(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            context.startActivity(intent);
        } catch (Exception e) {
            Timber.e(e);
            try {
                context.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true));
            } catch (Exception e2) {
                Timber.e(e2);
            }
        }
    }

    public static boolean isDarkMode(){
        // 1 forces dark and 2 forces light. Any other stored value, including the default 0,
        // follows the system night bit in uiMode.
        int mode=KvStore.getInt(PrefKeys.themeMode,0);
        if(mode==1){
            return true;
        }else if(mode==2){
            return false;
        }else{
            int currentNightMode=MainApp.getInstance().getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK;
            return currentNightMode==Configuration.UI_MODE_NIGHT_YES;
        }
    }

    /* ===== Activity / Fragment ===== */
    public static boolean isActivityGone(@Nullable Activity activity) {
        // A null activity counts as gone, so the guards below never dereference it.
        return activity == null || activity.isDestroyed() || activity.isFinishing();
    }

    public static boolean isFragmentGone(@Nullable Fragment fragment) {
        // Short-circuit order guarantees getActivity() is non-null before isDestroyed and
        // isFinishing are called on it.
        return fragment == null
                || fragment.isDetached()
                || fragment.isRemoving()
                || fragment.getActivity() == null
                || fragment.getActivity().isDestroyed()
                || fragment.getActivity().isFinishing();
    }

    /* ===== 定位 ===== */

    public static boolean isGpsEnabled(Context context) {
        // A null context or a missing LocationManager both give false rather than throwing.
        if (context == null) return false;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /* ===== 登录守卫 ===== */

    public static boolean requireLoginActivity(Activity activity) {
        // Returns true only for a live activity with a logged-in user. When not logged in, the
        // one-tap auth screen opens if JVerification reports it available, otherwise the code
        // login screen opens, with a bottom slide transition.
        if (!isActivityGone(activity)) {
            if (!UserSession.getInstance().isLoggedIn()) {
                activity.startActivity(JVerificationInterface.checkVerifyEnable(activity)
                        ? new Intent(activity, AuthLoginActivity.class)
                        : new Intent(activity, CodeLoginActivity.class));
                activity.overridePendingTransition(R.anim.pop_bottom_in, R.anim.pop_bottom_out);
                return false;
            }
            return true;
        }
        return false;
    }

    public static boolean requireLoginContext(Context context) {
        // Activity contexts are handed to the activity guard to get the transition. Other contexts
        // start the same screen without one.
        if (context instanceof Activity) {
            return requireLoginActivity((Activity) context);
        }
        if (context != null) {
            if (!UserSession.getInstance().isLoggedIn()) {
                context.startActivity(JVerificationInterface.checkVerifyEnable(context)
                        ? new Intent(context, AuthLoginActivity.class)
                        : new Intent(context, CodeLoginActivity.class));
                return false;
            }
            return true;
        }
        return false;
    }

    public static boolean requireLoginFragment(Fragment fragment) {
        // Passing isFragmentGone ensures getActivity() is non-null for the transition call.
        if (!isFragmentGone(fragment)) {
            if (!UserSession.getInstance().isLoggedIn()) {
                fragment.startActivity(JVerificationInterface.checkVerifyEnable(fragment.getContext())
                        ? new Intent(fragment.getContext(), AuthLoginActivity.class)
                        : new Intent(fragment.getContext(), CodeLoginActivity.class));
                fragment.getActivity().overridePendingTransition(R.anim.pop_bottom_in, R.anim.pop_bottom_out);
                return false;
            }
            return true;
        }
        return false;
    }

    /* ===== 会话管理 ===== */

    public static void saveUserSession(UserTo user) {
        // 已登录的是另一个账号时，先登出
        if (UserSession.getInstance().isLoggedIn() && !TextUtils.equals(user.getUser_id(), UserSession.getInstance().getUserId())) {
            // The previous account is logged out before setUser replaces it, so its per-user data
            // is backed up under its own id. A same-id login skips logout.
            logoutUser();
        }
        // The caches reload only after the new user is stored. Expired not-seen entries are then
        // purged.
        UserSession.getInstance().setUser(user);
        LikeStateManager.getInstance().reload();
        LocalSaveCache.getInstance().reload();
        NoSeeManager.getInstance().removeExpiredAndGet();
        CompanyNoSeeCache.getInstance().reload();
        CompanyNoSeeCache.getInstance().purgeExpired();

        // 连接 IM
        RongImManager.getInstance().connectRongCloud(null);
        AIProxyManager.getInstance().loadStatusCache();
    }

    public static void logoutUser() {
        // 按用户 id 保存并清理用户级数据
        LikeStateManager.getInstance().backupFor(UserSession.getInstance().getUserId());
        LocalSaveCache.getInstance().backupFor(UserSession.getInstance().getUserId());
        NoSeeManager.getInstance().saveAndClear(UserSession.getInstance().getUserId());
        CompanyNoSeeCache.getInstance().clearForUser(UserSession.getInstance().getUserId());
        BatchJobOperator.getInstance().clearAll();

        UserSession.getInstance().setUser(null);
        UserSession.getInstance().setChannelId(null);

        // IM 相关
        RongYunTokenManager.getInstance().clearToken();
        // Logs out of RongIM and uninitialises the RTC engine after the IM token is cleared.
        RongIM.getInstance().logout();
        RCRTCEngine.getInstance().unInit();

        // LOGIN_SUCCESSFUL_REFRESH is also posted on logout, followed by WEB_LOGOUT.
        EventBus.getDefault().post(new Event<>(EventCode.LOGIN_SUCCESSFUL_REFRESH));
        EventBus.getDefault().post(new Event<>(EventCode.WEB_LOGOUT));

        UserDataCache.getInstance().clear();
        AIProxyManager.getInstance().clearAll();
    }

    /**
     * 使用本地保存的账号自动登录
     * 成功 → 保存会话并连接 IM
     * 服务端拒绝 → 登出并打开登录页
     */
    public static void autoLogin() {
        // ---------- 1. Build 信息 ----------
        String buildInfo = Build.MODEL + " @ " + Build.VERSION.RELEASE + "@2.7.6";

        // ---------- 2. 从当前缓存获取 User ----------
        UserTo cachedUser = UserSession.getInstance().getUser();
        // Without a cached user nothing is sent, and no login screen is shown.
        if (cachedUser == null) return;
        String username = cachedUser.getUser_id();
        String password = cachedUser.getPassword();

        // ---------- 3. 发起自动登录请求 ----------
        ApiService service = ApiClient.createService(ApiService.class);
        // The user id serves as the username, and the build string carries the device model and OS
        // release.
        Call call = service.checkLogin(username, password, buildInfo);

        call.enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) {
                // Only code 200 counts as success. A null body or any other code logs out and asks
                // for login on the activity returned by ActivityUtils.getTopActivity().
                if (response.body() != null && ((MessageTo) response.body()).getCode() == 200) {
                    onLoginSuccess((UserTo) ((MessageTo) response.body()).getData());
                } else {
                    logoutUser();
                    requireLoginActivity(ActivityUtils.getTopActivity());
                }
            }

            // A network failure leaves the cached session as it is, with no logout.
            @Override
            public void onFailure(Call call, Throwable t) {
            }
        });
    }

    public static void onLoginSuccess(UserTo loginTo) {
        // 先保存一次，实名信息回调返回后会再次保存
        // Saved first, so the fetch below is sent with the new token, not the expired one.
        UserSession.getInstance().setUser(loginTo);

        // 1. 获取实名信息并更新 loginTo 对象
        RealNameAuthManager.getInstance().fetchAuthInfo(loginTo.getUser_id(), info -> {
            if (info != null) {
                loginTo.setTabname(info.getTabname());
                loginTo.setComname(info.getComname());
            }
            // 2. 保存到缓存 (无论是否有 info，都保存最新的 loginTo)
            UserSession.getInstance().setUser(loginTo);
        });

        // The channel id is set from getPer_login_date().
        UserSession.getInstance().setChannelId(loginTo.getPer_login_date());
        LikeStateManager.getInstance().reload();
        NoSeeManager.getInstance().load();
        CompanyNoSeeCache.getInstance().reload();
        LocalSaveCache.getInstance().reload();

        Timber.i("自动登陆成功");
        // 未连接、未在连接中且未被封禁时连接融云
        if (IMCenter.getInstance().getCurrentConnectionStatus()!= RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED
                && IMCenter.getInstance().getCurrentConnectionStatus()!= RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING
                && IMCenter.getInstance().getCurrentConnectionStatus()!= RongIMClient.ConnectionStatusListener.ConnectionStatus.CONN_USER_BLOCKED){
            Timber.i("自动登陆 toConnectIM");
            RongImManager.getInstance().connectRongCloud(null);
        }
    }

    /* ===== 请求工具 ===== */
    /**
     * 发起请求，Activity 已销毁时不再回调
     */
    public static void enqueueForActivity(Activity act, Call call, Callback callback) {
        // After the activity is gone, neither result is delivered. A successful response whose a()
        // is null reaches neither method; an error status goes to onFailure.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                if (!isActivityGone(act)) {
                    callback.onFailure(call, t);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!isActivityGone(act)) {
                    // Retrofit leaves body() null for an error status, so the first branch is
                    // taken for successful responses with content.
                    if (response.body() != null) {
                        callback.onResponse(call, response);
                    } else if (!response.isSuccessful()) {
                        callback.onFailure(call, new Exception("HTTP " + response.code()));
                    }
                }
            }
        });
    }

    /**
     * 发起请求，Fragment 已不可用时不再回调
     */
    public static void enqueueForFragment(Fragment fr, Call call, Callback cb) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                if (isFragmentGone(fr)) return;
                cb.onFailure(call, t);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Same rules as the activity version. For example, a 404 with no body reaches
                // onFailure as "HTTP 404", and nothing is delivered once the fragment is gone.
                if (isFragmentGone(fr)) return;
                if (response.body() != null) {
                    cb.onResponse(call, response);
                } else if (!response.isSuccessful()) {
                    cb.onFailure(call, new Exception("HTTP " + response.code()));
                }
            }
        });
    }

    public static void finishLogin(Activity a, UserTo lt, ToLoginParam p) {
        // 1. 保存核心会话数据
        saveUserSession(lt);

        // A null parameter is replaced by a default one, so the getters below and routeAfterLogin
        // get a non-null value.
        if(p == null){
            p = new ToLoginParam();
        }

        // 2. 更新账号记录
        if (p.getType() == 6) {
            RecentAccounts.getInstance().updateAccount(lt);
        } else if (p.isUpdateAccountManager()) {
            RecentAccounts.getInstance().loadFromPrefs().moveToTop(lt);
        }

        // 3. 若用户尚未完善基础资料，跳转至资料完善页后直接返回，不执行后续跳转
        if (TextUtils.isEmpty(UserSession.getInstance().getUser().getNicname())) {
            Intent i = new Intent(a, CompleteBasicInfoActivity.class);
            i.putExtra("loginParam", p);
            a.startActivity(i);
            a.finish();
            return;
        }

        // 4. 按登录来源执行不同的跳转策略
        boolean jumpOnly = p.isCleanTop2HomeType();
        // This branch clears the stack above MainActivity and does not finish the current
        // activity. The else branch posts its event and finishes.
        if (jumpOnly) {
            Intent intent = new Intent(a, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            a.startActivity(intent);
            EventBus.getDefault().post(new Event<>(EventCode.LOGIN_SUCCESSFUL_REFRESH));
        } else {
            if (p.isWebLogin()) {
                // 网页登录：携带网页登录参数
                EventBus.getDefault().post(new Event<>(EventCode.WEB_AUTH_LOGIN_SUCCESS, p.getWebLoginParam()));
            } else {
                EventBus.getDefault().post(new Event<>(EventCode.LOGIN_SUCCESSFUL_REFRESH));
            }
            // 从一键登录页进入时关闭授权页
            if (a instanceof AuthLoginActivity) {
                // Closes the one-tap auth page only when login came through AuthLoginActivity.
                JVerificationInterface.dismissLoginAuthActivity(true, null);
            }
            a.finish();
        }

        // 5. 根据用户身份类型做路由分发
        routeAfterLogin(a, lt, p);
    }
}
