/*
 * Pair of person_id and tables_id strings with plain accessors and no logic. Unknown JSON keys are
 * skipped instead of failing the read.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResumeSwipeItemTo implements Serializable {

    private String person_id;
    private String tables_id;

    public String getPerson_id() {
        return person_id;
    }

    public String getTables_id() {
        return tables_id;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public void setTables_id(String tables_id) {
        this.tables_id = tables_id;
    }
}
