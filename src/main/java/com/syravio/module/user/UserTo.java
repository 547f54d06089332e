/*
 * Holds the account fields returned by the server and derives checks from them: login from
 * user_id, and the authentication predicates from comname, renzheng and tabname. toRongUserInfo
 * turns the object into a Rong IM UserInfo, using comname as a plain extra for the current session
 * user and a JSON-encoded RongUserInfoEx for anyone else. Fields map from JSON by name with
 * unknown keys ignored, and the derived methods carry JsonIgnore so they stay out of the output.
 */
package com.syravio.module.user;

import android.net.Uri;
import android.text.TextUtils;

import app.punch.UserSession;

import com.syravio.module.ronyun.RongUserInfoEx;

import io.rong.imlib.model.UserInfo;

import java.io.Serializable;

import app.common.JsonUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserTo implements Serializable {

    private String user_id; //用户ID
    private String token; //登录令牌
    private String mobile; //手机号
    private String password; //密码
    private String nicname; //用户昵称
    private String face; //用户头像
    private String sex; //用户性别
    private String tabname; //用户标签名称
    private String com_url; //招聘方url
    private String comname; //招聘方公司名称
    private String pyear; //用户学历
    private String signcontent; //个性签名
    private String per_login_date; //用户登录日期
    private String yyzz;
    private String renzheng; //是否认证0否1是

    /**
     * isshow starts as "1" rather than null, so an object built in code or parsed from JSON
     * without that key reports "1".
     */
    private String isshow="1";


    public String getCom_url() {
        return com_url;
    }

    public String getComname() {
        return comname;
    }

    public String getFace() {
        return face;
    }

    public String getIsshow() {
        return isshow;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNicname() {
        return nicname;
    }

    public String getPassword() {
        return password;
    }

    public String getPer_login_date() {
        return per_login_date;
    }

    public String getPyear() {
        return pyear;
    }


    public String getRenzheng() {
        return renzheng;
    }

    public String getSex() {
        return sex;
    }

    public String getSigncontent() {
        return signcontent;
    }

    public String getTabname() {
        return tabname;
    }

    public String getToken() {
        return token;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getYyzz() {
        return yyzz;
    }

    @JsonIgnore
    public boolean isLogin() {
        // Only user_id decides: an empty or null id gives false whatever the token holds.
        if (TextUtils.isEmpty(user_id)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 是否认证了招聘方
     */
    @JsonIgnore
    public boolean isAuthCompany() {
        return !TextUtils.isEmpty(comname);
    }

    /**
     认证通过
     <p>
     * renzheng 是否已认证： 0-未认证 1-已认证
     */
    @JsonIgnore
    public boolean isVerifyAuthCompany() {
        // Needs both a non-empty comname and renzheng exactly "1"; a comname with renzheng "0" or
        // null passes isAuthCompany but not this check.
        return !TextUtils.isEmpty(comname) && TextUtils.equals("1", renzheng);
    }

    /**
     * 是否认证了学员
     */
    @JsonIgnore
    public boolean isAuthPerson() {
        return !TextUtils.isEmpty(tabname);
    }

    @JsonIgnore
    public boolean isAuthJY() {
        // Compares comname with the constant COMNAME_JY by exact equality, so any other spelling
        // gives false.
        return TextUtils.equals(UserTo.COMNAME_JY, comname);
    }

    //客服账号的公司名称
    private static final String COMNAME_JY = "\u4e5d\u4e00\u5ba2\u670d";

    @JsonIgnore
    public boolean isNoAuth() {
        // True only when both comname and tabname are empty; either one being set makes it false.
        return TextUtils.isEmpty(comname) && TextUtils.isEmpty(tabname);
    }


    public void setCom_url(String com_url) {
        this.com_url = com_url;
    }

    public void setComname(String comname) {
        this.comname = comname;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setIsshow(String isshow) {
        this.isshow = isshow;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNicname(String nicname) {
        this.nicname = nicname;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPer_login_date(String per_login_date) {
        this.per_login_date = per_login_date;
    }

    public void setPyear(String pyear) {
        this.pyear = pyear;
    }

    public void setRenzheng(String renzheng) {
        this.renzheng = renzheng;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSigncontent(String signcontent) {
        this.signcontent = signcontent;
    }

    public void setTabname(String tabname) {
        this.tabname = tabname;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setYyzz(String yyzz) {
        this.yyzz = yyzz;
    }

    @JsonIgnore
    public UserInfo toRongUserInfo() {
        // Returns null when user_id is empty, so callers must handle a missing result.
        if (TextUtils.isEmpty(user_id)) {
            return null;
        }
        // A null or empty nicname becomes "" and an empty face becomes Uri.EMPTY, so UserInfo
        // never receives a null name or portrait.
        UserInfo userInfo = new UserInfo(
                user_id,
                TextUtils.isEmpty(nicname) ? "" : nicname,
                TextUtils.isEmpty(face) ? Uri.EMPTY : Uri.parse(face)
        );
        // For the user whose id matches UserSession's current id the extra is comname as plain
        // text; for everyone else it is a JSON object, so readers of the extra must know which
        // case applies.
        if (TextUtils.equals(user_id, UserSession.getInstance().getUserId())) {
            userInfo.setExtra(getComname());
        } else {
            RongUserInfoEx userInfoEx = new RongUserInfoEx();
            userInfoEx.setComname(getComname());
            String types = "";
            // The kefu check comes first because that comname is also non-empty and would
            // otherwise be tagged com; a user with no comname gets null types.
            if (isAuthJY()) {
                types = "kefu";
            } else if (isAuthCompany()) {
                types = "com";
            } else {
                types = null;
            }
            userInfoEx.setTypes(types);
            userInfoEx.setSex(getSex());
            userInfo.setExtra(JsonUtils.toJson(userInfoEx));
        }
        return userInfo;
    }

}
