/*
 * Identifies one unblock request by a type code and two id strings. equals and hashCode use
 * exactly those three fields, so two models with equal fields collapse into one entry in a HashSet
 * or map key. getKey builds a flat string from the same fields and is excluded from JSON.
 */
package com.syravio.module.job;

import java.util.Objects;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * 取消屏蔽的url实体类
 */


public class NoSeeUrlModel {
    private int type;
    private String job7733_id;
    private String tables_id;

    public NoSeeUrlModel(int type, String job7733_id, String tables_id) {
        this.type = type;
        this.job7733_id = job7733_id;
        this.tables_id = tables_id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // base instance.
        if (o == null || getClass() != o.getClass())
            return false;
        NoSeeUrlModel that = (NoSeeUrlModel) o;
        // Objects.equals makes two null ids compare equal.
        return type == that.type && Objects.equals(job7733_id, that.job7733_id) && Objects.equals(tables_id,
                                                                                                  that.tables_id);
    }

    public String getJob7733_id() {
        return job7733_id;
    }

    @JsonIgnore
    public String getKey() {
        // Example: type 2 with ids "a" and "b" gives "2_a_b"; a null id appears as the text
        // "null".
        return type + "_" + job7733_id + "_" + tables_id;
    }

    public String getTables_id() {
        return tables_id;
    }

    public int getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // This must stay in step with equals; because the setters change these fields, mutating a
        // model already stored in a hash-based collection leaves it in the wrong bucket.
        return Objects.hash(type, job7733_id, tables_id);
    }

    public void setJob7733_id(String job7733_id) {
        this.job7733_id = job7733_id;
    }

    public void setTables_id(String tables_id) {
        this.tables_id = tables_id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
