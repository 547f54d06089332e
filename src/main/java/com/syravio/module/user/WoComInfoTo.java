package com.syravio.module.user;

import android.text.TextUtils;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WoComInfoTo implements Serializable{

    private String logo_url;
    private String job7733_id;
    private String txtmem_name;
    private String viptype;
    private String vip_date;
    private String flush;
    private String zhiwu;
    private String yyzz_txt;
    private String tomsg_txt;

    @JsonIgnore
    public boolean checkNull() {
        return TextUtils.isEmpty(logo_url)&&TextUtils.isEmpty(job7733_id)
                &&TextUtils.isEmpty(txtmem_name)&&TextUtils.isEmpty(viptype)
                &&TextUtils.isEmpty(flush)&&TextUtils.isEmpty(vip_date);
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getJob7733_id() {
        return job7733_id;
    }

    public void setJob7733_id(String job7733_id) {
        this.job7733_id = job7733_id;
    }

    public String getTxtmem_name() {
        return txtmem_name;
    }

    public void setTxtmem_name(String txtmem_name) {
        this.txtmem_name = txtmem_name;
    }

    public String getViptype() {
        return viptype;
    }

    public void setViptype(String viptype) {
        this.viptype = viptype;
    }

    public String getVip_date() {
        return vip_date;
    }

    public void setVip_date(String vip_date) {
        this.vip_date = vip_date;
    }

    public String getFlush() {
        return flush;
    }

    public void setFlush(String flush) {
        this.flush = flush;
    }

    public String getZhiwu() {
        return zhiwu;
    }

    public void setZhiwu(String zhiwu) {
        this.zhiwu = zhiwu;
    }

    public String getYyzz_txt() {
        return yyzz_txt;
    }

    public void setYyzz_txt(String yyzz_txt) {
        this.yyzz_txt = yyzz_txt;
    }

    public String getTomsg_txt() {
        return tomsg_txt;
    }

    public void setTomsg_txt(String tomsg_txt) {
        this.tomsg_txt = tomsg_txt;
    }
}
