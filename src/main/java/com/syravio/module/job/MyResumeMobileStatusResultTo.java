/*
 * Receives the result of the mobile-setting call; its single int p_qq reads as 0 when the JSON
 * omits it, and unknown keys are ignored.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 设置手机接口返回结果
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyResumeMobileStatusResultTo implements Serializable {

    private int p_qq;

    public int getP_qq() {
        return p_qq;
    }

    public void setP_qq(int p_qq) {
        this.p_qq = p_qq;
    }

}
