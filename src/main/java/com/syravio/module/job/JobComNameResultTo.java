/*
 * Serializable holder for one string, txtmem_name, with a no-argument constructor so Jackson can
 * create it before calling the setter.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * @desc: 根据公司id 获取公司名称
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class JobComNameResultTo implements Serializable {

    private String txtmem_name;

    public JobComNameResultTo() {
    }

    public String getTxtmem_name() {
        return txtmem_name;
    }

    public void setTxtmem_name(String txtmem_name) {
        this.txtmem_name = txtmem_name;
    }
}
