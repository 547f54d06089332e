package com.syravio.module.job;

import java.io.Serializable;

import w2.p_2;

@p_2(ignoreUnknown = true)
public class ResumeRegDefaultTo implements Serializable {

    private String p_leixin;

    public String getP_leixin() {
        return p_leixin;
    }

    public void setP_leixin(String p_leixin) {
        this.p_leixin = p_leixin;
    }
}
