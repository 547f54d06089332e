/*
 * Pairs a text value with a boolean that starts false. Unlike its neighbours it is not
 * Serializable and has no JSON annotation.
 */
package com.syravio.module.user;

public class ComplainEntity {

    String content;
    /**
     * 是否点击
     */
    boolean ischeck;

    public String getContent() {
        return content;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
