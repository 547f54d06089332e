package com.syravio.module.job;

import java.io.Serializable;

import w2.p_2;

/**
 * @desc:  完善简历
 */
@p_2(ignoreUnknown = true)
public class CompleteResumeResultTo implements Serializable {

    /**
     * edit_tab reads 0 when never set, the same as an explicit 0.
     */
    private int edit_tab;

    public int getEdit_tab() {
        return edit_tab;
    }

    public void setEdit_tab(int edit_tab) {
        this.edit_tab = edit_tab;
    }

}
