package app.api;

import com.syravio.module.common.MessageTo;
import com.syravio.module.user.InformationUserTo;
import com.syravio.module.user.IpSiteTo;
import com.syravio.module.user.ModifyPasswordTo;
import com.syravio.module.user.UserTo;

import he.c;
import he.d;
import he.e;
import he.o_2;

import java.util.Map;

import retrofit2.Call;

/**
 * 登录与用户资料相关接口。
 */
public interface ApiService {

    /**
     * Same path and fields as sendLoginCodeRx. upmobile and mobile are separate fields, so keep
     * the argument order when calling.
     */
    @e
    @o_2("login/sendcode")
    Call<MessageTo<Object>> sendLoginCode(@c("upmobile") String upmobile,
                                          @c("mobile") String mobile);

    /**
     * 微信登录
     */
    @e
    @o_2("wxlogin")
    Call<MessageTo<UserTo>> wxLogin(@c("phone") String phone,
                                    @c("nickName") String nickName,
                                    @c("gender") String gender,
                                    @c("avatarUrl") String avatarUrl,
                                    @c("zbx") String zbx,
                                    @c("zby") String zby,
                                    @c("ua") String ua,
                                    @c("froms") String froms,
                                    @c("devinfo") String devinfo,
                                    @c("mac") String mac,
                                    @c("imei") String imei,
                                    @c("androidid") String androidid,
                                    @c("job7733_id") String job7733_id,
                                    @c("search_txt") String search_txt);


    /**
     * 快速登录
     */
    @e
    @o_2("login/mobilelogin")
    Call<MessageTo<UserTo>> mobileLogin(
            @c("loginToken") String loginToken,
            @c("zbx") String zbx,
            @c("zby") String zby,
            @c("ua") String ua,
            @c("froms") String froms,
            @c("devinfo") String devinfo,
            @c("mac") String mac,
            @c("imei") String imei,
            @c("androidid") String androidid,
            @c("job7733_id") String job7733_id,
            @c("search_txt") String search_txt);

    /**
     * Twin of sendLoginCode with the same path and field names. A change to one belongs in both.
     */
    @e
    @o_2("login/sendcode")
    rc.l_2<MessageTo<Object>> sendLoginCodeRx(@c("upmobile") String upmobile, @c("mobile") String mobile);

    /**
     * mac, imei and androidid are on RequestSigner's exclusion list, so these three values are
     * sent but never enter the signature.
     */
    @e
    @o_2("login/weblogin")
    Call<MessageTo<UserTo>> webLogin(@c("mobile") String mobile, @c("zbx") String zbx, @c("zby") String zby, @c("ua") String ua, @c("froms") String froms, @c("devinfo") String devinfo, @c("mac") String mac, @c("imei") String imei, @c("androidid") String androidid);

    /**
     * The same exclusion applies to mac, imei and androidid here. scode, job7733_id and search_txt
     * are not on that list.
     */
    @e
    @o_2("login")
    Call<MessageTo<UserTo>> login(@c("mobile") String mobile, @c("scode") String scode, @c("zbx") String zbx, @c("zby") String zby, @c("ua") String ua, @c("froms") String froms, @c("devinfo") String devinfo, @c("mac") String mac, @c("imei") String imei, @c("androidid") String androidid, @c("job7733_id") String job7733_id, @c("search_txt") String search_txt);

    //修改密码
    @e
    @o_2("info/modifypassword")
    Call<ModifyPasswordTo> modifyPassword(@c("user_id") String user_id, @c("mobile") String mobile, @c("scode") String scode, @c("newpwd") String newpwd);

    /**
     * 设置座标
     */
    @e
    @o_2("index/setzbxy")
    Call<MessageTo<Object>> setPosition(@c("user_id") String user_id, @c("zbx") String zbx, @c("zby") String zby, @c("devinfo") String devinfo);

    //修改手机
    @e
    @o_2("info/modifymobile")
    Call<MessageTo<Object>> modifyMobile(@c("user_id") String user_id, @c("mobile") String mobile, @c("scode") String scode);

    //获取用户信息
    @e
    @o_2("info")
    Call<MessageTo<InformationUserTo>> getInfo(@c("user_id") String user_id);

    //实名认证
    @e
    @o_2("info/renzhen")
    Call<MessageTo<Object>> verifyRealName(@c("mobile") String mobile);

    /**
     * 取消实名认证
     *
     * @param user_id 用户id
     * @param mobile 用户手机号
     * @return 响应消息
     */
    @e
    @o_2("info/unsetrenzhen")
    Call<MessageTo<Object>> unsetRealName(@c("mobile") String mobile, @c("user_id") String user_id);

    //保存信息
    @e
    @o_2("info/saveinfo")
    Call<MessageTo<UserTo>> saveInfo(@d Map<String, String> postParams);

    //检测登录
    @e
    @o_2("checklogin")
    Call<MessageTo<UserTo>> checkLogin(@c("user_id") String user_id, @c("password") String password, @c("devinfo") String devinfo);

    /**
     * The Java parameter is named scode, but its value goes out under the field name password,
     * which is not excluded from signing.
     */
    @e
    @o_2("login/pwdlogin")
    Call<MessageTo<UserTo>> pwdLogin(@c("mobile") String mobile, @c("password") String scode, @c("zbx") String zbx, @c("zby") String zby, @c("ua") String ua, @c("froms") String froms, @c("devinfo") String devinfo, @c("job7733_id") String job7733_id);

    /**
     * The single argument goes out under the field name sss.
     */
    @e
    @o_2("login/ipsit")
    Call<MessageTo<IpSiteTo>> getIpSite(@c("sss") String string);
}
