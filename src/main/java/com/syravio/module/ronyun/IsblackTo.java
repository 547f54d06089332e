/*
 * Holds a code int and an isblack int read from JSON. Jackson sets them by name, skips any unknown
 * fields, and leaves a missing field at 0.
 */
package com.syravio.module.ronyun;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IsblackTo implements Serializable {
    private int code;
    private int isblack;

    public int getCode() {
        return code;
    }

    public int getIsblack() {
        return isblack;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setIsblack(int isblack) {
        this.isblack = isblack;
    }
}
