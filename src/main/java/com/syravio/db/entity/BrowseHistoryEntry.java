package com.syravio.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 职位浏览记录，表 JobBrowseHistory；同一 jobs_id 再次浏览时整行替换。
 */
@Entity(tableName = "JobBrowseHistory")
public class BrowseHistoryEntry {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "jobs_id")
    public String jobsId;

    @ColumnInfo(name = "job7733_id")
    public String job7733Id;

    @ColumnInfo(name = "job_name")
    public String jobName;

    @ColumnInfo(name = "job_company")
    public String jobCompany;

    /**
     * 浏览时间（毫秒），保存时由 BrowseHistoryStore 写入。
     */
    @ColumnInfo(name = "look_time")
    public Long lookTime;

    public BrowseHistoryEntry(@NonNull String jobsId, String job7733Id, String jobName, String jobCompany) {
        this.jobsId = jobsId;
        this.job7733Id = job7733Id;
        this.jobName = jobName;
        this.jobCompany = jobCompany;
    }

    public String getJobsId() {
        return jobsId;
    }

    public String getJob7733Id() {
        return job7733Id;
    }

    public String getTitle() {
        return jobName;
    }

    public String getJobCompany() {
        return jobCompany;
    }

    public String getCompanyName() {
        return jobCompany;
    }

    public Long getBrowseTime() {
        return lookTime;
    }
}
