package com.syravio.module.ronyun;

import java.io.Serializable;

import annotation.IgnoreUnknown;

/**
 * Both fields are ints, so an unset field reads 0 and a missing value looks the same as a real 0.
 */
@IgnoreUnknown(ignoreUnknown = true)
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
