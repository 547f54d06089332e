/*
 * Holds a name string and an int that RecruitmentDataListTo carries next to its item list, parsed
 * by Jackson with unknown keys ignored.
 */
package com.syravio.module.user;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecruitmentDataInfoTo implements Serializable {
    private String comname;
    /**
     * Defaults to 0 when the key is absent.
     */
    private int reg_num;

    public String getComname() {
        return comname;
    }

    public int getReg_num() {
        return reg_num;
    }

    public void setComname(String comname) {
        this.comname = comname;
    }

    public void setReg_num(int reg_num) {
        this.reg_num = reg_num;
    }
}
