/*
 * Serializable record of five string fields, an id, addtime and three other id strings, with plain
 * accessors and no logic. Unknown JSON keys are skipped.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QueryBanItemTo implements Serializable {
    /**
     * Kept as raw text; nothing here parses or checks its format.
     */
    private String addtime;
    private String id;
    private String job7733_id;
    private String person_id;
    private String tables_id;

    public String getAddtime() {
        return addtime;
    }

    public String getId() {
        return id;
    }

    public String getJob7733_id() {
        return job7733_id;
    }

    public String getPerson_id() {
        return person_id;
    }

    public String getTables_id() {
        return tables_id;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJob7733_id(String job7733_id) {
        this.job7733_id = job7733_id;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public void setTables_id(String tables_id) {
        this.tables_id = tables_id;
    }
}
