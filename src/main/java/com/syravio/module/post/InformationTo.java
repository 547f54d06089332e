/*
 * Holds one user's profile and status record as Jackson reads it from JSON, as plain fields with
 * getters and setters and no other logic. Unknown keys are skipped. String fields stay null when
 * their keys are missing, and the int fields isguanzhu and ishide stay 0.
 */
package com.syravio.module.post;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InformationTo implements Serializable {

    private String com_url;
    private String comlogin_url;
    private String comname;
    private String face;
    private String kf_url;
    private String kfname;
    private String nicname;
    private String online;
    /**
     * Deprecated only for Java callers: Jackson still fills it from an onlinetime key and its
     * getter and setter still work, so it sits beside onlinetime2 and both may be set at once.
     */
    @Deprecated
    private String onlinetime;
    private String onlinetime2;
    private String per_url;
    private String person_id;
    private String pyear;
    private String renzheng;
    private String sex;
    private String signcontent;
    private String tables_id;
    private String zhiwu;
    /**
     * Flags here come in two types: isblack and isadmin are Strings while isguanzhu and ishide are
     * ints, so compare the String ones with equals and the int ones with ==.
     */
    private String isblack;
    private String isadmin;
    /**
     * Being an int, a missing key leaves 0, so a 0 here cannot tell an absent value from an
     * explicit zero.
     */
    private int isguanzhu;
    private int ishide;
    /**
     * Same name and String type as the field in DynamicsTo, so both classes bind the same JSON key
     * the same way.
     */
    private String job7733_id;


    public String getJob7733_id() {
        return job7733_id;
    }

    public void setJob7733_id(String job7733_id) {
        this.job7733_id = job7733_id;
    }

    public int getIsguanzhu() {
        return isguanzhu;
    }

    public void setIsguanzhu(int isguanzhu) {
        this.isguanzhu = isguanzhu;
    }

    public String getIsadmin() {
        return isadmin;
    }

    public void setIsadmin(String isadmin) {
        this.isadmin = isadmin;
    }

    public String getIsblack() {
        return isblack;
    }

    public void setIsblack(String isblack) {
        this.isblack = isblack;
    }

    public int getIshide() {
        return ishide;
    }

    public void setIshide(int ishide) {
        this.ishide = ishide;
    }

    public String getCom_url() {
        return com_url;
    }

    public void setCom_url(String com_url) {
        this.com_url = com_url;
    }

    public String getComlogin_url() {
        return comlogin_url;
    }

    public void setComlogin_url(String comlogin_url) {
        this.comlogin_url = comlogin_url;
    }

    public String getComname() {
        return comname;
    }

    public void setComname(String comname) {
        this.comname = comname;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getKf_url() {
        return kf_url;
    }

    public void setKf_url(String kf_url) {
        this.kf_url = kf_url;
    }

    public String getKfname() {
        return kfname;
    }

    public void setKfname(String kfname) {
        this.kfname = kfname;
    }

    public String getNicname() {
        return nicname;
    }

    public void setNicname(String nicname) {
        this.nicname = nicname;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    /**
     * Returns only what was parsed for onlinetime; nothing here falls back to onlinetime2 when it
     * is null.
     */
    public String getOnlinetime() {
        return onlinetime;
    }

    public void setOnlinetime(String onlinetime) {
        this.onlinetime = onlinetime;
    }

    public String getOnlinetime2() {
        return onlinetime2;
    }

    public void setOnlinetime2(String onlinetime2) {
        this.onlinetime2 = onlinetime2;
    }

    public String getPer_url() {
        return per_url;
    }

    public void setPer_url(String per_url) {
        this.per_url = per_url;
    }

    public String getPerson_id() {
        return person_id;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public String getPyear() {
        return pyear;
    }

    public void setPyear(String pyear) {
        this.pyear = pyear;
    }

    public String getRenzheng() {
        return renzheng;
    }

    public void setRenzheng(String renzheng) {
        this.renzheng = renzheng;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSigncontent() {
        return signcontent;
    }

    public void setSigncontent(String signcontent) {
        this.signcontent = signcontent;
    }

    public String getTables_id() {
        return tables_id;
    }

    public void setTables_id(String tables_id) {
        this.tables_id = tables_id;
    }

    public String getZhiwu() {
        return zhiwu;
    }

    public void setZhiwu(String zhiwu) {
        this.zhiwu = zhiwu;
    }
}
