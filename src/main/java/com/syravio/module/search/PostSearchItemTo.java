/*
 * Holds one entry of a post search result as plain properties, which Jackson maps to and from JSON
 * through the getter and setter pairs and Java serialization copies field by field. The three
 * lists bind nested JSON arrays into String, JobFuli and ResumeSearchFilterTo.FilterKeyVal
 * elements. The areaBuilder buffer is the one field kept out of both JSON and Java serialization.
 */
package com.syravio.module.search;

import com.syravio.module.search.ResumeSearchFilterTo.FilterKeyVal;
import com.syravio.module.post.JobFuli;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unknown JSON keys are skipped instead of raising an error, so a payload may carry extra keys;
 * their values are dropped and do not come back when the item is written out again.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PostSearchItemTo implements Serializable {

    /**
     * JSON key names come from the accessor names, not from these fields: Jackson strips get or
     * set and lowercases the leading capital, so getTitle_color maps to title_color. Renaming an
     * accessor changes the wire key even if the field keeps its name.
     */
    private String title_color;
    private String tips;
    private String tag;
    private String zby;
    private String zbx;
    /**
     * Ids are held as String rather than a number, so they pass through as text with no numeric
     * parsing or range check.
     */
    private String jobs_id;
    private String job7733_id;
    private String user_id;

    private String txtmem_name;
    private String txtaddress;
    private String app_status;
    private String sex;
    private String title;
    private String job_groupname;
    private String looktab_time;
    private String apply_post;
    private String zhongjie;
    private String nicname;
    private String job_area;
    private String lastdate;
    private String money;
    private String frienddate;
    private String nicface;
    private String drive_level;
    private String job_select;
    /**
     * A primitive int, so an absent key leaves 0 rather than null, and callers cannot tell a
     * missing value from an explicit 0.
     */
    private int leixin;

    /**
     * Like leixin, this int reads as 0 until a value is set, while the temp* strings next to it
     * stay null.
     */
    private int tempZoom;
    private String tempAddress;
    private String tempZby;
    private String tempZbx;
    private String zhongjie_bgcolor;
    private String keyword;

    /**
     * Lists are stored by reference: each setter keeps the caller's list and each getter returns
     * that same instance, so changing a returned list changes this item. A missing key leaves the
     * list null, not empty.
     */
    private List<String> jobname_list;
    private List<JobFuli> job_fuli;
    /**
     * Elements bind as ResumeSearchFilterTo.FilterKeyVal, so this class relies on that nested type
     * keeping a shape Jackson can read and write.
     */
    private List<FilterKeyVal> list;
    /**
     * Defaults to 0 when unset, the same as the other int fields.
     */
    private int tgid;
    @JsonIgnore
    private transient StringBuilder areaBuilder;


    public String getApp_status() {
        return app_status;
    }

    public String getApply_post() {
        return apply_post;
    }

    /**
     * Returns the live buffer rather than a copy or a String; appending through it changes this
     * item's state, and the result is null if nothing was set.
     */
    @JsonIgnore
    public StringBuilder getAreaBuilder() {
        return areaBuilder;
    }

    public String getDrive_level() {
        return drive_level;
    }

    public String getFrienddate() {
        return frienddate;
    }

    public String getJob7733_id() {
        return job7733_id;
    }

    public String getJob_area() {
        return job_area;
    }

    public List<JobFuli> getJob_fuli() {
        return job_fuli;
    }

    public String getJob_groupname() {
        return job_groupname;
    }

    public String getJob_select() {
        return job_select;
    }

    public List<String> getJobname_list() {
        return jobname_list;
    }

    public String getJobs_id() {
        return jobs_id;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getLastdate() {
        return lastdate;
    }

    public int getLeixin() {
        return leixin;
    }

    public List<FilterKeyVal> getList() {
        return list;
    }

    public String getLooktab_time() {
        return looktab_time;
    }

    public String getMoney() {
        return money;
    }

    public String getNicface() {
        return nicface;
    }

    public String getNicname() {
        return nicname;
    }

    public String getSex() {
        return sex;
    }

    public String getTag() {
        return tag;
    }

    public String getTempAddress() {
        return tempAddress;
    }

    public String getTempZbx() {
        return tempZbx;
    }

    public String getTempZby() {
        return tempZby;
    }

    public int getTempZoom() {
        return tempZoom;
    }

    public int getTgid() {
        return tgid;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_color() {
        return title_color;
    }

    public String getTxtaddress() {
        return txtaddress;
    }

    public String getTxtmem_name() {
        return txtmem_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getZbx() {
        return zbx;
    }

    public String getZby() {
        return zby;
    }

    public String getZhongjie() {
        return zhongjie;
    }

    public String getZhongjie_bgcolor() {
        return zhongjie_bgcolor;
    }

    public void setApp_status(String app_status) {
        this.app_status = app_status;
    }

    public void setApply_post(String apply_post) {
        this.apply_post = apply_post;
    }

    /**
     * Stores the given reference as is; passing null clears the buffer.
     */
    @JsonIgnore
    public void setAreaBuilder(StringBuilder areaBuilder) {
        this.areaBuilder = areaBuilder;
    }

    public void setDrive_level(String drive_level) {
        this.drive_level = drive_level;
    }

    public void setFrienddate(String frienddate) {
        this.frienddate = frienddate;
    }

    /**
     * Digits pass through the name mangling unchanged, so this setter binds the key job7733_id.
     */
    public void setJob7733_id(String job7733_id) {
        this.job7733_id = job7733_id;
    }

    public void setJob_area(String job_area) {
        this.job_area = job_area;
    }

    public void setJob_fuli(List<JobFuli> job_fuli) {
        this.job_fuli = job_fuli;
    }

    public void setJob_groupname(String job_groupname) {
        this.job_groupname = job_groupname;
    }

    public void setJob_select(String job_select) {
        this.job_select = job_select;
    }

    public void setJobname_list(List<String> jobname_list) {
        this.jobname_list = jobname_list;
    }

    public void setJobs_id(String jobs_id) {
        this.jobs_id = jobs_id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLastdate(String lastdate) {
        this.lastdate = lastdate;
    }

    /**
     * No null check happens here, so a JSON null for this key has to be coerced to 0 by Jackson
     * before it reaches this setter.
     */
    public void setLeixin(int leixin) {
        this.leixin = leixin;
    }

    public void setList(List<FilterKeyVal> list) {
        this.list = list;
    }

    public void setLooktab_time(String looktab_time) {
        this.looktab_time = looktab_time;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNicface(String nicface) {
        this.nicface = nicface;
    }

    public void setNicname(String nicname) {
        this.nicname = nicname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTempAddress(String tempAddress) {
        this.tempAddress = tempAddress;
    }

    public void setTempZbx(String tempZbx) {
        this.tempZbx = tempZbx;
    }

    public void setTempZby(String tempZby) {
        this.tempZby = tempZby;
    }

    public void setTempZoom(int tempZoom) {
        this.tempZoom = tempZoom;
    }

    public void setTgid(int tgid) {
        this.tgid = tgid;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_color(String title_color) {
        this.title_color = title_color;
    }

    public void setTxtaddress(String txtaddress) {
        this.txtaddress = txtaddress;
    }

    public void setTxtmem_name(String txtmem_name) {
        this.txtmem_name = txtmem_name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setZbx(String zbx) {
        this.zbx = zbx;
    }

    public void setZby(String zby) {
        this.zby = zby;
    }

    public void setZhongjie(String zhongjie) {
        this.zhongjie = zhongjie;
    }

    /**
     * The getter and setter names match, so reading and writing share the one key
     * zhongjie_bgcolor; changing only one name would split it into two properties.
     */
    public void setZhongjie_bgcolor(String zhongjie_bgcolor) {
        this.zhongjie_bgcolor = zhongjie_bgcolor;
    }
}
