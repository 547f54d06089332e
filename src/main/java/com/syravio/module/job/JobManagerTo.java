/*
 * Groups one page of entries, a list of JobManagerItemTo in msgList with paging data in pages,
 * together with several counters and single strings about the list as a whole, into one JSON-bound
 * bean. Unknown keys are skipped here, as in the item class.
 */
package com.syravio.module.job;

import com.syravio.module.common.PageTo;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 岗位管理实体类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class JobManagerTo implements Serializable {

    private String act;
    /**
     * alljob_num, gq_num, myjob_num and stopjob_num are each filled from the JSON on their own.
     * Nothing here derives them from msgList or checks that they add up, so they can disagree with
     * the list size.
     */
    private int alljob_num;
    private int gq_num;
    private String is_shenhe;
    private String jobswhere;
    private String linkman;
    private String linktel;
    private String logo_url;
    /**
     * Jackson fills this list by binding each JSON object in the array to a JobManagerItemTo. If
     * the key is absent the field stays null rather than an empty list, so callers must check for
     * null before iterating.
     */
    private List<JobManagerItemTo> msgList;
    private int myjob_num;
    /**
     * pages is bound by PageTo's own mapping, and this class only stores the reference.
     */
    private PageTo pages;
    private String qrcode;
    private int stopjob_num;
    private String txtaddress;
    private String txtmem_name;
    /**
     * wd is carried as a plain string beside the results and is not applied to msgList here.
     */
    private String wd;

    public String getAct() {
        return act;
    }

    public int getAlljob_num() {
        return alljob_num;
    }

    public int getGq_num() {
        return gq_num;
    }

    public String getIs_shenhe() {
        return is_shenhe;
    }

    public String getJobswhere() {
        return jobswhere;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getLinktel() {
        return linktel;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public List<JobManagerItemTo> getMsgList() {
        return msgList;
    }

    public int getMyjob_num() {
        return myjob_num;
    }

    public PageTo getPages() {
        return pages;
    }

    public String getQrcode() {
        return qrcode;
    }

    public int getStopjob_num() {
        return stopjob_num;
    }

    public String getTxtaddress() {
        return txtaddress;
    }

    public String getTxtmem_name() {
        return txtmem_name;
    }

    public String getWd() {
        return wd;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public void setAlljob_num(int alljob_num) {
        this.alljob_num = alljob_num;
    }

    public void setGq_num(int gq_num) {
        this.gq_num = gq_num;
    }

    public void setIs_shenhe(String is_shenhe) {
        this.is_shenhe = is_shenhe;
    }

    public void setJobswhere(String jobswhere) {
        this.jobswhere = jobswhere;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setLinktel(String linktel) {
        this.linktel = linktel;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public void setMsgList(List<JobManagerItemTo> msgList) {
        this.msgList = msgList;
    }

    public void setMyjob_num(int myjob_num) {
        this.myjob_num = myjob_num;
    }

    public void setPages(PageTo pages) {
        this.pages = pages;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setStopjob_num(int stopjob_num) {
        this.stopjob_num = stopjob_num;
    }

    public void setTxtaddress(String txtaddress) {
        this.txtaddress = txtaddress;
    }

    public void setTxtmem_name(String txtmem_name) {
        this.txtmem_name = txtmem_name;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }
}
