/*
 * Holds one education entry bound by Jackson. Setters store values raw, and the getters for the
 * five edu_ text fields return a trimmed copy, so serialized output carries the trimmed text.
 */
package com.syravio.module.search;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResumeEduItemTo implements Serializable {

    private String edu_course;
    private String edu_date;
    private String edu_fdate;
    private String edu_school;
    private String edu_xueli;
    private String education_id;
    private String tables_id;

    /**
     * Passes null through unchanged and otherwise strips characters up to U+0020 from both ends,
     * so " 2015 " becomes "2015" while a full-width space stays.
     */
    private String trimCompat(String value) {
        if (value == null) {
            return null;
        }
        return value.trim();
    }

    /**
     * The stored field keeps its padding; each call trims again.
     */
    public String getEdu_course() {
        return trimCompat(edu_course);
    }

    public void setEdu_course(String edu_course) {
        this.edu_course = edu_course;
    }

    public String getEdu_date() {
        return trimCompat(edu_date);
    }

    public void setEdu_date(String edu_date) {
        this.edu_date = edu_date;
    }

    public String getEdu_fdate() {
        return trimCompat(edu_fdate);
    }

    public void setEdu_fdate(String edu_fdate) {
        this.edu_fdate = edu_fdate;
    }

    public String getEdu_school() {
        return trimCompat(edu_school);
    }

    public void setEdu_school(String edu_school) {
        this.edu_school = edu_school;
    }

    public String getEdu_xueli() {
        return trimCompat(edu_xueli);
    }

    public void setEdu_xueli(String edu_xueli) {
        this.edu_xueli = edu_xueli;
    }

    /**
     * Unlike the edu_ getters, the id getters return the value untrimmed.
     */
    public String getEducation_id() {
        return education_id;
    }

    public void setEducation_id(String education_id) {
        this.education_id = education_id;
    }

    public String getTables_id() {
        return tables_id;
    }

    public void setTables_id(String tables_id) {
        this.tables_id = tables_id;
    }
}
