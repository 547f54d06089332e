/*
 * Groups an int file_max, a list of ResumeAttachTo entries and one more ResumeAttachTo under
 * create, all parsed by Jackson from one response with unknown keys ignored.
 */
package com.syravio.module.user;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResumeAttachManagerTo implements Serializable {

    /**
     * file_max : 5
     * file_list : []
     * create : {}
     */
    private int file_max;
    /**
     * Stays null when file_list is absent, while an empty JSON array gives an empty list, so
     * callers must check both cases.
     */
    private List<ResumeAttachTo> file_list;
    private ResumeAttachTo create;

    public ResumeAttachTo getCreate() {
        return create;
    }

    public List<ResumeAttachTo> getFile_list() {
        return file_list;
    }

    public int getFile_max() {
        return file_max;
    }

    public void setCreate(ResumeAttachTo create) {
        this.create = create;
    }

    public void setFile_list(List<ResumeAttachTo> file_list) {
        this.file_list = file_list;
    }

    public void setFile_max(int file_max) {
        this.file_max = file_max;
    }
}
