/*
 * Serializable Jackson model with jobs_id, str_luyong, tables_id and person_id, plus two
 * @JsonIgnore checks. The checks test tables_id differently, so a value of "0" passes checkNull
 * yet fails checkTableId.
 */
package com.syravio.module.ronyun;

import android.text.TextUtils;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConversationTipHireTo implements Serializable {

    private String jobs_id;
    private String str_luyong;
    private String tables_id;
    private String person_id;

    @JsonIgnore
    public boolean checkNull(){
        // True when any of str_luyong, tables_id or person_id is null or empty; jobs_id is not
        // consulted.
        return TextUtils.isEmpty(str_luyong) || TextUtils.isEmpty(tables_id) || TextUtils.isEmpty(person_id);
    }

    @JsonIgnore
    public boolean checkTableId(){
        // Compares text, so "0" fails while "00" passes; tables_id "12" returns true.
        return !TextUtils.isEmpty(tables_id) && !TextUtils.equals("0", tables_id);
    }


    public String getJobs_id() {
        return jobs_id;
    }

    public String getPerson_id() {
        return person_id;
    }

    public String getStr_luyong() {
        return str_luyong;
    }

    public String getTables_id() {
        return tables_id;
    }

    public void setJobs_id(String jobs_id) {
        this.jobs_id = jobs_id;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public void setStr_luyong(String str_luyong) {
        this.str_luyong = str_luyong;
    }

    public void setTables_id(String tables_id) {
        this.tables_id = tables_id;
    }
}
