/*
 * Holds a response whose MessageTo payload is a list of strings, plus one integer check_num;
 * Jackson skips JSON keys the class does not declare.
 */
package com.syravio.module.job;

import com.syravio.module.common.MessageTo;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResumeTagReadyMoreResultTo extends MessageTo<List<String>> implements Serializable {

    private int check_num;

    public int getCheck_num() {
        return check_num;
    }

    public void setCheck_num(int check_num) {
        this.check_num = check_num;
    }
}
