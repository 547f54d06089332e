/*
 * Holds one button in a registration result: its display text and a target string, with no logic.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 企业注册结果按钮实体
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CompanyRegResultButtonTo implements Serializable {
    /**
     * target is passed on as received, and nothing here checks its value.
     */
    private String target;
    private String txt;

    public CompanyRegResultButtonTo() {
    }

    public String getTarget() {
        return target;
    }

    public String getTxt() {
        return txt;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
