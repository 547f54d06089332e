/*
 * Describes one contact group for job posts and implements IPickerViewData, so a picker shows each
 * group by group_name. Jackson fills its eight string fields and the is_main int through the
 * setters, ignoring unknown keys.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.contrarywind.interfaces.IPickerViewData;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 发布职位联系信息model
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class PostJobGroupTo implements Serializable, IPickerViewData {

    private String group_add;
    private String group_id;
    private String group_linkman;
    private String group_mapid;
    private String group_name;
    private String group_tel;
    /**
     * group_zbx and group_zby are kept as strings, so a caller that needs numbers must parse them
     * and handle null or malformed text.
     */
    private String group_zbx;
    private String group_zby;
    /**
     * is_main is an int that reads as 0 when the key is absent.
     */
    private int is_main;

    public String getGroup_add() {
        return group_add;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_linkman() {
        return group_linkman;
    }

    public String getGroup_mapid() {
        return group_mapid;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getGroup_tel() {
        return group_tel;
    }

    public String getGroup_zbx() {
        return group_zbx;
    }

    public String getGroup_zby() {
        return group_zby;
    }

    public int getIs_main() {
        return is_main;
    }

    /**
     * JsonIgnore keeps the picker text out of serialized JSON; it returns group_name directly, so
     * a null name gives null picker text.
     */
    @Override
    @JsonIgnore
    public String getPickerViewText() {
        return group_name;
    }

    public void setGroup_add(String group_add) {
        this.group_add = group_add;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setGroup_linkman(String group_linkman) {
        this.group_linkman = group_linkman;
    }

    public void setGroup_mapid(String group_mapid) {
        this.group_mapid = group_mapid;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setGroup_tel(String group_tel) {
        this.group_tel = group_tel;
    }

    public void setGroup_zbx(String group_zbx) {
        this.group_zbx = group_zbx;
    }

    public void setGroup_zby(String group_zby) {
        this.group_zby = group_zby;
    }

    public void setIs_main(int is_main) {
        this.is_main = is_main;
    }
}
