package com.syravio.module.user;

import app.punch.UserSession;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WoMsgTo implements Serializable {

    private WoAdInfoTo ad_info;
    private WoComMsgTo commsg;
    private WoPerMsgTo permsg;

    @JsonIgnore
    public boolean hasUnReadDot() {
        if (UserSession.getInstance().isCompanyType()) {
            if (null == commsg) {
                return false;
            }
            return commsg.hasUnReadDot();
        } else {
            if (null == permsg) {
                return false;
            }
            return permsg.hasUnReadDot();
        }
    }

    @JsonIgnore
    public int countMeTabUnRead() {
        if (UserSession.getInstance().isCompanyType()) {
            if (null == commsg) {
                return 0;
            }
            return commsg.countMeTabUnRead();
        } else {
            if (null == permsg) {
                return 0;
            }
            return permsg.countMeTabUnRead();
        }
    }



    public WoComMsgTo getCommsg() {
        return commsg;
    }

    public void setCommsg(WoComMsgTo commsg) {
        this.commsg = commsg;
    }

    public WoPerMsgTo getPermsg() {
        return permsg;
    }

    public void setPermsg(WoPerMsgTo permsg) {
        this.permsg = permsg;
    }

    public WoAdInfoTo getAd_info() {
        return ad_info;
    }

    public void setAd_info(WoAdInfoTo ad_info) {
        this.ad_info = ad_info;
    }


}
