/*
 * Holds three strings, two ids and a name, behind plain accessors, mapped from JSON by Jackson
 * with unknown keys ignored. It shares these three key names with OutperTablesTo, so the same JSON
 * entry can be parsed into either class.
 */
package com.syravio.module.user;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RenZhengPerTo implements Serializable {

    private String tables_id;
    private String person_id;
    private String p_name;

    public String getP_name() {
        return p_name;
    }

    public String getPerson_id() {
        return person_id;
    }

    public String getTables_id() {
        return tables_id;
    }

    public void setP_name(String p_name) {
        this.p_name = p_name;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public void setTables_id(String tables_id) {
        this.tables_id = tables_id;
    }
}
