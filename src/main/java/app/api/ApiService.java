/*
 * Declares the login and user-profile endpoints as form-encoded POST methods, whose paths resolve
 * against the base URL that ApiClient configures. Retrofit builds a FormBody for each call, and
 * SignatureInterceptor appends tstamp, sign and token fields to it, so callers pass only the
 * business fields. Most methods return a Call that the caller must execute or enqueue.
 * sendLoginCodeRx returns an Observable through the RxJava3 call adapter. Jackson parses responses
 * into MessageTo wrappers, except modifyPassword, which maps directly to ModifyPasswordTo.
 */
package app.api;

import io.reactivex.rxjava3.core.Observable;
import com.syravio.module.common.MessageTo;
import com.syravio.module.user.InformationUserTo;
import com.syravio.module.user.IpSiteTo;
import com.syravio.module.user.ModifyPasswordTo;
import com.syravio.module.user.UserTo;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.Map;

import retrofit2.Call;

/**
 * 登录与用户资料相关接口。
 */
public interface ApiService {

    /**
     * Call-based twin of sendLoginCodeRx at the same path with the same two fields; use this one
     * when the caller wants a Call rather than an Observable.
     */
    @FormUrlEncoded
    @POST("login/sendcode")
    Call<MessageTo<Object>> sendLoginCode(@Field("upmobile") String upmobile,
                                          @Field("mobile") String mobile);

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("wxlogin")
    Call<MessageTo<UserTo>> wxLogin(@Field("phone") String phone,
                                    @Field("nickName") String nickName,
                                    @Field("gender") String gender,
                                    @Field("avatarUrl") String avatarUrl,
                                    @Field("zbx") String zbx,
                                    @Field("zby") String zby,
                                    @Field("ua") String ua,
                                    @Field("froms") String froms,
                                    @Field("devinfo") String devinfo,
                                    @Field("mac") String mac,
                                    @Field("imei") String imei,
                                    @Field("androidid") String androidid,
                                    @Field("job7733_id") String job7733_id,
                                    @Field("search_txt") String search_txt);


    /**
     * 快速登录
     */
    @FormUrlEncoded
    @POST("login/mobilelogin")
    Call<MessageTo<UserTo>> mobileLogin(
            @Field("loginToken") String loginToken,
            @Field("zbx") String zbx,
            @Field("zby") String zby,
            @Field("ua") String ua,
            @Field("froms") String froms,
            @Field("devinfo") String devinfo,
            @Field("mac") String mac,
            @Field("imei") String imei,
            @Field("androidid") String androidid,
            @Field("job7733_id") String job7733_id,
            @Field("search_txt") String search_txt);

    /**
     * Same endpoint and fields as sendLoginCode, but returns an Observable, so nothing is sent
     * until something subscribes to it.
     */
    @FormUrlEncoded
    @POST("login/sendcode")
    Observable<MessageTo<Object>> sendLoginCodeRx(@Field("upmobile") String upmobile, @Field("mobile") String mobile);

    /**
     * Sends the same device and location fields as login, but without a verification code and
     * without the job7733_id and search_txt fields.
     */
    @FormUrlEncoded
    @POST("login/weblogin")
    Call<MessageTo<UserTo>> webLogin(@Field("mobile") String mobile, @Field("zbx") String zbx, @Field("zby") String zby, @Field("ua") String ua, @Field("froms") String froms, @Field("devinfo") String devinfo, @Field("mac") String mac, @Field("imei") String imei, @Field("androidid") String androidid);

    /**
     * scode is the code delivered through sendLoginCode. The mac, imei and androidid fields are
     * sent, but RequestSigner leaves them out of the signature, so their values never change sign.
     */
    @FormUrlEncoded
    @POST("login")
    Call<MessageTo<UserTo>> login(@Field("mobile") String mobile, @Field("scode") String scode, @Field("zbx") String zbx, @Field("zby") String zby, @Field("ua") String ua, @Field("froms") String froms, @Field("devinfo") String devinfo, @Field("mac") String mac, @Field("imei") String imei, @Field("androidid") String androidid, @Field("job7733_id") String job7733_id, @Field("search_txt") String search_txt);

    //修改密码
    @FormUrlEncoded
    @POST("info/modifypassword")
    Call<ModifyPasswordTo> modifyPassword(@Field("user_id") String user_id, @Field("mobile") String mobile, @Field("scode") String scode, @Field("newpwd") String newpwd);

    /**
     * 设置座标
     */
    @FormUrlEncoded
    @POST("index/setzbxy")
    Call<MessageTo<Object>> setPosition(@Field("user_id") String user_id, @Field("zbx") String zbx, @Field("zby") String zby, @Field("devinfo") String devinfo);

    //修改手机
    @FormUrlEncoded
    @POST("info/modifymobile")
    Call<MessageTo<Object>> modifyMobile(@Field("user_id") String user_id, @Field("mobile") String mobile, @Field("scode") String scode);

    //获取用户信息
    @FormUrlEncoded
    @POST("info")
    Call<MessageTo<InformationUserTo>> getInfo(@Field("user_id") String user_id);

    //实名认证
    @FormUrlEncoded
    @POST("info/renzhen")
    Call<MessageTo<Object>> verifyRealName(@Field("mobile") String mobile);

    /**
     * 取消实名认证
     *
     * @param user_id 用户id
     * @param mobile 用户手机号
     * @return 响应消息
     */
    @FormUrlEncoded
    @POST("info/unsetrenzhen")
    Call<MessageTo<Object>> unsetRealName(@Field("mobile") String mobile, @Field("user_id") String user_id);

    //保存信息
    @FormUrlEncoded
    @POST("info/saveinfo")
    Call<MessageTo<UserTo>> saveInfo(@FieldMap Map<String, String> postParams);

    //检测登录
    @FormUrlEncoded
    @POST("checklogin")
    Call<MessageTo<UserTo>> checkLogin(@Field("user_id") String user_id, @Field("password") String password, @Field("devinfo") String devinfo);

    /**
     * The Java parameter named scode fills the password field. Unlike login, this call sends no
     * mac, imei, androidid or search_txt.
     */
    @FormUrlEncoded
    @POST("login/pwdlogin")
    Call<MessageTo<UserTo>> pwdLogin(@Field("mobile") String mobile, @Field("password") String scode, @Field("zbx") String zbx, @Field("zby") String zby, @Field("ua") String ua, @Field("froms") String froms, @Field("devinfo") String devinfo, @Field("job7733_id") String job7733_id);

    /**
     * Sends a single field named sss that carries the caller's string; the reply is parsed into
     * IpSiteTo.
     */
    @FormUrlEncoded
    @POST("login/ipsit")
    Call<MessageTo<IpSiteTo>> getIpSite(@Field("sss") String string);
}
