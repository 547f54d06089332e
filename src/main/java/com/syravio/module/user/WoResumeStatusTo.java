package com.syravio.module.user;

import java.io.Serializable;

import json.JsonModel;
import json.JsonSkip;

@JsonModel(ignoreUnknown = true)
public class WoResumeStatusTo implements Serializable {

    private int flushtab;

    private int num;

    private int showtype;

    @JsonSkip
    public boolean showRedDot() {
        return !showRefreshTag() && showtype == 1 && num == 1;
    }

    @JsonSkip
    public boolean showNumber() {
        return !showRefreshTag() && showtype == 2 && num == 1;
    }

    @JsonSkip
    public boolean showRefreshTag() {
        return flushtab == 0;
    }

    public void setFlushtab(int flushtab) {
        this.flushtab = flushtab;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setShowtype(int showtype) {
        this.showtype = showtype;
    }

    public int getFlushtab() {
        return flushtab;
    }

    public int getNum() {
        return num;
    }

    public int getShowtype() {
        return showtype;
    }
}
