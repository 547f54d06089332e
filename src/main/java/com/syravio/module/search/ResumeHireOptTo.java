/*
 * Holds the JSON payload that Jackson binds for a resume hire action: a list of ResumeHireJob
 * entries, the msg_url and send_date strings, and one nested ResumeHirePreview. Each of the three
 * types is a plain bean whose setters store the value and whose getters return it unchanged. All
 * three carry ignoreUnknown, so JSON keys that have no matching property are dropped instead of
 * failing deserialization. Field and accessor names match the JSON keys as written, so renaming
 * one changes which key it binds to.
 */
package com.syravio.module.search;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 简历相关
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResumeHireOptTo implements Serializable {
    /**
     * Null when the key is absent and possibly empty when present, so callers must handle both
     * cases; the setter keeps the list reference it is given.
     */
    private List<ResumeHireJob> joblist;
    private String msg_url;
    private String send_date;
    /**
     * Nested object bound from the yulan_info key; it stays null when the key is missing.
     */
    private ResumeHirePreview yulan_info;

    public List<ResumeHireJob> getJoblist() {
        return joblist;
    }

    public String getMsg_url() {
        return msg_url;
    }

    public String getSend_date() {
        return send_date;
    }

    public ResumeHirePreview getYulan_info() {
        return yulan_info;
    }

    public void setJoblist(List<ResumeHireJob> joblist) {
        this.joblist = joblist;
    }

    public void setMsg_url(String msg_url) {
        this.msg_url = msg_url;
    }

    public void setSend_date(String send_date) {
        this.send_date = send_date;
    }

    public void setYulan_info(ResumeHirePreview yulan_info) {
        this.yulan_info = yulan_info;
    }

    /**
     * Declared static so Jackson can create it without an enclosing instance; it is the element
     * type of joblist.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResumeHireJob implements Serializable {
        private String apply_post;
        private String job_enddate;
        private String job_group;
        private String job_groupname;
        private String job_salary;
        private String jobs_id;

        public String getApply_post() {
            return apply_post;
        }

        public String getJob_enddate() {
            return job_enddate;
        }

        public String getJob_group() {
            return job_group;
        }

        public String getJob_groupname() {
            return job_groupname;
        }

        public String getJob_salary() {
            return job_salary;
        }

        public String getJobs_id() {
            return jobs_id;
        }

        public void setApply_post(String apply_post) {
            this.apply_post = apply_post;
        }

        public void setJob_enddate(String job_enddate) {
            this.job_enddate = job_enddate;
        }

        public void setJob_group(String job_group) {
            this.job_group = job_group;
        }

        public void setJob_groupname(String job_groupname) {
            this.job_groupname = job_groupname;
        }

        public void setJob_salary(String job_salary) {
            this.job_salary = job_salary;
        }

        public void setJobs_id(String jobs_id) {
            this.jobs_id = jobs_id;
        }

        /**
         * Returns only apply_post, or null when that field is unset, so anything that prints a job
         * through toString shows that single field.
         */
        @Override
        public String toString() {
            return apply_post;
        }
    }

    /**
     * Bound from yulan_info; all three fields are strings, and each stays null when its key is
     * missing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResumeHirePreview implements Serializable {
        private String com_name;
        private String logo_url;
        private String title;

        public String getCom_name() {
            return com_name;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public String getTitle() {
            return title;
        }

        public void setCom_name(String com_name) {
            this.com_name = com_name;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
