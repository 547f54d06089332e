/*
 * Holds a color string and a txt string bound from JSON; TxtDangerBaseItemTo.isReport returns true
 * only when this object exists and its txt is non-empty.
 */
package com.syravio.module.ronyun;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TxtDangerReportTo implements Serializable {
    private String color;
    private String txt;

    public String getColor() {
        return color;
    }

    public String getTxt() {
        return txt;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
