/*
 * Wraps the single string p_leixin; ResumeRegInitTo holds one of these in its list field.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResumeRegDefaultTo implements Serializable {

    private String p_leixin;

    public String getP_leixin() {
        return p_leixin;
    }

    public void setP_leixin(String p_leixin) {
        this.p_leixin = p_leixin;
    }
}
