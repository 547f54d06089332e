/*
 * Holds the data a resume-editing response carries: one nested record under the JSON key "list",
 * plus option lists and paired permission and tip strings for single fields. Jackson fills it
 * through the public setters, matching each JSON key to the snake_case property name, and skips
 * any key the class does not declare. Any list or string the payload omits stays null, so readers
 * must null-check before iterating.
 */
package com.syravio.module.job;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 简历编辑
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyResumeEditTo implements Serializable {
    /**
     * Despite its name this is a single nested object, not a collection.
     */
    private MyResumeEditBaseTo list;
    /**
     * p_address, p_jiguan and toarea share the PostJobAddressTo element type, so code that reads
     * one of these lists can read the others.
     */
    private List<PostJobAddressTo> p_address;//求职地点
    /**
     * p_day, p_stature and p_year hold bare integers with no paired label, unlike the PostJobKVTo
     * lists.
     */
    private List<Integer> p_day;//生日
    private List<PostJobKVTo> p_drive;//驾驶
    private List<PostJobAddressTo> p_jiguan;//籍贯
    private List<PostJobKVTo> p_leixin;//类型
    private List<PostJobKVTo> p_marriage;//婚姻
    /**
     * The *_act and *_tip strings come in pairs for name, sex and year; they are stored unparsed,
     * so any check on their content happens in the caller.
     */
    private String p_name_act;// 修改姓名权限
    private String p_name_tip;// 修改姓名提示
    private List<PostJobKVTo> p_sex;//性别
    private String p_sex_act;// 修改性别权限
    private String p_sex_tip;// 修改性别提示
    private List<Integer> p_stature;//身高
    private List<PostJobKVTo> p_xueli;//学历
    private List<Integer> p_year;//年
    private String p_year_act;// 修改年份权限
    private String p_year_tip;// 修改年份提示
    /**
     * The only list here whose elements are plain strings.
     */
    private List<String> pingjia;//我的评价的标题
    private List<PostJobAddressTo> toarea;//所在地区

    /**
     * Each getter returns the stored reference itself, so a caller that mutates a returned list
     * changes this object's state.
     */
    public MyResumeEditBaseTo getList() {
        return list;
    }

    public List<PostJobAddressTo> getP_address() {
        return p_address;
    }

    public List<Integer> getP_day() {
        return p_day;
    }

    public List<PostJobKVTo> getP_drive() {
        return p_drive;
    }

    public List<PostJobAddressTo> getP_jiguan() {
        return p_jiguan;
    }

    public List<PostJobKVTo> getP_leixin() {
        return p_leixin;
    }

    public List<PostJobKVTo> getP_marriage() {
        return p_marriage;
    }

    public String getP_name_act() {
        return p_name_act;
    }

    public String getP_name_tip() {
        return p_name_tip;
    }

    public List<PostJobKVTo> getP_sex() {
        return p_sex;
    }

    public String getP_sex_act() {
        return p_sex_act;
    }

    public String getP_sex_tip() {
        return p_sex_tip;
    }

    public List<Integer> getP_stature() {
        return p_stature;
    }

    public List<PostJobKVTo> getP_xueli() {
        return p_xueli;
    }

    public List<Integer> getP_year() {
        return p_year;
    }

    public String getP_year_act() {
        return p_year_act;
    }

    public String getP_year_tip() {
        return p_year_tip;
    }

    public List<String> getPingjia() {
        return pingjia;
    }

    public List<PostJobAddressTo> getToarea() {
        return toarea;
    }

    /**
     * Each setter stores the given reference without copying or null-checking; passing null clears
     * the field.
     */
    public void setList(MyResumeEditBaseTo list) {
        this.list = list;
    }

    public void setP_address(List<PostJobAddressTo> p_address) {
        this.p_address = p_address;
    }

    public void setP_day(List<Integer> p_day) {
        this.p_day = p_day;
    }

    public void setP_drive(List<PostJobKVTo> p_drive) {
        this.p_drive = p_drive;
    }

    public void setP_jiguan(List<PostJobAddressTo> p_jiguan) {
        this.p_jiguan = p_jiguan;
    }

    public void setP_leixin(List<PostJobKVTo> p_leixin) {
        this.p_leixin = p_leixin;
    }

    public void setP_marriage(List<PostJobKVTo> p_marriage) {
        this.p_marriage = p_marriage;
    }

    public void setP_name_act(String p_name_act) {
        this.p_name_act = p_name_act;
    }

    public void setP_name_tip(String p_name_tip) {
        this.p_name_tip = p_name_tip;
    }

    public void setP_sex(List<PostJobKVTo> p_sex) {
        this.p_sex = p_sex;
    }

    public void setP_sex_act(String p_sex_act) {
        this.p_sex_act = p_sex_act;
    }

    public void setP_sex_tip(String p_sex_tip) {
        this.p_sex_tip = p_sex_tip;
    }

    public void setP_stature(List<Integer> p_stature) {
        this.p_stature = p_stature;
    }

    public void setP_xueli(List<PostJobKVTo> p_xueli) {
        this.p_xueli = p_xueli;
    }

    public void setP_year(List<Integer> p_year) {
        this.p_year = p_year;
    }

    public void setP_year_act(String p_year_act) {
        this.p_year_act = p_year_act;
    }

    public void setP_year_tip(String p_year_tip) {
        this.p_year_tip = p_year_tip;
    }

    public void setPingjia(List<String> pingjia) {
        this.pingjia = pingjia;
    }

    public void setToarea(List<PostJobAddressTo> toarea) {
        this.toarea = toarea;
    }
}
