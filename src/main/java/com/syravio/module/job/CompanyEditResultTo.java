/*
 * Holds the two ids returned after a company edit. Jackson builds it through the no-argument
 * constructor and the setters, and code can also build it directly with the two-argument
 * constructor.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CompanyEditResultTo implements Serializable {
    private String job7733_id;
    private String user_id;

    public CompanyEditResultTo() {
    }

    /**
     * The argument order is job7733_id, then user_id. Both are Strings, so swapping them still
     * compiles.
     */
    public CompanyEditResultTo(String job7733_id, String user_id) {
        this.job7733_id = job7733_id;
        this.user_id = user_id;
    }

    public String getJob7733_id() {
        return job7733_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setJob7733_id(String job7733_id) {
        this.job7733_id = job7733_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
