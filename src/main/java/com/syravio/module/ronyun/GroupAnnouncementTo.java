/*
 * Serializable Jackson model pairing a userId with a gonggao text; it has plain accessors only and
 * ignores unknown keys.
 */
package com.syravio.module.ronyun;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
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
