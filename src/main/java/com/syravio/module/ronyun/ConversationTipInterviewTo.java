/*
 * Serializable Jackson model carrying ids, a str text, pname, mobile, an is_mianshi int and an
 * is_look string, with two @JsonIgnore checks. checkNull covers only pname, tables_id and
 * person_id, while checkTableId also rejects a tables_id of "0", so the two can disagree on that
 * value.
 */
package com.syravio.module.ronyun;

import android.text.TextUtils;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConversationTipInterviewTo implements Serializable {

    private String jobs_id;
    private String str;
    /**
     * Stays 0 when the key is missing.
     */
    private int is_mianshi;
    private String mobile;
    private String wantjob_id;
    private String tables_id;
    private String person_id;
    /**
     * Unlike is_mianshi this value is a String, so a numeric JSON value arrives as text.
     */
    private String is_look;
    private String pname;

    @JsonIgnore
    public boolean checkNull() {
        // True if any of pname, tables_id or person_id is null or empty; str, mobile, wantjob_id,
        // jobs_id, is_mianshi and is_look are not consulted.
        return TextUtils.isEmpty(pname) || TextUtils.isEmpty(tables_id) || TextUtils.isEmpty(person_id);
    }

    @JsonIgnore
    public boolean checkTableId() {
        // The same textual test as in the hire tip: null, "" or "0" fails, and "12" passes.
        return !TextUtils.isEmpty(tables_id) && !TextUtils.equals("0", tables_id);
    }

    public String getIs_look() {
        return is_look;
    }

    public int getIs_mianshi() {
        return is_mianshi;
    }

    public String getJobs_id() {
        return jobs_id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPerson_id() {
        return person_id;
    }

    public String getPname() {
        return pname;
    }

    public String getStr() {
        return str;
    }

    public String getTables_id() {
        return tables_id;
    }

    public String getWantjob_id() {
        return wantjob_id;
    }

    public void setIs_look(String is_look) {
        this.is_look = is_look;
    }

    public void setIs_mianshi(int is_mianshi) {
        this.is_mianshi = is_mianshi;
    }

    public void setJobs_id(String jobs_id) {
        this.jobs_id = jobs_id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public void setTables_id(String tables_id) {
        this.tables_id = tables_id;
    }

    public void setWantjob_id(String wantjob_id) {
        this.wantjob_id = wantjob_id;
    }
}
