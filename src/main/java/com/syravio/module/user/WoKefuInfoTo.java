package com.syravio.module.user;

import android.text.TextUtils;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WoKefuInfoTo implements Serializable{

    private String kefu;
    private String kefu_tel;
    private String kefu_mobile;
    private String kefu_new;
    private String kefu_user_id;
    private String kefu_user_nicname;

    /**
     * 客服信息是否为空
     */
    @JsonIgnore
    public boolean checkNull() {
        return TextUtils.isEmpty(kefu)&&TextUtils.isEmpty(kefu_new);
    }

    /**
     * 客服id是否存在，有可能客服id=0
     */
    @JsonIgnore
    public boolean hasUserId() {
        return !TextUtils.isEmpty(kefu_user_id)&&!TextUtils.equals("0",kefu_user_id);
    }

    public String getKefu() {
        return kefu;
    }

    public void setKefu(String kefu) {
        this.kefu = kefu;
    }

    public String getKefu_tel() {
        return kefu_tel;
    }

    public void setKefu_tel(String kefu_tel) {
        this.kefu_tel = kefu_tel;
    }

    public String getKefu_mobile() {
        return kefu_mobile;
    }

    public void setKefu_mobile(String kefu_mobile) {
        this.kefu_mobile = kefu_mobile;
    }

    public String getKefu_new() {
        return kefu_new;
    }

    public void setKefu_new(String kefu_new) {
        this.kefu_new = kefu_new;
    }

    public String getKefu_user_id() {
        return kefu_user_id;
    }

    public void setKefu_user_id(String kefu_user_id) {
        this.kefu_user_id = kefu_user_id;
    }

    public String getKefu_user_nicname() {
        return kefu_user_nicname;
    }

    public void setKefu_user_nicname(String kefu_user_nicname) {
        this.kefu_user_nicname = kefu_user_nicname;
    }


}
