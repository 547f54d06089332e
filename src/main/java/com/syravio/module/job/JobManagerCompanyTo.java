/*
 * Serializable company detail holding seven strings: logo_url, txtmem_name, is_shenhe, txtaddress,
 * linktel, linkman and qrcode. All of them are text, is_shenhe included, so a check on it compares
 * strings rather than ints, unlike the int flags in other classes here. Unknown keys are skipped
 * and absent keys leave fields null.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * @desc: 企业详情
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class JobManagerCompanyTo implements Serializable {

    private String logo_url;
    private String txtmem_name;
    /**
     * A String, so a missing key gives null rather than 0.
     */
    private String is_shenhe;
    private String txtaddress;
    private String linktel;
    private String linkman;
    private String qrcode;

    public String getIs_shenhe() {
        return is_shenhe;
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

    public String getQrcode() {
        return qrcode;
    }

    public String getTxtaddress() {
        return txtaddress;
    }

    public String getTxtmem_name() {
        return txtmem_name;
    }

    public void setIs_shenhe(String is_shenhe) {
        this.is_shenhe = is_shenhe;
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

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setTxtaddress(String txtaddress) {
        this.txtaddress = txtaddress;
    }

    public void setTxtmem_name(String txtmem_name) {
        this.txtmem_name = txtmem_name;
    }
}
