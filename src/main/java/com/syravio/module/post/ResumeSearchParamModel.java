/*
 * Keeps the filter values for a resume search in a mutable bean that Jackson fills through its
 * setters, dropping any JSON keys it does not map. Every filter is a raw string except kuozhan and
 * page, which are ints, so an unset string reads null while those two read 0. Nothing here
 * validates or normalizes a value, so callers read back exactly what was set.
 */
package com.syravio.module.post;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResumeSearchParamModel implements Serializable {
    private String job7733_id;
    private String userId;

    /**
     * The p_ filter strings are stored unparsed, so any format the caller or the JSON supplies
     * passes on unchanged, and an unset filter is null rather than empty.
     */
    private String p_sex;
    private String p_shg;
    private String p_drive;
    private String p_age;
    private String p_edu;
    private String p_mar;
    private String p_photo;

    private String toarea;
    private String cc;

    private String wd;
    private String bigdata;
    private String isgraduate;
    /**
     * As a primitive int, kuozhan cannot be null, so a missing JSON key or an unset field leaves
     * it at 0.
     */
    private int kuozhan;
    private String gjrc;

    /**
     * page also defaults to 0 unless the page constructor or setPage supplies a value.
     */
    private int page;

    /**
     * Jackson needs this no-arg constructor to create the instance before it calls the setters,
     * and every field keeps its default.
     */
    public ResumeSearchParamModel() {
    }

    public String getBigdata() {
        return bigdata;
    }

    public void setBigdata(String bigdata) {
        this.bigdata = bigdata;
    }

    public String getCc() {
        return cc;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public String getGjrc() {
        return gjrc;
    }

    public void setGjrc(String gjrc) {
        this.gjrc = gjrc;
    }

    public String getIsgraduate() {
        return isgraduate;
    }

    public void setIsgraduate(String isgraduate) {
        this.isgraduate = isgraduate;
    }

    public String getJob7733_id() {
        return job7733_id;
    }

    public void setJob7733_id(String job7733_id) {
        this.job7733_id = job7733_id;
    }

    public int getKuozhan() {
        return kuozhan;
    }

    public void setKuozhan(int kuozhan) {
        this.kuozhan = kuozhan;
    }

    public String getP_age() {
        return p_age;
    }

    public void setP_age(String p_age) {
        this.p_age = p_age;
    }

    public String getP_drive() {
        return p_drive;
    }

    public void setP_drive(String p_drive) {
        this.p_drive = p_drive;
    }

    public String getP_edu() {
        return p_edu;
    }

    public void setP_edu(String p_edu) {
        this.p_edu = p_edu;
    }

    public String getP_mar() {
        return p_mar;
    }

    public void setP_mar(String p_mar) {
        this.p_mar = p_mar;
    }

    public String getP_photo() {
        return p_photo;
    }

    public void setP_photo(String p_photo) {
        this.p_photo = p_photo;
    }

    public String getP_sex() {
        return p_sex;
    }

    public void setP_sex(String p_sex) {
        this.p_sex = p_sex;
    }

    public String getP_shg() {
        return p_shg;
    }

    public void setP_shg(String p_shg) {
        this.p_shg = p_shg;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Only page is set here, so all other filters stay null or 0 until their setters run.
     */
    public ResumeSearchParamModel(int page) {
        this.page = page;
    }

    public String getToarea() {
        return toarea;
    }

    public void setToarea(String toarea) {
        this.toarea = toarea;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWd() {
        return wd;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }
}
