/*
 * Carries the editable company profile fields, which arrive as the info object inside
 * CompanyEditInitTo and are bound by Jackson with unknown keys ignored. Every field is a String,
 * hours and zb_x and zb_y included, so a JSON number is coerced to text and callers parse it when
 * needed. The class has no logic beyond its accessors.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 企业信息编辑初始化中的 企业基本信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CompanyEditInfoTo implements Serializable {

    private String area;
    /**
     * start_hour and end_hour are separate strings, and nothing here checks their format or order,
     * so an end before the start passes through unchanged.
     */
    private String end_hour;
    private String industry;
    private String introduction;
    private String linkman;
    /**
     * linktel and showtel are distinct fields, and nothing here keeps them in step.
     */
    private String linktel;
    private String map_id;
    private String showtel;
    private String start_hour;
    /**
     * txtaddress, map_id, zb_x and zb_y are set independently, and no code here keeps the address
     * consistent with the other three.
     */
    private String txtaddress;
    private String txtmem_name;
    /**
     * These keys carry underscores, unlike zbx and zby in AIGroupJobItemTo, so data moving between
     * the two classes must be copied field by field.
     */
    private String zb_x;
    private String zb_y;

    public CompanyEditInfoTo() {
    }

    public String getArea() {
        return area;
    }

    public String getEnd_hour() {
        return end_hour;
    }

    public String getIndustry() {
        return industry;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getLinktel() {
        return linktel;
    }

    public String getMap_id() {
        return map_id;
    }

    public String getShowtel() {
        return showtel;
    }

    public String getStart_hour() {
        return start_hour;
    }

    public String getTxtaddress() {
        return txtaddress;
    }

    public String getTxtmem_name() {
        return txtmem_name;
    }

    public String getZb_x() {
        return zb_x;
    }

    public String getZb_y() {
        return zb_y;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setEnd_hour(String end_hour) {
        this.end_hour = end_hour;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setLinktel(String linktel) {
        this.linktel = linktel;
    }

    public void setMap_id(String map_id) {
        this.map_id = map_id;
    }

    public void setShowtel(String showtel) {
        this.showtel = showtel;
    }

    public void setStart_hour(String start_hour) {
        this.start_hour = start_hour;
    }

    public void setTxtaddress(String txtaddress) {
        this.txtaddress = txtaddress;
    }

    public void setTxtmem_name(String txtmem_name) {
        this.txtmem_name = txtmem_name;
    }

    public void setZb_x(String zb_x) {
        this.zb_x = zb_x;
    }

    public void setZb_y(String zb_y) {
        this.zb_y = zb_y;
    }
}
