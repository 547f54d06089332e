/*
 * Holds a single gettuisong int read from JSON; Jackson leaves it at 0 when the field is missing.
 */
package com.syravio.module.ronyun;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PunchInNotifyTo implements Serializable {

    private int gettuisong;

    public int getGettuisong() {
        return gettuisong;
    }

    public void setGettuisong(int gettuisong) {
        this.gettuisong = gettuisong;
    }
}
