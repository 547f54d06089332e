/*
 * Maps a JSON result of four ints and three strings with plain accessors, where unknown keys are
 * skipped, missing int keys read 0 and missing string keys read null.
 */
package com.syravio.module.post;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TiPowerTo implements Serializable {

    /**
     * point and rank are primitives, so a value of 0 cannot be told apart from an absent key.
     */
    private int point;
    private int rank;
    private int n;
    /**
     * tips, txt and window are kept exactly as given, so an empty string and null stay distinct.
     */
    private String tips;
    private String txt;
    private String window;
    private int istab;

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getN() {
        return n;
    }

    public void setN(int n) {
        this.n = n;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getWindow() {
        return window;
    }

    public void setWindow(String window) {
        this.window = window;
    }

    public int getIstab() {
        return istab;
    }

    public void setIstab(int istab) {
        this.istab = istab;
    }
}
