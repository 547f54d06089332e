/*
 * Carries the navigation choice made on leaving a screen: an int type, an optional WebLoginParam
 * and an int toShenfen. type decides what the predicates return and how back leaves the current
 * Activity, either finishing it with a slide-out animation or bringing MainActivity forward over a
 * cleared stack. It is Parcelable so it can travel in an Intent.
 */
package com.syravio.module.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.syravio.R;
import com.syravio.home.MainActivity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 控制退出登录后的 ``返回`` 逻辑
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ToLoginParam implements Parcelable {

    /**
     * The methods below branch on type: 0 and 2 to 5 count for isUpdateAccountManager, 1 with a
     * WebLoginParam is a web login, 2 to 6 are clean-top types, and other values take the default
     * finish.
     */
    private int type;
    private WebLoginParam webLoginParam;
    private int toShenfen;

    public ToLoginParam() {
    }

    public ToLoginParam(int type) {
        this.type = type;
    }

    public ToLoginParam(int type, int toShenfen) {
        this.type = type;
        this.toShenfen = toShenfen;
    }

    public ToLoginParam(int type, WebLoginParam webLoginParam) {
        this.type = type;
        this.webLoginParam = webLoginParam;
    }

    /**
     * Reads in the same order writeToParcel writes, int then parcelable then int; changing one
     * side alone shifts every later value.
     */
    public ToLoginParam(Parcel in) {
        type = in.readInt();
        // Uses WebLoginParam's class loader to rebuild the nested object; a null written by
        // writeParcelable comes back as null.
        webLoginParam = in.readParcelable(WebLoginParam.class.getClassLoader());
        toShenfen = in.readInt();
    }

    public static final Creator<ToLoginParam> CREATOR = new Creator<ToLoginParam>() {
        @Override
        public ToLoginParam createFromParcel(Parcel in) {
            return new ToLoginParam(in);
        }

        @Override
        public ToLoginParam[] newArray(int size) {
            return new ToLoginParam[size];
        }
    };

    /**
     * 是否更新账号管理页的用户信息
     */
    @JsonIgnore
    public boolean isUpdateAccountManager() {
        if (type == 0 || type == 2 || type == 3 || type == 4 || type == 5) {
            return true;
        } else {
            return false;
        }
    }

    @JsonIgnore
    public boolean isWebLogin() {
        if (type == 1 && webLoginParam != null) {
            return true;
        } else {
            return false;
        }
    }

    @JsonIgnore
    public String getToLoginParam() {
        // A null result can mean either no WebLoginParam or a null value from it; callers cannot
        // tell these apart.
        if (webLoginParam == null) {
            return null;
        } else {
            return webLoginParam.getToLogin();
        }
    }

    @JsonIgnore
    public boolean isCleanTop2HomeType() {
        if (type == 2 || type == 3 || type == 4 || type == 5 || type == 6) {
            return true;
        } else {
            return false;
        }
    }

    @JsonIgnore
    public void back(Activity context) {
        // Type 6 is tested first because isCleanTop2HomeType also includes 6; without this branch
        // type 6 would start MainActivity instead of finishing.
        if (type == 6) {
            context.finish();
            context.overridePendingTransition(R.anim.activity_no_anim, R.anim.activity_out_right);
        } else if (isCleanTop2HomeType()) {
            Intent intent = new Intent(context, MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP closes every activity above an existing MainActivity in the
            // task, this one included.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else {
            context.finish();
            context.overridePendingTransition(R.anim.activity_no_anim, R.anim.activity_out_right);
        }
    }

    public int getToShenfen() {
        return toShenfen;
    }

    public int getType() {
        return type;
    }

    public WebLoginParam getWebLoginParam() {
        return webLoginParam;
    }

    public void setToShenfen(int toShenfen) {
        this.toShenfen = toShenfen;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWebLoginParam(WebLoginParam webLoginParam) {
        this.webLoginParam = webLoginParam;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeParcelable(webLoginParam, flags);
        dest.writeInt(toShenfen);
    }
}
