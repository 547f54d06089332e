/*
 * Holds the initial data a job-posting screen receives: account figures, an option list for each
 * posting field, contacts, groups, addresses and one work-time record. Jackson fills it through
 * the setters and skips unknown keys. PostJobEditInitTo extends this class, so edit responses
 * reuse every property here. Each list stays null when its key is absent, and each int reads as 0.
 */
package com.syravio.module.job;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.syravio.module.search.PostSearchFilterTo.FilterBoon;

/**
 * 发布职位初始化数据Model
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PostJobInitTo implements Serializable {
    /**
     * allpoint is an int and allpoint_txt a separate string; nothing here derives one from the
     * other, so they can disagree.
     */
    private int allpoint;
    private String nicname;//用户昵称
    private String allpoint_txt;//可发布职位（总）
    /**
     * shenqingurl and vipurl are stored as raw strings with no validation in this class.
     */
    private String shenqingurl;
    private String vipurl;
    /**
     * moban is a list of bare strings, with no key or label pairing.
     */
    private List<String> moban;
    private String work_address;
    private String appuser_id;
    private String zhihuan;
    /**
     * 工作点名称
     */
    private List<PostJobAddressTo> work_address_arr;
    /**
     * The elements of job_group and job_lxr both implement IPickerViewData, so either list can
     * back a picker directly.
     */
    private List<PostJobGroupTo> job_group;
    /**
     * fuli and job_fuli are two independent FilterBoon lists, and either may be null.
     */
    private List<FilterBoon> fuli;
    /**
     * drive_level, education, job_object, job_num and job_sex share the PostJobKVTo element type,
     * so one reader can handle each of them.
     */
    private List<PostJobKVTo> drive_level;
    private List<PostJobKVTo> education;
    private List<FilterBoon> job_fuli;
    /**
     * 职位对象
     */
    private List<PostJobKVTo> job_object;
    private List<PostJobKVTo> job_num;
    private List<PostJobContactTo> job_lxr;
    /**
     * 性别
     */
    private List<PostJobKVTo> job_sex;

    /**
     * Each PostJobDayTo pairs a title with its integer list.
     */
    private List<PostJobDayTo> job_day;

    /**
     * A single nested object rather than a list; it is null when the key is absent.
     */
    private PostJobWorkTimeTo work_time;

    /**
     * isjobs, isfabu, job_enddate, regday and kdvip are ints, so a missing key cannot be told
     * apart from an explicit 0.
     */
    private int isjobs;//是否能发布职位
    private int isfabu;//是否发布信息
    private int job_enddate;//默认发布时间
    /**
     * rank is kept as a string, so any ordering of ranks is left to the caller.
     */
    private String rank;//用户等级
    private int regday;
    private int kdvip;

    /**
     * Each getter returns the stored reference, so mutating a returned list changes this object.
     */
    public int getAllpoint() {
        return allpoint;
    }

    public String getAllpoint_txt() {
        return allpoint_txt;
    }

    public String getAppuser_id() {
        return appuser_id;
    }

    public List<PostJobKVTo> getDrive_level() {
        return drive_level;
    }

    public List<PostJobKVTo> getEducation() {
        return education;
    }

    public List<FilterBoon> getFuli() {
        return fuli;
    }

    public int getIsfabu() {
        return isfabu;
    }

    public int getIsjobs() {
        return isjobs;
    }

    public List<PostJobDayTo> getJob_day() {
        return job_day;
    }

    public int getJob_enddate() {
        return job_enddate;
    }

    public List<FilterBoon> getJob_fuli() {
        return job_fuli;
    }

    public List<PostJobGroupTo> getJob_group() {
        return job_group;
    }

    public List<PostJobContactTo> getJob_lxr() {
        return job_lxr;
    }

    public List<PostJobKVTo> getJob_num() {
        return job_num;
    }

    public List<PostJobKVTo> getJob_object() {
        return job_object;
    }

    public List<PostJobKVTo> getJob_sex() {
        return job_sex;
    }

    public int getKdvip() {
        return kdvip;
    }

    public List<String> getMoban() {
        return moban;
    }

    public String getNicname() {
        return nicname;
    }

    public String getRank() {
        return rank;
    }

    public int getRegday() {
        return regday;
    }

    public String getShenqingurl() {
        return shenqingurl;
    }

    public String getVipurl() {
        return vipurl;
    }

    public String getWork_address() {
        return work_address;
    }

    public List<PostJobAddressTo> getWork_address_arr() {
        return work_address_arr;
    }

    public PostJobWorkTimeTo getWork_time() {
        return work_time;
    }

    public String getZhihuan() {
        return zhihuan;
    }

    /**
     * Each setter stores the given value or reference without copying or null-checking.
     */
    public void setAllpoint(int allpoint) {
        this.allpoint = allpoint;
    }

    public void setAllpoint_txt(String allpoint_txt) {
        this.allpoint_txt = allpoint_txt;
    }

    public void setAppuser_id(String appuser_id) {
        this.appuser_id = appuser_id;
    }

    public void setDrive_level(List<PostJobKVTo> drive_level) {
        this.drive_level = drive_level;
    }

    public void setEducation(List<PostJobKVTo> education) {
        this.education = education;
    }

    public void setFuli(List<FilterBoon> fuli) {
        this.fuli = fuli;
    }

    public void setIsfabu(int isfabu) {
        this.isfabu = isfabu;
    }

    public void setIsjobs(int isjobs) {
        this.isjobs = isjobs;
    }

    public void setJob_day(List<PostJobDayTo> job_day) {
        this.job_day = job_day;
    }

    public void setJob_enddate(int job_enddate) {
        this.job_enddate = job_enddate;
    }

    public void setJob_fuli(List<FilterBoon> job_fuli) {
        this.job_fuli = job_fuli;
    }

    public void setJob_group(List<PostJobGroupTo> job_group) {
        this.job_group = job_group;
    }

    public void setJob_lxr(List<PostJobContactTo> job_lxr) {
        this.job_lxr = job_lxr;
    }

    public void setJob_num(List<PostJobKVTo> job_num) {
        this.job_num = job_num;
    }

    public void setJob_object(List<PostJobKVTo> job_object) {
        this.job_object = job_object;
    }

    public void setJob_sex(List<PostJobKVTo> job_sex) {
        this.job_sex = job_sex;
    }

    public void setKdvip(int kdvip) {
        this.kdvip = kdvip;
    }

    public void setMoban(List<String> moban) {
        this.moban = moban;
    }

    public void setNicname(String nicname) {
        this.nicname = nicname;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setRegday(int regday) {
        this.regday = regday;
    }

    public void setShenqingurl(String shenqingurl) {
        this.shenqingurl = shenqingurl;
    }

    public void setVipurl(String vipurl) {
        this.vipurl = vipurl;
    }

    public void setWork_address(String work_address) {
        this.work_address = work_address;
    }

    public void setWork_address_arr(List<PostJobAddressTo> work_address_arr) {
        this.work_address_arr = work_address_arr;
    }

    public void setWork_time(PostJobWorkTimeTo work_time) {
        this.work_time = work_time;
    }

    public void setZhihuan(String zhihuan) {
        this.zhihuan = zhihuan;
    }
}
