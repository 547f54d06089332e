/*
 * Carries the data Jackson binds for a resume invite action. It holds the free-text beizhu and
 * send_date strings, lists of ResumeInviteDate and ResumeInviteJob entries, and lists of job
 * groups and work addresses. Those last two lists reuse PostJobGroupTo and PostJobAddressTo from
 * the job module. Each bean only stores and returns what it is given and does no validation,
 * copying or defaulting of the lists. Unknown JSON keys are ignored on all three classes, so extra
 * fields sent by the server do not break parsing.
 */
package com.syravio.module.search;

import com.syravio.module.job.PostJobAddressTo;
import com.syravio.module.job.PostJobGroupTo;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 简历相关
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResumeInviteOptTo implements Serializable {
    private String beizhu;
    /**
     * Each element carries its own checked value, so the selection state lives in the elements
     * rather than in this object.
     */
    private List<ResumeInviteDate> datelist;
    /**
     * Typed with the job module's PostJobGroupTo, so any change to that class changes how this
     * list binds.
     */
    private List<PostJobGroupTo> job_group;
    private List<ResumeInviteJob> joblist;
    private String send_date;
    private List<PostJobAddressTo> work_address;

    public String getBeizhu() {
        return beizhu;
    }

    public List<ResumeInviteDate> getDatelist() {
        return datelist;
    }

    public List<PostJobGroupTo> getJob_group() {
        return job_group;
    }

    public List<ResumeInviteJob> getJoblist() {
        return joblist;
    }

    public String getSend_date() {
        return send_date;
    }

    public List<PostJobAddressTo> getWork_address() {
        return work_address;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public void setDatelist(List<ResumeInviteDate> datelist) {
        this.datelist = datelist;
    }

    public void setJob_group(List<PostJobGroupTo> job_group) {
        this.job_group = job_group;
    }

    public void setJoblist(List<ResumeInviteJob> joblist) {
        this.joblist = joblist;
    }

    public void setSend_date(String send_date) {
        this.send_date = send_date;
    }

    public void setWork_address(List<PostJobAddressTo> work_address) {
        this.work_address = work_address;
    }

    /**
     * Element type of joblist; compared with ResumeHireJob it adds address_tel and txt and has no
     * job_enddate.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResumeInviteJob implements Serializable {
        private String address_tel;
        private String apply_post;
        private String job_group;
        private String job_groupname;
        private String job_salary;
        private String jobs_id;
        private String txt;

        public String getAddress_tel() {
            return address_tel;
        }

        public String getApply_post() {
            return apply_post;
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

        public String getTxt() {
            return txt;
        }

        public void setAddress_tel(String address_tel) {
            this.address_tel = address_tel;
        }

        public void setApply_post(String apply_post) {
            this.apply_post = apply_post;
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

        public void setTxt(String txt) {
            this.txt = txt;
        }

        /**
         * Returns txt rather than apply_post, so a job is rendered by its txt value, and the
         * result is null when txt is unset.
         */
        @Override
        public String toString() {
            return txt;
        }
    }

    /**
     * Element type of datelist; checked is a primitive int that stays 0 when its key is absent,
     * and txt and val are kept as strings.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResumeInviteDate implements Serializable {
        private int checked;
        private String txt;
        private String val;

        public int getChecked() {
            return checked;
        }

        public String getTxt() {
            return txt;
        }

        public String getVal() {
            return val;
        }

        public void setChecked(int checked) {
            this.checked = checked;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public void setVal(String val) {
            this.val = val;
        }

        /**
         * Returns only txt; val and checked are left out of the string form.
         */
        @Override
        public String toString() {
            return txt;
        }
    }
}
