package com.syravio.module.user;

import android.text.TextUtils;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WoPerInfoTo implements Serializable {

    private String p_name;
    private String p_photo;
    private String p_mobile;
    private String p_show;
    private String hidtel;
    private String tables_id;
    private String person_id;
    private String mobile_shenhe;
    private String is_shenhe;
    private String shiming_txt;
    private String jianyi_txt;
    private int shiming;
    private String tomsg_txt;

    @JsonIgnore
    public boolean checkNull() {
        return TextUtils.isEmpty(p_name)&&TextUtils.isEmpty(tables_id)
                &&TextUtils.isEmpty(p_photo)&&TextUtils.isEmpty(p_mobile)
                &&TextUtils.isEmpty(p_show)&&TextUtils.isEmpty(hidtel);
    }

    public String getP_name() {
        return p_name;
    }

    public void setP_name(String p_name) {
        this.p_name = p_name;
    }

    public String getP_photo() {
        return p_photo;
    }

    public void setP_photo(String p_photo) {
        this.p_photo = p_photo;
    }

    public String getP_mobile() {
        return p_mobile;
    }

    public void setP_mobile(String p_mobile) {
        this.p_mobile = p_mobile;
    }

    public String getP_show() {
        return p_show;
    }

    public void setP_show(String p_show) {
        this.p_show = p_show;
    }

    public String getHidtel() {
        return hidtel;
    }

    public void setHidtel(String hidtel) {
        this.hidtel = hidtel;
    }

    public String getTables_id() {
        return tables_id;
    }

    public void setTables_id(String tables_id) {
        this.tables_id = tables_id;
    }

    public String getPerson_id() {
        return person_id;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public String getMobile_shenhe() {
        return mobile_shenhe;
    }

    public void setMobile_shenhe(String mobile_shenhe) {
        this.mobile_shenhe = mobile_shenhe;
    }

    public String getIs_shenhe() {
        return is_shenhe;
    }

    public void setIs_shenhe(String is_shenhe) {
        this.is_shenhe = is_shenhe;
    }

    public String getShiming_txt() {
        return shiming_txt;
    }

    public void setShiming_txt(String shiming_txt) {
        this.shiming_txt = shiming_txt;
    }

    public String getJianyi_txt() {
        return jianyi_txt;
    }

    public void setJianyi_txt(String jianyi_txt) {
        this.jianyi_txt = jianyi_txt;
    }

    public int getShiming() {
        return shiming;
    }

    public void setShiming(int shiming) {
        this.shiming = shiming;
    }

    public String getTomsg_txt() {
        return tomsg_txt;
    }

    public void setTomsg_txt(String tomsg_txt) {
        this.tomsg_txt = tomsg_txt;
    }
}
