/*
 * Gathers JSON values as strings, int flags and three WoToUC objects, and adds boolean helpers
 * over them. Each int-flag helper treats only the value 1 as true, so a missing key, which leaves
 * 0, reads false. The isEmpty helpers return true when the object is null and otherwise defer to
 * WoToUC.isEmpty. Every helper carries @JsonIgnore so Jackson does not serialize them as extra
 * properties.
 */
package com.syravio.module.post;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WoTo implements Serializable {

    private String tables_id;
    private String tabname;
    private String to_page;
    private String job7733_id;
    /**
     * The int flags here and further down are compared with 1 by the helpers at the end of the
     * class, so values such as 2 or -1 read false.
     */
    private int is_daka;
    private int is_luyong;
    /**
     * Each of the three WoToUC fields is null when its key is absent, so the isEmpty helpers below
     * are the null-safe way to test them.
     */
    private WoToUC uc;
    private WoToUC ucper;
    private WoToUC uccom;
    private String norenzheng;
    private int showtongshi;
    private String comname;

    private String renzheng;
    private int is_dongtai;
    private int is_kefu;

    public String getRenzheng() {
        return renzheng;
    }

    public void setRenzheng(String renzheng) {
        this.renzheng = renzheng;
    }

    public int getIs_dongtai() {
        return is_dongtai;
    }

    public void setIs_dongtai(int is_dongtai) {
        this.is_dongtai = is_dongtai;
    }

    public int getIs_kefu() {
        return is_kefu;
    }

    public void setIs_kefu(int is_kefu) {
        this.is_kefu = is_kefu;
    }

    public String getTables_id() {
        return tables_id;
    }

    public void setTables_id(String tables_id) {
        this.tables_id = tables_id;
    }

    public String getTabname() {
        return tabname;
    }

    public void setTabname(String tabname) {
        this.tabname = tabname;
    }

    public String getTo_page() {
        return to_page;
    }

    public void setTo_page(String to_page) {
        this.to_page = to_page;
    }

    public String getJob7733_id() {
        return job7733_id;
    }

    public void setJob7733_id(String job7733_id) {
        this.job7733_id = job7733_id;
    }

    public int getIs_daka() {
        return is_daka;
    }

    public void setIs_daka(int is_daka) {
        this.is_daka = is_daka;
    }

    public int getIs_luyong() {
        return is_luyong;
    }

    public void setIs_luyong(int is_luyong) {
        this.is_luyong = is_luyong;
    }

    public WoToUC getUc() {
        return uc;
    }

    public void setUc(WoToUC uc) {
        this.uc = uc;
    }

    public WoToUC getUcper() {
        return ucper;
    }

    public void setUcper(WoToUC ucper) {
        this.ucper = ucper;
    }

    public WoToUC getUccom() {
        return uccom;
    }

    public void setUccom(WoToUC uccom) {
        this.uccom = uccom;
    }

    public String getNorenzheng() {
        return norenzheng;
    }

    public void setNorenzheng(String norenzheng) {
        this.norenzheng = norenzheng;
    }

    public int getShowtongshi() {
        return showtongshi;
    }

    public void setShowtongshi(int showtongshi) {
        this.showtongshi = showtongshi;
    }

    public String getComname() {
        return comname;
    }

    public void setComname(String comname) {
        this.comname = comname;
    }


    @JsonIgnore
    public boolean isDaka() {
        return is_daka == 1;
    }


    /**
     * The null check runs first and || short-circuits, so ucper.isEmpty() is never called on null.
     */
    @JsonIgnore
    public boolean isEmptyUCPer() {
        return ucper == null || ucper.isEmpty();
    }

    @JsonIgnore
    public boolean isEmptyUCCom() {
        return uccom == null || uccom.isEmpty();
    }

    @JsonIgnore
    public boolean isEmptyUC() {
        return uc == null || uc.isEmpty();
    }

    @JsonIgnore
    public boolean isShowMyDynamic() {
        return is_dongtai == 1;
    }

    @JsonIgnore
    public boolean isKefu() {
        return is_kefu == 1;
    }

    /**
     * Reads is_luyong, and any value other than 1 returns false.
     */
    @JsonIgnore
    public boolean isHire() {
        return is_luyong == 1;
    }

    /**
     * Reads showtongshi under the same rule, true only for exactly 1.
     */
    @JsonIgnore
    public boolean isColleague() {
        return showtongshi == 1;
    }
}
