/*
 * Serializable bean of fourteen string fields with only a no-arg constructor, getters and setters,
 * and no logic or validation. Ages, counts and salary are all kept as strings, so any numeric
 * parsing or range check is left to the caller. Jackson derives property names from the accessors,
 * so getJob_salary and setJob_salary map to the key job_salary. Unknown JSON keys are skipped
 * instead of failing the read.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PostJobLastTo implements Serializable {
    private String job_salary;
    private String requirement;
    private String job_sex;
    /**
     * The code does not compare age_start with age_end or require either to be set.
     */
    private String age_end;
    private String age_start;
    private String work_address;
    private String work_age;
    /**
     * Kept as text; nothing here checks that it is a number.
     */
    private String job_num;
    private String education;
    private String job_group;
    private String job_object;
    private String drive_level;
    private String zhengshu;
    private String table_filter;

    /**
     * Every field starts null; a reflective reader such as Jackson creates the object here, then
     * fills fields through the setters.
     */
    public PostJobLastTo() {
    }

    public String getAge_end() {
        return age_end;
    }

    public String getAge_start() {
        return age_start;
    }

    public String getDrive_level() {
        return drive_level;
    }

    public String getEducation() {
        return education;
    }

    public String getJob_group() {
        return job_group;
    }

    public String getJob_num() {
        return job_num;
    }

    public String getJob_object() {
        return job_object;
    }

    public String getJob_salary() {
        return job_salary;
    }

    public String getJob_sex() {
        return job_sex;
    }

    public String getRequirement() {
        return requirement;
    }

    public String getTable_filter() {
        return table_filter;
    }

    public String getWork_address() {
        return work_address;
    }

    public String getWork_age() {
        return work_age;
    }

    public String getZhengshu() {
        return zhengshu;
    }

    public void setAge_end(String age_end) {
        this.age_end = age_end;
    }

    public void setAge_start(String age_start) {
        this.age_start = age_start;
    }

    public void setDrive_level(String drive_level) {
        this.drive_level = drive_level;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setJob_group(String job_group) {
        this.job_group = job_group;
    }

    public void setJob_num(String job_num) {
        this.job_num = job_num;
    }

    public void setJob_object(String job_object) {
        this.job_object = job_object;
    }

    public void setJob_salary(String job_salary) {
        this.job_salary = job_salary;
    }

    public void setJob_sex(String job_sex) {
        this.job_sex = job_sex;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public void setTable_filter(String table_filter) {
        this.table_filter = table_filter;
    }

    public void setWork_address(String work_address) {
        this.work_address = work_address;
    }

    public void setWork_age(String work_age) {
        this.work_age = work_age;
    }

    public void setZhengshu(String zhengshu) {
        this.zhengshu = zhengshu;
    }
}
