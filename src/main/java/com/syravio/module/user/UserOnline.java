package com.syravio.module.user;

import android.text.TextUtils;

import com.syravio.module.common.MessageTo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 用户是否在线返回
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserOnline extends MessageTo {

    private String status;

    public String getStatus() {
        return status;
    }

    @JsonIgnore
    public boolean isOnline() {
        // Only the exact string "1" counts. null, "0" and " 1" all read as offline.
        return TextUtils.equals("1", status);
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
