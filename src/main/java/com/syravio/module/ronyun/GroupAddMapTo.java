/*
 * Serializable Jackson model of a group's id, name, group_add text and the string pair
 * group_zbx/group_zby. isNullLatLng is marked @JsonIgnore so it is not emitted as a "nullLatLng"
 * property. It applies the same test as AddMapTo.isNull to the group fields.
 */
package com.syravio.module.ronyun;

import android.text.TextUtils;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GroupAddMapTo implements Serializable {

    private String group_name;
    private String group_zbx;
    private String group_zby;
    private String group_add;
    private String group_id;

    public String getGroup_add() {
        return group_add;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getGroup_zbx() {
        return group_zbx;
    }

    public String getGroup_zby() {
        return group_zby;
    }

    @JsonIgnore
    public boolean isNullLatLng() {
        // True if either value is null, empty or exactly "0"; the match is textual, so "0.0"
        // counts as set. Example: group_zbx "" and group_zby "7" give true, while "5" and "7" give
        // false.
        return TextUtils.isEmpty(group_zbx) || TextUtils.isEmpty(group_zby) || TextUtils.equals("0", group_zbx) || TextUtils.equals("0", group_zby);
    }

    public void setGroup_add(String group_add) {
        this.group_add = group_add;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setGroup_zbx(String group_zbx) {
        this.group_zbx = group_zbx;
    }

    public void setGroup_zby(String group_zby) {
        this.group_zby = group_zby;
    }
}
