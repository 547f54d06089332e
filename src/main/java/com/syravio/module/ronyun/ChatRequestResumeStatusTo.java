/*
 * Serializable Jackson model of a look_tab count and two ids, built empty by Jackson or fully by
 * the three-argument constructor. canShowLook, kept out of JSON by @JsonIgnore, requires all three
 * values together.
 */
package com.syravio.module.ronyun;

import android.text.TextUtils;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChatRequestResumeStatusTo implements Serializable {

    private int look_tab;
    private String tables_id;
    private String person_id;

    public ChatRequestResumeStatusTo() {
    }

    public ChatRequestResumeStatusTo(int look_tab, String tables_id, String person_id) {
        this.look_tab = look_tab;
        this.tables_id = tables_id;
        this.person_id = person_id;
    }

    @JsonIgnore
    public boolean canShowLook() {
        // Needs look_tab above 0 and both ids non-empty: look_tab 1 with tables_id "5" and
        // person_id "" gives false, as does look_tab 0 with both ids set.
        return look_tab > 0 && !TextUtils.isEmpty(tables_id) && !TextUtils.isEmpty(person_id);
    }

    public int getLook_tab() {
        return look_tab;
    }

    public String getPerson_id() {
        return person_id;
    }

    public String getTables_id() {
        return tables_id;
    }

    public void setLook_tab(int look_tab) {
        this.look_tab = look_tab;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public void setTables_id(String tables_id) {
        this.tables_id = tables_id;
    }
}
