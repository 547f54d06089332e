/*
 * Holds refresh-status flags read from JSON and maps them to one display mode. When flushtab is 0
 * the refresh tag shows. Otherwise, a num of 1 with showtype 1 gives a dot, and with showtype 2
 * gives a number.
 */
package com.syravio.module.user;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnore;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WoResumeStatusTo implements Serializable {

    private int flushtab;

    private int num;

    private int showtype;

    @JsonIgnore
    public boolean showRedDot() {
        // A flushtab of 0 turns off both the dot and the number, whatever num and showtype are.
        return !showRefreshTag() && showtype == 1 && num == 1;
    }

    @JsonIgnore
    public boolean showNumber() {
        return !showRefreshTag() && showtype == 2 && num == 1;
    }

    @JsonIgnore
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
