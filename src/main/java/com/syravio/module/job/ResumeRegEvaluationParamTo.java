/*
 * Carries pingjia as a list of strings and p_pingjia as a separate single string, plus tabtags and
 * tojob. No code keeps the list and the string in step; each setter stores only its own value.
 */
package com.syravio.module.job;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResumeRegEvaluationParamTo implements Serializable {

    private List<String> pingjia;
    private String p_pingjia;
    private String tabtags;
    private String tojob;

    public String getP_pingjia() {
        return p_pingjia;
    }

    public List<String> getPingjia() {
        return pingjia;
    }

    public String getTabtags() {
        return tabtags;
    }

    public String getTojob() {
        return tojob;
    }

    public void setP_pingjia(String p_pingjia) {
        this.p_pingjia = p_pingjia;
    }

    public void setPingjia(List<String> pingjia) {
        this.pingjia = pingjia;
    }

    public void setTabtags(String tabtags) {
        this.tabtags = tabtags;
    }

    public void setTojob(String tojob) {
        this.tojob = tojob;
    }
}
