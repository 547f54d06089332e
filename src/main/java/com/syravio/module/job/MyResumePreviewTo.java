/*
 * Extends MyResumeDetailTo with three more preview properties, so one deserialized object carries
 * both the inherited detail fields and these.
 */
package com.syravio.module.job;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 简历预览
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyResumePreviewTo extends MyResumeDetailTo implements Serializable {

    /**
     * p_pingjia is a single string while tabtags_arr and zhenshu are string lists; all three stay
     * null when their keys are absent from the payload.
     */
    private String p_pingjia;
    private List<String> tabtags_arr;
    private List<String> zhenshu;

    public String getP_pingjia() {
        return p_pingjia;
    }

    public List<String> getTabtags_arr() {
        return tabtags_arr;
    }

    public List<String> getZhenshu() {
        return zhenshu;
    }

    public void setP_pingjia(String p_pingjia) {
        this.p_pingjia = p_pingjia;
    }

    public void setTabtags_arr(List<String> tabtags_arr) {
        this.tabtags_arr = tabtags_arr;
    }

    public void setZhenshu(List<String> zhenshu) {
        this.zhenshu = zhenshu;
    }
}
