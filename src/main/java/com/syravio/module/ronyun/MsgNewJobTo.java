/*
 * Holds one new-job message entry: title, img, content, time, list_title and three id strings.
 * isNull lets a caller detect an entry that has neither a title nor content.
 */
package com.syravio.module.ronyun;

import android.text.TextUtils;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MsgNewJobTo implements Serializable {

    private String title;
    private String img;
    private String content;
    private String time;
    private String list_title;
    private String first_id;
    private String job7733_id;
    private String tables_id;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getFirst_id() {
        return first_id;
    }

    public String getImg() {
        return img;
    }

    public String getJob7733_id() {
        return job7733_id;
    }

    public String getList_title() {
        return list_title;
    }

    public String getTables_id() {
        return tables_id;
    }

    public String getTime() {
        return time;
    }

    @JsonIgnore
    public boolean isNull(){
        // TextUtils.isEmpty treats null and "" alike, so a null title with "" content gives true.
        // A single space in either field gives false.
        return TextUtils.isEmpty(title)&&TextUtils.isEmpty(content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFirst_id(String first_id) {
        this.first_id = first_id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setJob7733_id(String job7733_id) {
        this.job7733_id = job7733_id;
    }

    public void setList_title(String list_title) {
        this.list_title = list_title;
    }

    public void setTables_id(String tables_id) {
        this.tables_id = tables_id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
