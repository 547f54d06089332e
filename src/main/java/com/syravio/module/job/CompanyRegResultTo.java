/*
 * Holds the registration result payload: the new job7733_id and the buttons to offer next.
 */
package com.syravio.module.job;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 企业注册结果实体
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CompanyRegResultTo implements Serializable {
    /**
     * btn keeps the order of the JSON array and stays null when the key is absent, so check it
     * before iterating.
     */
    private List<CompanyRegResultButtonTo> btn;
    private String job7733_id;

    public CompanyRegResultTo() {
    }

    public List<CompanyRegResultButtonTo> getBtn() {
        return btn;
    }

    public String getJob7733_id() {
        return job7733_id;
    }

    public void setBtn(List<CompanyRegResultButtonTo> btn) {
        this.btn = btn;
    }

    public void setJob7733_id(String job7733_id) {
        this.job7733_id = job7733_id;
    }
}
