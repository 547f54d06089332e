/*
 * Binds six integer counters from one JSON object; the class does no arithmetic on them, so it
 * does not tie totle to the other five.
 */
package com.syravio.module.post;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DynamicUnreadTo implements Serializable {

    /**
     * All six are primitive ints, so a key missing from the JSON leaves its counter at 0 rather
     * than null, and callers cannot tell an absent value from a real zero.
     */
    private int totle, hfrs, zanrs, guanzhu_all, fensicc, fensi_all;

    public int getFensi_all() {
        return fensi_all;
    }

    public int getFensicc() {
        return fensicc;
    }

    public int getGuanzhu_all() {
        return guanzhu_all;
    }

    public int getHfrs() {
        return hfrs;
    }

    public int getTotle() {
        return totle;
    }

    public int getZanrs() {
        return zanrs;
    }

    public void setFensi_all(int fensi_all) {
        this.fensi_all = fensi_all;
    }

    public void setFensicc(int fensicc) {
        this.fensicc = fensicc;
    }

    public void setGuanzhu_all(int guanzhu_all) {
        this.guanzhu_all = guanzhu_all;
    }

    public void setHfrs(int hfrs) {
        this.hfrs = hfrs;
    }

    public void setTotle(int totle) {
        this.totle = totle;
    }

    public void setZanrs(int zanrs) {
        this.zanrs = zanrs;
    }
}
