/*
 * Holds the single luyong_id string read from a hire result response; any other keys in the JSON
 * are skipped.
 */
package com.syravio.module.search;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 简历相关
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResumeHireResultTo implements Serializable {
    private String luyong_id;

    public String getLuyong_id() {
        return luyong_id;
    }

    public void setLuyong_id(String luyong_id) {
        this.luyong_id = luyong_id;
    }
}
