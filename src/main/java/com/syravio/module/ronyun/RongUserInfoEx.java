/*
 * Holds the extended profile of a chat user and rebuilds it from an IMLib UserInfo through
 * convert. For the signed-in session user, convert reads UserSession. For anyone else it parses
 * the UserInfo extra string as JSON, and if that fails it uses the whole string as the company
 * name. The types string drives the role checks, while checkCompanyId and checkTableId treat an
 * empty id or "0" as absent.
 */
package com.syravio.module.ronyun;

import android.text.TextUtils;

import app.punch.UserSession;

import com.syravio.im.RongImManager;

import io.rong.imlib.model.UserInfo;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RongUserInfoEx implements Serializable {
    private int ai_img;
    private String beizhu;
    private String comname;
    private int get_weixin;
    /**
     * Bound from JSON only; convert never fills it, so instances built from a UserInfo leave it
     * null.
     */
    private RongUserCompanyTagInfo hangye;
    private String job7733_id;
    private String sex;
    private String tables_id;
    private String types;

    @JsonIgnore
    public static RongUserInfoEx convert(UserInfo userInfo) {
        return convert(false, userInfo);
    }

    @JsonIgnore
    public boolean checkCompanyId() {
        // Example: null, "" and "0" give false, while "15" gives true; any other non-empty string,
        // even "00", counts as present. checkTableId applies the same rule to tables_id.
        return !TextUtils.isEmpty(job7733_id) && !TextUtils.equals("0", job7733_id);
    }

    @JsonIgnore
    public boolean checkTableId() {
        return !TextUtils.isEmpty(tables_id) && !TextUtils.equals("0", tables_id);
    }

    public int getAi_img() {
        return ai_img;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public String getComname() {
        return comname;
    }

    public int getGet_weixin() {
        return get_weixin;
    }

    public RongUserCompanyTagInfo getHangye() {
        return hangye;
    }

    public String getJob7733_id() {
        return job7733_id;
    }

    public String getSex() {
        return sex;
    }

    public String getTables_id() {
        return tables_id;
    }

    /**
     * com - 企业用户
     * kefu - 客服
     */
    public String getTypes() {
        return types;
    }

    @JsonIgnore
    public boolean isAuth() {
        // True for any non-empty types, so this is always the inverse of isPersonal; a value other
        // than com or kefu still makes it true.
        return !TextUtils.isEmpty(types);
    }

    @JsonIgnore
    public boolean isCompany() {
        return TextUtils.equals("com", types);
    }

    @JsonIgnore
    public boolean isKeFu() {
        return TextUtils.equals("kefu", types);
    }

    @JsonIgnore
    public boolean isPersonal() {
        return TextUtils.isEmpty(types);
    }

    public void setAi_img(int ai_img) {
        this.ai_img = ai_img;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public void setComname(String comname) {
        this.comname = comname;
    }

    public void setGet_weixin(int get_weixin) {
        this.get_weixin = get_weixin;
    }

    public void setHangye(RongUserCompanyTagInfo hangye) {
        this.hangye = hangye;
    }

    public void setJob7733_id(String job7733_id) {
        this.job7733_id = job7733_id;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTables_id(String tables_id) {
        this.tables_id = tables_id;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    @JsonIgnore
    public static RongUserInfoEx convert(boolean fetchUserInfo, UserInfo userInfo) {
        if (userInfo == null) {
            return null;
        }

        RongUserInfoEx me = new RongUserInfoEx();

        if (TextUtils.equals(userInfo.getUserId(), UserSession.getInstance().getUserId())) {
            String comname = UserSession.getInstance().getUser().getComname();
            String nickname = UserSession.getInstance().getUser().getTabname();

            me.setSex(UserSession.getInstance().getUser().getSex());
            // A verified company gets comname and a types of kefu when the name equals the literal
            // below, otherwise com; an unverified user keeps types null, so isPersonal is true.
            if (UserSession.getInstance().getUser().isVerifyAuthCompany()) {
                me.setComname(comname);
                if ("九一客服".equals(comname)){
                    me.setTypes("kefu");
                } else {
                    me.setTypes("com");
                }
            } else {
                if (!TextUtils.isEmpty(nickname)) {
                    me.setComname(nickname);
                } else {
                    return null;
                }
            }
        } else {
            String json = userInfo.getExtra();
            if (TextUtils.isEmpty(json)) {
                return null;
            }

            // A parse failure is swallowed and leaves jsonObject null, which selects the
            // plain-text branch below.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException ignore) {
            }

            if (jsonObject == null) {
                me.setComname(json);

                // Only with fetchUserInfo true does a non-JSON extra start a server fetch for that
                // user id; the object returned now still holds the raw string.
                if (fetchUserInfo) {
                    RongImManager.getInstance().fetchUserInfoFromServer(userInfo.getUserId());
                }
            } else {
                // optString gives "" and optInt gives 0 for a missing key. For example, extra
                // {"comname":"A"} gives comname A, types "" (so isPersonal is true) and get_weixin
                // 0.
                me.setComname(jsonObject.optString("comname"));
                me.setTypes(jsonObject.optString("types"));
                me.setSex(jsonObject.optString("sex"));
                me.setBeizhu(jsonObject.optString("beizhu"));
                me.setGet_weixin(jsonObject.optInt("get_weixin"));
                me.setJob7733_id(jsonObject.optString("job7733_id"));
                me.setTables_id(jsonObject.optString("tables_id"));
                me.setAi_img(jsonObject.optInt("ai_img"));
            }
        }

        return me;
    }
}
