/*
 * Extends RongUserInfoEx with face, nicname and aidaili strings and turns itself into an IMLib
 * UserInfo through toRongUserInfo. The extra data it stores depends on whether the id is the
 * signed-in session user, which matches how RongUserInfoEx.convert reads extra back.
 */
package com.syravio.module.ronyun;

import android.net.Uri;
import android.text.TextUtils;

import app.punch.UserSession;

import io.rong.imlib.model.UserInfo;

import java.io.Serializable;

import app.common.JsonUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RongUserInfo extends RongUserInfoEx implements Serializable {
    private String aidaili;
    private String face;
    private String nicname;

    public String getAidaili() {
        return aidaili;
    }

    public String getFace() {
        return face;
    }

    public String getNicname() {
        return nicname;
    }

    public void setAidaili(String aidaili) {
        this.aidaili = aidaili;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setNicname(String nicname) {
        this.nicname = nicname;
    }

    @JsonIgnore
    public UserInfo toRongUserInfo(String userId) {
        // An empty or null id yields null instead of a UserInfo, so callers must handle a null
        // result.
        if (TextUtils.isEmpty(userId)) {
            return null;
        }

        // An empty name becomes an empty string and an empty face becomes Uri.EMPTY, so the
        // UserInfo never gets a null name or avatar uri.
        final UserInfo userInfo = new UserInfo(
                userId,
                TextUtils.isEmpty(nicname) ? "" : nicname,
                TextUtils.isEmpty(face) ? Uri.EMPTY : Uri.parse(face));

        // For the session user only the company name is stored, as plain text; convert never reads
        // extra for that user and takes the session data instead.
        if (TextUtils.equals(userId, UserSession.getInstance().getUserId())) {
            userInfo.setExtra(
                    getComname()
            );
        } else {
            // Other users get JSON holding the eight fields that convert reads back by key; hangye
            // and this class's own fields are not included.
            final RongUserInfoEx info = new RongUserInfoEx();
            info.setComname(getComname());
            info.setTypes(getTypes());
            info.setSex(getSex());
            info.setBeizhu(getBeizhu());
            info.setGet_weixin(getGet_weixin());
            info.setJob7733_id(getJob7733_id());
            info.setTables_id(getTables_id());
            info.setAi_img(getAi_img());
            userInfo.setExtra(JsonUtils.toJson(info));
        }

        return userInfo;
    }
}
