package com.syravio.module.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.JsonNode;
import app.common.JsonUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * <p> 网页登录参数
 * <br> toLogin 是否是网页端登录
 * <br> url 登录网址
 * <br> logt 标记
 * </p>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WebLoginParam implements Parcelable {


    private String toLogin;

    private String url;
    private String logt;


    @JsonIgnore
    public static WebLoginParam parse(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        JsonNode jsonNode = JsonUtils.parseTree(data);
        if (null == jsonNode || !jsonNode.has("job7733_id") || !jsonNode.has("url") || !jsonNode.has("logt")) {
            return null;
        }
        String job7733Id = jsonNode.get("job7733_id").asText();
        String url = jsonNode.get("url").asText();
        String logt = jsonNode.get("logt").asText();
        return new WebLoginParam(job7733Id, url, logt);
    }

    public WebLoginParam() {
    }

    public WebLoginParam(String toLogin, String url, String logt) {
        this.toLogin = toLogin;
        this.url = url;
        this.logt = logt;
    }

    public WebLoginParam(Parcel in) {
        toLogin = in.readString();
        url = in.readString();
        logt = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toLogin);
        dest.writeString(url);
        dest.writeString(logt);
    }

    public static final Creator<WebLoginParam> CREATOR = new Creator<WebLoginParam>() {
        @Override
        public WebLoginParam createFromParcel(Parcel in) {
            return new WebLoginParam(in);
        }

        @Override
        public WebLoginParam[] newArray(int size) {
            return new WebLoginParam[size];
        }
    };

    public String getToLogin() {
        return toLogin;
    }

    public void setToLogin(String toLogin) {
        this.toLogin = toLogin;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLogt() {
        return logt;
    }

    public void setLogt(String logt) {
        this.logt = logt;
    }

    @JsonIgnore
    public boolean isWebLogin() {
        return !TextUtils.isEmpty(toLogin);
    }
}
