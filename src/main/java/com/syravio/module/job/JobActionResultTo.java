/*
 * Serializable result holding two int flags, is_goutong and is_toudi, with unknown JSON keys
 * skipped.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * @desc: (发起沟通话术/投诉和职位相关举报提交 的返回数据)
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class JobActionResultTo implements Serializable {

    /**
     * Both flags are primitives, so a flag missing from the response reads as 0.
     */
    private int is_goutong;
    private int is_toudi;

    public int getIs_goutong() {
        return is_goutong;
    }

    public int getIs_toudi() {
        return is_toudi;
    }

    public void setIs_goutong(int is_goutong) {
        this.is_goutong = is_goutong;
    }

    public void setIs_toudi(int is_toudi) {
        this.is_toudi = is_toudi;
    }
}
