/*
 * Binds five JSON fields: three untyped lists (add, job and jobchk) and two strings (addchk and
 * tjob); Jackson drops unknown keys when reading.
 */
package com.syravio.module.post;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClassificationTo implements Serializable {

    /**
     * Elements of the Object lists arrive as whatever Jackson builds from the raw JSON, such as
     * maps for objects, so callers must cast them.
     */
    private List<Object> add;
    private String addchk;
    private List<Object> job;
    /**
     * jobchk is typed as a list while its neighbour addchk is a string, so the two cannot be
     * swapped when mapping.
     */
    private List<Object> jobchk;
    private String tjob;

    public List<Object> getAdd() {
        return add;
    }

    public String getAddchk() {
        return addchk;
    }

    public List<Object> getJob() {
        return job;
    }

    public List<Object> getJobchk() {
        return jobchk;
    }

    public String getTjob() {
        return tjob;
    }

    public void setAdd(List<Object> add) {
        this.add = add;
    }

    public void setAddchk(String addchk) {
        this.addchk = addchk;
    }

    public void setJob(List<Object> job) {
        this.job = job;
    }

    public void setJobchk(List<Object> jobchk) {
        this.jobchk = jobchk;
    }

    public void setTjob(String tjob) {
        this.tjob = tjob;
    }
}
