/*
 * Holds one analysis result that Jackson reads from JSON, and ignoreUnknown lets the payload carry
 * keys this class has no field for without failing. Accessors are its only behaviour: there is no
 * validation and no derived value, so callers read each field exactly as it arrived. Jackson takes
 * each JSON key from the setter names, so renaming an accessor changes which key it binds.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * AI分析评测报告结果
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AIAnalyzeJobTo implements Serializable {

    /**
     * dengji and pingjia are text and the other scalars are ints, so an int key missing from the
     * JSON leaves 0, which cannot be told apart from a real 0.
     */
    private String dengji;
    private int fuli;
    private int jobname;
    private int miaoshu;
    private String pingjia;
    private int salary;
    private int score;
    private int workaddress;
    /**
     * youhua binds a JSON array of strings and stays null when the key is absent, so check it
     * before iterating.
     */
    private String[] youhua;

    public AIAnalyzeJobTo() {
    }

    public String getDengji() {
        return dengji;
    }

    public void setDengji(String dengji) {
        this.dengji = dengji;
    }

    public int getFuli() {
        return fuli;
    }

    public void setFuli(int fuli) {
        this.fuli = fuli;
    }

    public int getJobname() {
        return jobname;
    }

    public void setJobname(int jobname) {
        this.jobname = jobname;
    }

    public int getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(int miaoshu) {
        this.miaoshu = miaoshu;
    }

    public String getPingjia() {
        return pingjia;
    }

    public void setPingjia(String pingjia) {
        this.pingjia = pingjia;
    }

    public int getSalary() {
        return salary;
    }

    public void setSalary(int salary) {
        this.salary = salary;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getWorkaddress() {
        return workaddress;
    }

    public void setWorkaddress(int workaddress) {
        this.workaddress = workaddress;
    }

    public String[] getYouhua() {
        return youhua;
    }

    public void setYouhua(String[] youhua) {
        this.youhua = youhua;
    }
}
