/*
 * Pairs a text string with a number kept as a string, and is the element type of the list that
 * RecruitmentDataListTo parses.
 */
package com.syravio.module.user;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecruitmentDataItemTo implements Serializable {
    private String txt;
    private String num;

    /**
     * The empty constructor lets Jackson create an instance before calling the setters.
     */
    public RecruitmentDataItemTo() {

    }

    public RecruitmentDataItemTo(String txt, String num) {
        this.txt = txt;
        this.num = num;
    }

    public String getNum() {
        return num;
    }

    public String getTxt() {
        return txt;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
