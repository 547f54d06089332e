/*
 * Holds six String fields with plain getters and setters and is Serializable. It does no parsing
 * or checks.
 */
package com.syravio.module.user;

import java.io.Serializable;

/**
 * It has no ignoreUnknown annotation, unlike the other JSON holders in this package, so how extra
 * keys are handled depends on the mapper's own settings.
 */
public class InvitationToRegisterTo implements Serializable {

    private String addtime;
    private String id;
    /**
     * regok and regtime are plain text and stay null when their keys are absent.
     */
    private String regok;
    private String regtime;
    private String sendmobile;
    private String tomobile;


    public String getAddtime() {
        return addtime;
    }

    public String getId() {
        return id;
    }

    public String getRegok() {
        return regok;
    }

    public String getRegtime() {
        return regtime;
    }

    public String getSendmobile() {
        return sendmobile;
    }

    public String getTomobile() {
        return tomobile;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRegok(String regok) {
        this.regok = regok;
    }

    public void setRegtime(String regtime) {
        this.regtime = regtime;
    }

    public void setSendmobile(String sendmobile) {
        this.sendmobile = sendmobile;
    }

    public void setTomobile(String tomobile) {
        this.tomobile = tomobile;
    }
}
