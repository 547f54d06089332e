package com.syravio.module.ronyun;

import java.io.Serializable;

import w2.p_2;

/**
 * receive is stored as given; no range of values is enforced here.
 */
@p_2(ignoreUnknown = true)
public class AIReplyHistoryMsgTo implements Serializable {

    private String txt;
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
