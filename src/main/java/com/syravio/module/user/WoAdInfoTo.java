package com.syravio.module.user;

import android.text.TextUtils;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WoAdInfoTo implements Serializable{

    private String title;
    private String content;
    private String buttom_txt;
    private String txt;
    private String tojob;
    private String topages;
    private String tourl;
    private String jobs_id;
    private String job7733_id;
    private String bg_img;
    private String title_color;
    private String title_color_dark;
    private String content_color;
    private String content_color_dark;
    private String btntxt_color;
    private String btntxt_color_dark;
    private String btnbg_color;
    private String btnbg_color_dark;
    private String kefu_user_id;
    private String kefu_user_name;

    @JsonIgnore
    public boolean isNull() {
        return TextUtils.isEmpty(title)&&TextUtils.isEmpty(content);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getButtom_txt() {
        return buttom_txt;
    }

    public void setButtom_txt(String buttom_txt) {
        this.buttom_txt = buttom_txt;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getTojob() {
        return tojob;
    }

    public void setTojob(String tojob) {
        this.tojob = tojob;
    }

    public String getTopages() {
        return topages;
    }

    public void setTopages(String topages) {
        this.topages = topages;
    }

    public String getTourl() {
        return tourl;
    }

    public void setTourl(String tourl) {
        this.tourl = tourl;
    }

    public String getJobs_id() {
        return jobs_id;
    }

    public void setJobs_id(String jobs_id) {
        this.jobs_id = jobs_id;
    }

    public String getJob7733_id() {
        return job7733_id;
    }

    public void setJob7733_id(String job7733_id) {
        this.job7733_id = job7733_id;
    }

    public String getBg_img() {
        return bg_img;
    }

    public void setBg_img(String bg_img) {
        this.bg_img = bg_img;
    }

    public String getTitle_color() {
        return title_color;
    }

    public void setTitle_color(String title_color) {
        this.title_color = title_color;
    }

    public String getTitle_color_dark() {
        return title_color_dark;
    }

    public void setTitle_color_dark(String title_color_dark) {
        this.title_color_dark = title_color_dark;
    }

    public String getContent_color() {
        return content_color;
    }

    public void setContent_color(String content_color) {
        this.content_color = content_color;
    }

    public String getContent_color_dark() {
        return content_color_dark;
    }

    public void setContent_color_dark(String content_color_dark) {
        this.content_color_dark = content_color_dark;
    }

    public String getBtntxt_color() {
        return btntxt_color;
    }

    public void setBtntxt_color(String btntxt_color) {
        this.btntxt_color = btntxt_color;
    }

    public String getBtntxt_color_dark() {
        return btntxt_color_dark;
    }

    public void setBtntxt_color_dark(String btntxt_color_dark) {
        this.btntxt_color_dark = btntxt_color_dark;
    }

    public String getBtnbg_color() {
        return btnbg_color;
    }

    public void setBtnbg_color(String btnbg_color) {
        this.btnbg_color = btnbg_color;
    }

    public String getBtnbg_color_dark() {
        return btnbg_color_dark;
    }

    public void setBtnbg_color_dark(String btnbg_color_dark) {
        this.btnbg_color_dark = btnbg_color_dark;
    }

    public String getKefu_user_id() {
        return kefu_user_id;
    }

    public void setKefu_user_id(String kefu_user_id) {
        this.kefu_user_id = kefu_user_id;
    }

    public String getKefu_user_name() {
        return kefu_user_name;
    }

    public void setKefu_user_name(String kefu_user_name) {
        this.kefu_user_name = kefu_user_name;
    }
}
