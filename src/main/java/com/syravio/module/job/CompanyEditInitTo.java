/*
 * Extends CompanyRegInitTo, so one JSON object carries the inherited area and industry lists
 * alongside the company's current info, logo, banner photos and video. Jackson fills the inherited
 * and the own fields in a single pass through the setters.
 */
package com.syravio.module.job;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 企业信息编辑初始化数据实体
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CompanyEditInitTo extends CompanyRegInitTo implements Serializable {

    /**
     * The nested CompanyEditInfoTo object stays null when the info key is absent.
     */
    private CompanyEditInfoTo info;
    private String logourl;
    private String nicname;
    /**
     * Each element is a CompanyBannerItemTo, so its cover_url and id aliases apply inside this
     * list too.
     */
    private List<CompanyBannerItemTo> photolist;
    /**
     * tips is an int and reads 0 when missing, and tips_txt is bound separately.
     */
    private int tips;
    private String tips_txt;
    private String user_id;
    /**
     * vodlist binds to a single CompanyVideoTo, so the JSON value must be an object, not an array.
     */
    private CompanyVideoTo vodlist;

    public CompanyEditInitTo() {
    }

    public CompanyEditInfoTo getInfo() {
        return info;
    }

    public String getLogourl() {
        return logourl;
    }

    public String getNicname() {
        return nicname;
    }

    public List<CompanyBannerItemTo> getPhotolist() {
        return photolist;
    }

    public int getTips() {
        return tips;
    }

    public String getTips_txt() {
        return tips_txt;
    }

    public String getUser_id() {
        return user_id;
    }

    public CompanyVideoTo getVodlist() {
        return vodlist;
    }

    public void setInfo(CompanyEditInfoTo info) {
        this.info = info;
    }

    public void setLogourl(String logourl) {
        this.logourl = logourl;
    }

    public void setNicname(String nicname) {
        this.nicname = nicname;
    }

    public void setPhotolist(List<CompanyBannerItemTo> photolist) {
        this.photolist = photolist;
    }

    public void setTips(int tips) {
        this.tips = tips;
    }

    public void setTips_txt(String tips_txt) {
        this.tips_txt = tips_txt;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVodlist(CompanyVideoTo vodlist) {
        this.vodlist = vodlist;
    }
}
