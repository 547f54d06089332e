/*
 * Holds a second analysis result with the same layout: mostly int scores plus one text field and a
 * string array. Jackson fills it through the no-argument constructor and the setters and skips
 * unknown keys. It has no logic beyond field access.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * AI分析简历评测报告结果
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AIAnalyzeResumeTo implements Serializable {
    /**
     * The underscore stays because Jackson derives the key base_info from setBase_info, and
     * renaming the setter would stop this value from binding.
     */
    private int base_info;
    private int education;
    private String jianyi;
    /**
     * pingjia is an int here but a String in AIAnalyzeJobTo, so moving it between the two classes
     * needs a conversion.
     */
    private int pingjia;
    private int work;
    private int yixiang;
    /**
     * Stays null when the JSON has no youhua key.
     */
    private String[] youhua;

    public AIAnalyzeResumeTo() {
    }

    public int getBase_info() {
        return base_info;
    }

    public void setBase_info(int base_info) {
        this.base_info = base_info;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public String getJianyi() {
        return jianyi;
    }

    public void setJianyi(String jianyi) {
        this.jianyi = jianyi;
    }

    public int getPingjia() {
        return pingjia;
    }

    public void setPingjia(int pingjia) {
        this.pingjia = pingjia;
    }

    public int getWork() {
        return work;
    }

    public void setWork(int work) {
        this.work = work;
    }

    public int getYixiang() {
        return yixiang;
    }

    public void setYixiang(int yixiang) {
        this.yixiang = yixiang;
    }

    public String[] getYouhua() {
        return youhua;
    }

    public void setYouhua(String[] youhua) {
        this.youhua = youhua;
    }
}
