/*
 * Extends MessageTo with a PostJobResultTo payload type and adds two extra strings, msg2 and
 * str_add, read alongside it; unknown JSON keys are ignored.
 */
package com.syravio.module.job;

import com.syravio.module.common.MessageTo;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PostJobResultMessageTo extends MessageTo<PostJobResultTo> implements Serializable {

    private String msg2;
    private String str_add;

    public String getMsg2() {
        return msg2;
    }

    public String getStr_add() {
        return str_add;
    }

    public void setMsg2(String msg2) {
        this.msg2 = msg2;
    }

    public void setStr_add(String str_add) {
        this.str_add = str_add;
    }
}
