/*
 * Danmaku item that extends DanmuModel from the xdanmuku widget and adds two string fields,
 * plcontent and hf, so it can be passed wherever that widget takes a DanmuModel.
 */
package com.syravio.module.job;

import com.syravio.widget.xdanmuku.DanmuModel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * @desc: 弹幕
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class JobDanmuItemTo extends DanmuModel {

    private String plcontent;
    private String hf;

    public String getHf() {
        return hf;
    }

    public String getPlcontent() {
        return plcontent;
    }

    public void setHf(String hf) {
        this.hf = hf;
    }

    public void setPlcontent(String plcontent) {
        this.plcontent = plcontent;
    }
}
