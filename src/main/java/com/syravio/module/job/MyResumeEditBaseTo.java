/*
 * Holds the editable form of one record as a flat JSON-bound bean of strings plus a single int,
 * shiming, with unknown keys skipped. Unlike MyResumeDetailTo it carries no nested lists, and it
 * adds person_id, tables_id and several p_ fields that the detail class lacks. Values are stored
 * exactly as given; nothing here validates, trims or formats them, so any checks must happen where
 * the bean is filled or read.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyResumeEditBaseTo implements Serializable {

    private String p_address;
    private String p_day;
    private String p_drive;
    private String p_jiguan;
    private String  p_leixin;
    private String p_marriage;
    private String p_mobile;
    private String p_name;
    private String p_photo;
    /**
     * p_pingjia, p_qq, p_sex, p_xueli and p_year exist only in this class and not in
     * MyResumeDetailTo, so those keys are dropped when the same JSON is bound to the detail class.
     */
    private String p_pingjia;
    private String p_qq;
    private String p_school;
    private String p_sex;
    private String p_stature;
    private String p_xueli;
    /**
     * p_year and p_day are strings rather than numbers or dates, so a value such as "1990" is
     * stored and returned unchanged, with no range check.
     */
    private String p_year;
    private String p_zhenshu;
    private String p_zhuanyue;
    /**
     * person_id and tables_id are kept as text and written back exactly as stored.
     */
    private String person_id;
    /**
     * shiming is the only primitive property here, so unlike the strings it can never be null, and
     * it defaults to 0 when its key is missing.
     */
    private int shiming;
    private String tables_id;
    private String tabtags;
    private String toarea;
    /**
     * tojob sits where MyResumeDetailTo has tojobmoney, so copying from one class to the other
     * cannot rely on matching names for this value.
     */
    private String tojob;
    private String tosalary;

    public String getP_address() {
        return p_address;
    }

    public String getP_day() {
        return p_day;
    }

    public String getP_drive() {
        return p_drive;
    }

    public String getP_jiguan() {
        return p_jiguan;
    }

    public String getP_leixin() {
        return p_leixin;
    }

    public String getP_marriage() {
        return p_marriage;
    }

    public String getP_mobile() {
        return p_mobile;
    }

    public String getP_name() {
        return p_name;
    }

    public String getP_photo() {
        return p_photo;
    }

    public String getP_pingjia() {
        return p_pingjia;
    }

    public String getP_qq() {
        return p_qq;
    }

    public String getP_school() {
        return p_school;
    }

    public String getP_sex() {
        return p_sex;
    }

    public String getP_stature() {
        return p_stature;
    }

    public String getP_xueli() {
        return p_xueli;
    }

    public String getP_year() {
        return p_year;
    }

    public String getP_zhenshu() {
        return p_zhenshu;
    }

    public String getP_zhuanyue() {
        return p_zhuanyue;
    }

    public String getPerson_id() {
        return person_id;
    }

    public int getShiming() {
        return shiming;
    }

    public String getTables_id() {
        return tables_id;
    }

    public String getTabtags() {
        return tabtags;
    }

    public String getToarea() {
        return toarea;
    }

    public String getTojob() {
        return tojob;
    }

    public String getTosalary() {
        return tosalary;
    }

    /**
     * Setters accept any value, including null or an empty string, and replace the previous value
     * without checks.
     */
    public void setP_address(String p_address) {
        this.p_address = p_address;
    }

    public void setP_day(String p_day) {
        this.p_day = p_day;
    }

    public void setP_drive(String p_drive) {
        this.p_drive = p_drive;
    }

    public void setP_jiguan(String p_jiguan) {
        this.p_jiguan = p_jiguan;
    }

    public void setP_leixin(String p_leixin) {
        this.p_leixin = p_leixin;
    }

    public void setP_marriage(String p_marriage) {
        this.p_marriage = p_marriage;
    }

    public void setP_mobile(String p_mobile) {
        this.p_mobile = p_mobile;
    }

    public void setP_name(String p_name) {
        this.p_name = p_name;
    }

    public void setP_photo(String p_photo) {
        this.p_photo = p_photo;
    }

    public void setP_pingjia(String p_pingjia) {
        this.p_pingjia = p_pingjia;
    }

    public void setP_qq(String p_qq) {
        this.p_qq = p_qq;
    }

    public void setP_school(String p_school) {
        this.p_school = p_school;
    }

    public void setP_sex(String p_sex) {
        this.p_sex = p_sex;
    }

    public void setP_stature(String p_stature) {
        this.p_stature = p_stature;
    }

    public void setP_xueli(String p_xueli) {
        this.p_xueli = p_xueli;
    }

    public void setP_year(String p_year) {
        this.p_year = p_year;
    }

    public void setP_zhenshu(String p_zhenshu) {
        this.p_zhenshu = p_zhenshu;
    }

    public void setP_zhuanyue(String p_zhuanyue) {
        this.p_zhuanyue = p_zhuanyue;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public void setShiming(int shiming) {
        this.shiming = shiming;
    }

    public void setTables_id(String tables_id) {
        this.tables_id = tables_id;
    }

    public void setTabtags(String tabtags) {
        this.tabtags = tabtags;
    }

    public void setToarea(String toarea) {
        this.toarea = toarea;
    }

    public void setTojob(String tojob) {
        this.tojob = tojob;
    }

    public void setTosalary(String tosalary) {
        this.tosalary = tosalary;
    }
}
