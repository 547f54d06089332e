package com.syravio.module.ronyun;

import java.io.Serializable;

import w2.p_2;

/**
 * Pairs announcement text with a userId; neither is checked for null or empty here.
 */
@p_2(ignoreUnknown = true)
public class GroupAnnouncementTo implements Serializable {

    private String userId;
    private String gonggao;

    public String getGonggao() {
        return gonggao;
    }

    public String getUserId() {
        return userId;
    }

    public void setGonggao(String gonggao) {
        this.gonggao = gonggao;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
