/*
 * Represents one resume row in a search result list and can turn itself into the shared PostTo
 * type. Jackson fills each field from the JSON key of the same name. convert() then creates a new
 * PostTo, copies most fields across (several under different names), and builds job_url from
 * person_id and tables_id through SessionHelper. convert() only reads this object's fields, so it
 * can be called repeatedly, and each call returns a fresh PostTo.
 */
package com.syravio.module.search;

import com.syravio.module.post.PostTo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.common.SessionHelper;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResumeSearchItemTo implements Serializable {
    /**
     * Copied by convert() into PostTo's lastdate, not into a field named cc.
     */
    private String cc;
    private String is_unlock;
    private String islook;
    /**
     * leixin is an int while p_leixin is a string; convert() copies each of them to PostTo under
     * its own name.
     */
    private int leixin;
    private String p_drive;
    private String p_leixin;
    private String p_marriage;
    private String p_name;
    private String p_photo;
    private String p_qq;
    private String p_sex;
    private String p_stature;
    private String p_udate;
    /**
     * convert() does not carry this field over, so it is reachable only through its getter.
     */
    private String p_udate_last;
    private String p_udate_time;
    private String p_xueli;
    private String p_year;
    private String p_zhenshu;
    private String p_zhuanyue;
    private String person_id;
    private int shiming;
    private String tables_id;
    private String tabtags;
    private String tag;
    /**
     * tgid and shiming are primitive ints, so they read as 0 when their keys are absent, and that
     * 0 is what convert() passes on.
     */
    private int tgid;
    private String toarea;
    private String tojob;
    private String tosalary;

    public String getCc() {
        return cc;
    }

    public String getIs_unlock() {
        return is_unlock;
    }

    public String getIslook() {
        return islook;
    }

    public int getLeixin() {
        return leixin;
    }

    public String getP_drive() {
        return p_drive;
    }

    public String getP_leixin() {
        return p_leixin;
    }

    public String getP_marriage() {
        return p_marriage;
    }

    public String getP_name() {
        return p_name;
    }

    public String getP_photo() {
        return p_photo;
    }

    public String getP_qq() {
        return p_qq;
    }

    public String getP_sex() {
        return p_sex;
    }

    public String getP_stature() {
        return p_stature;
    }

    public String getP_udate() {
        return p_udate;
    }

    public String getP_udate_last() {
        return p_udate_last;
    }

    public String getP_udate_time() {
        return p_udate_time;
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

    public String getTag() {
        return tag;
    }

    public int getTgid() {
        return tgid;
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

    public void setCc(String cc) {
        this.cc = cc;
    }

    public void setIs_unlock(String is_unlock) {
        this.is_unlock = is_unlock;
    }

    public void setIslook(String islook) {
        this.islook = islook;
    }

    public void setLeixin(int leixin) {
        this.leixin = leixin;
    }

    public void setP_drive(String p_drive) {
        this.p_drive = p_drive;
    }

    public void setP_leixin(String p_leixin) {
        this.p_leixin = p_leixin;
    }

    public void setP_marriage(String p_marriage) {
        this.p_marriage = p_marriage;
    }

    public void setP_name(String p_name) {
        this.p_name = p_name;
    }

    public void setP_photo(String p_photo) {
        this.p_photo = p_photo;
    }

    public void setP_qq(String p_qq) {
        this.p_qq = p_qq;
    }

    public void setP_sex(String p_sex) {
        this.p_sex = p_sex;
    }

    public void setP_stature(String p_stature) {
        this.p_stature = p_stature;
    }

    public void setP_udate(String p_udate) {
        this.p_udate = p_udate;
    }

    public void setP_udate_last(String p_udate_last) {
        this.p_udate_last = p_udate_last;
    }

    public void setP_udate_time(String p_udate_time) {
        this.p_udate_time = p_udate_time;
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

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTgid(int tgid) {
        this.tgid = tgid;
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

    @JsonIgnore
    public PostTo convert() {
        PostTo post = new PostTo();
        post.setLeixin(leixin);
        // Only two entries go in. HashMap accepts null values, so a row missing either id still
        // reaches the helper, with a null entry for that id.
        Map<String, String> params = new HashMap<>(16);
        params.put("person_id", person_id);
        params.put("tables_id", tables_id);
        // The helper receives a new HashMap copied from params, so any change it makes to its map
        // does not touch the local one.
        String url = SessionHelper.buildSignedPathUrl("https://app.recruit.example/index/", new HashMap<>(params));
        // The fixed path suffix is appended after the helper returns, so it is not part of what
        // the helper builds from params.
        url += "/tourl/ckjl/apptitle/查看简历";
        post.setJob_url(url);
        post.setTables_id(tables_id);
        post.setPerson_id(person_id);
        post.setTag(tag);
        post.setTab_face_url(p_photo);
        // Names change here: p_name goes to apply_post, tojob to txtmem_name, toarea to job_area
        // and tosalary to money.
        post.setApply_post(p_name);
        post.setTxtmem_name(tojob);
        post.setJob_area(toarea);
        post.setMoney(tosalary);
        // p_sex and p_year are passed as the same strings into sex and age, with no parsing along
        // the way.
        post.setSex(p_sex);
        post.setAge(p_year);
        post.setP_qq(p_qq);
        post.setTgid(tgid);
        post.setIslook(islook);
        post.setP_drive(p_drive);
        post.setP_marriage(p_marriage);
        post.setP_udate(p_udate);
        post.setP_stature(p_stature);
        post.setP_xueli(p_xueli);
        post.setP_zhuanyue(p_zhuanyue);
        post.setP_zhenshu(p_zhenshu);
        post.setP_leixin(p_leixin);
        // cc is stored as lastdate in the PostTo.
        post.setLastdate(cc);
        post.setIs_unlock(is_unlock);
        post.setP_udate_time(p_udate_time);
        post.setTabtags(tabtags);
        post.setShiming(shiming);
        return post;
    }
}
