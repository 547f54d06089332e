/*
 * Serializable, Jackson-mapped container that pairs an int max_num with a list of
 * CompanyBannerItemTo, so video entries use the banner item type.
 */
package com.syravio.module.job;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * @desc:  企业视频bean
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CompanyVideoTo implements Serializable {

    private int max_num;
    /**
     * Null, not empty, when the JSON has no list key, so iterating it without a check throws
     * NullPointerException.
     */
    private List<CompanyBannerItemTo> list;

    public List<CompanyBannerItemTo> getList() {
        return list;
    }

    public int getMax_num() {
        return max_num;
    }

    public void setList(List<CompanyBannerItemTo> list) {
        this.list = list;
    }

    public void setMax_num(int max_num) {
        this.max_num = max_num;
    }
}
