/*
 * Serializable Jackson model pairing one message text with an int receive value; unknown keys are
 * ignored.
 */
package com.syravio.module.ronyun;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AIReplyHistoryMsgTo implements Serializable {

    private String txt;
    /**
     * Stays 0 when the JSON omits the key.
     */
    private int receive;

    public int getReceive() {
        return receive;
    }

    public String getTxt() {
        return txt;
    }

    public void setReceive(int receive) {
        this.receive = receive;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
