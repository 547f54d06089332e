/*
 * Holds two int values, msg_type and msgcc, read from JSON; each stays 0 when its key is missing,
 * and unknown keys are ignored.
 */
package com.syravio.module.post;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FenSiTo implements Serializable {

    private int msg_type;
    private int msgcc;

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public int getMsgcc() {
        return msgcc;
    }

    public void setMsgcc(int msgcc) {
        this.msgcc = msgcc;
    }
}
