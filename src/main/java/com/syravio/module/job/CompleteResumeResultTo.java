/*
 * Serializable, Jackson-mapped holder for one int, edit_tab; unknown JSON keys are skipped and a
 * missing edit_tab leaves it at 0.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * @desc:  完善简历
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CompleteResumeResultTo implements Serializable {

    private int edit_tab;

    public int getEdit_tab() {
        return edit_tab;
    }

    public void setEdit_tab(int edit_tab) {
        this.edit_tab = edit_tab;
    }

}
