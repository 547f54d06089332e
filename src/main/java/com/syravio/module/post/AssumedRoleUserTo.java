package com.syravio.module.post;

import java.io.Serializable;

import w2.p_2;
import w2.w_2;

@p_2(ignoreUnknown = true)
public class AssumedRoleUserTo implements Serializable {

    @w_2("Arn")
    private String Arn;
    @w_2("AssumedRoleId")
    private String AssumedRoleId;

    public String getArn() {
        return Arn;
    }

    public String getAssumedRoleId() {
        return AssumedRoleId;
    }

    /**
     * Field names start upper-case, so setters assign them without this; the parameter differs
     * only in case.
     */
    public void setArn(String arn) {
        Arn = arn;
    }

    public void setAssumedRoleId(String assumedRoleId) {
        AssumedRoleId = assumedRoleId;
    }
}
