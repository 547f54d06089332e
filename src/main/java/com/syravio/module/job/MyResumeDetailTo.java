/*
 * Gathers one record's read-side data into a JSON-bound bean: many single strings prefixed p_, an
 * int shiming with a separate text shiming_txt, and three nested lists of ResumeEduItemTo,
 * ResumeWorkItemTo and MyResumeOptimizeTo entries. Jackson fills each list element through that
 * element type's own mapping, and unknown keys are skipped at this level. The class only holds
 * data; nothing here validates, formats or links the fields to each other.
 */
package com.syravio.module.job;

import com.syravio.module.search.ResumeEduItemTo;
import com.syravio.module.search.ResumeWorkItemTo;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 我的简历详情实体类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyResumeDetailTo implements Serializable {

    /**
     * edu, work and youhua stay null when their keys are missing, so callers must check for null
     * before iterating; an empty JSON array gives an empty list instead.
     */
    private List<ResumeEduItemTo> edu;
    /**
     * Every p_ value is stored as raw text, including p_day and p_stature, so no date or number
     * parsing and no range check happens here.
     */
    private String p_address;
    private String p_day;
    private String p_drive;
    private String p_jiguan;
    private String p_leixin;
    private String p_marriage;
    private String p_mobile;
    private String p_name;
    private String p_photo;
    private String p_school;
    private String p_stature;
    private String p_zhenshu;
    private String p_zhuanyue;
    /**
     * sexyearxueli arrives as one string, while MyResumeEditBaseTo carries p_sex, p_year and
     * p_xueli as separate fields; no code here maps between the two classes.
     */
    private String sexyearxueli;
    /**
     * shareurl is kept as a plain string with no format check.
     */
    private String shareurl;
    /**
     * shiming is a primitive int, so it reads 0 when absent, and shiming_txt is set separately
     * rather than computed from it.
     */
    private int shiming;
    private String shiming_txt;
    private String tabtags;
    private String toarea;
    private String tojobmoney;
    /**
     * toarea, tojobmoney and tosalary are plain strings. This class has tojobmoney where
     * MyResumeEditBaseTo has tojob, so copying between the two cannot rely on matching names for
     * that value.
     */
    private String tosalary;
    private List<ResumeWorkItemTo> work;
    private List<MyResumeOptimizeTo> youhua;


    public List<ResumeEduItemTo> getEdu() {
        return edu;
    }

    public String getP_address() {
        return p_address;
    }

    public String getP_day() {
        return p_day;
    }

    public String getP_drive() {
        return p_drive;
    }

    public String getP_jiguan() {
        return p_jiguan;
    }

    public String getP_leixin() {
        return p_leixin;
    }

    public String getP_marriage() {
        return p_marriage;
    }

    public String getP_mobile() {
        return p_mobile;
    }

    public String getP_name() {
        return p_name;
    }

    public String getP_photo() {
        return p_photo;
    }

    public String getP_school() {
        return p_school;
    }

    public String getP_stature() {
        return p_stature;
    }

    public String getP_zhenshu() {
        return p_zhenshu;
    }

    public String getP_zhuanyue() {
        return p_zhuanyue;
    }

    public String getSexyearxueli() {
        return sexyearxueli;
    }

    public String getShareurl() {
        return shareurl;
    }

    public int getShiming() {
        return shiming;
    }

    public String getShiming_txt() {
        return shiming_txt;
    }

    public String getTabtags() {
        return tabtags;
    }

    public String getToarea() {
        return toarea;
    }

    public String getTojobmoney() {
        return tojobmoney;
    }

    public String getTosalary() {
        return tosalary;
    }

    public List<ResumeWorkItemTo> getWork() {
        return work;
    }

    public List<MyResumeOptimizeTo> getYouhua() {
        return youhua;
    }

    public void setEdu(List<ResumeEduItemTo> edu) {
        this.edu = edu;
    }

    public void setP_address(String p_address) {
        this.p_address = p_address;
    }

    public void setP_day(String p_day) {
        this.p_day = p_day;
    }

    public void setP_drive(String p_drive) {
        this.p_drive = p_drive;
    }

    public void setP_jiguan(String p_jiguan) {
        this.p_jiguan = p_jiguan;
    }

    public void setP_leixin(String p_leixin) {
        this.p_leixin = p_leixin;
    }

    public void setP_marriage(String p_marriage) {
        this.p_marriage = p_marriage;
    }

    public void setP_mobile(String p_mobile) {
        this.p_mobile = p_mobile;
    }

    public void setP_name(String p_name) {
        this.p_name = p_name;
    }

    public void setP_photo(String p_photo) {
        this.p_photo = p_photo;
    }

    public void setP_school(String p_school) {
        this.p_school = p_school;
    }

    public void setP_stature(String p_stature) {
        this.p_stature = p_stature;
    }

    public void setP_zhenshu(String p_zhenshu) {
        this.p_zhenshu = p_zhenshu;
    }

    public void setP_zhuanyue(String p_zhuanyue) {
        this.p_zhuanyue = p_zhuanyue;
    }

    public void setSexyearxueli(String sexyearxueli) {
        this.sexyearxueli = sexyearxueli;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public void setShiming(int shiming) {
        this.shiming = shiming;
    }

    public void setShiming_txt(String shiming_txt) {
        this.shiming_txt = shiming_txt;
    }

    public void setTabtags(String tabtags) {
        this.tabtags = tabtags;
    }

    public void setToarea(String toarea) {
        this.toarea = toarea;
    }

    public void setTojobmoney(String tojobmoney) {
        this.tojobmoney = tojobmoney;
    }

    public void setTosalary(String tosalary) {
        this.tosalary = tosalary;
    }

    public void setWork(List<ResumeWorkItemTo> work) {
        this.work = work;
    }

    public void setYouhua(List<MyResumeOptimizeTo> youhua) {
        this.youhua = youhua;
    }
}
