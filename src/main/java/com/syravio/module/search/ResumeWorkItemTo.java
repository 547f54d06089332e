/*
 * Holds one work history entry for a resume and trims surrounding whitespace from six of its
 * string fields when they are read. Setters store the raw value. The getters for word_date,
 * work_company, work_fdate, work_post, work_reason and work_salary pass that value through
 * trimCompat, while tables_id and work_id come back untouched.
 */
package com.syravio.module.search;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResumeWorkItemTo implements Serializable {
    private String tables_id;
    private String word_date;
    private String work_company;
    private String work_fdate;
    private String work_id;
    private String work_post;
    private String work_reason;
    private String work_salary;

    /**
     * A null value passes through as null instead of throwing. Otherwise String.trim strips
     * leading and trailing characters up to U+0020, so "  Sales " becomes "Sales", but a
     * full-width space is kept.
     */
    private String trimCompat(String value) {
        if (value == null) {
            return null;
        }
        return value.trim();
    }

    public String getTables_id() {
        return tables_id;
    }

    public String getWord_date() {
        // The field keeps the untrimmed value, so every call trims again, and Jackson
        // serialization, which reads through getters, emits the trimmed form.
        return trimCompat(word_date);
    }

    public String getWork_company() {
        return trimCompat(work_company);
    }

    public String getWork_fdate() {
        return trimCompat(work_fdate);
    }

    public String getWork_id() {
        return work_id;
    }

    public String getWork_post() {
        return trimCompat(work_post);
    }

    public String getWork_reason() {
        return trimCompat(work_reason);
    }

    public String getWork_salary() {
        return trimCompat(work_salary);
    }

    public void setTables_id(String tables_id) {
        this.tables_id = tables_id;
    }

    public void setWord_date(String word_date) {
        this.word_date = word_date;
    }

    public void setWork_company(String work_company) {
        this.work_company = work_company;
    }

    public void setWork_fdate(String work_fdate) {
        this.work_fdate = work_fdate;
    }

    public void setWork_id(String work_id) {
        this.work_id = work_id;
    }

    public void setWork_post(String work_post) {
        this.work_post = work_post;
    }

    public void setWork_reason(String work_reason) {
        this.work_reason = work_reason;
    }

    public void setWork_salary(String work_salary) {
        this.work_salary = work_salary;
    }
}
