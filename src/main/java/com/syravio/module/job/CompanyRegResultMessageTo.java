/*
 * Wraps a CompanyRegResultTo in the MessageTo envelope and adds the top-level str_add string, read
 * from the same JSON object.
 */
package com.syravio.module.job;

import com.syravio.module.common.MessageTo;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 企业注册结果实体
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CompanyRegResultMessageTo extends MessageTo<CompanyRegResultTo> implements Serializable {

    private String str_add;

    public CompanyRegResultMessageTo() {
    }

    public String getStr_add() {
        return str_add;
    }

    public void setStr_add(String str_add) {
        this.str_add = str_add;
    }
}
