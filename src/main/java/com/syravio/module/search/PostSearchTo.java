/*
 * Wraps a page of post search results: joblist binds a JSON array into PostSearchItemTo entries
 * and xg_arr a list of strings, next to one string and four int fields, all read and written by
 * Jackson through the accessor pairs.
 */
package com.syravio.module.search;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Extra keys in the response are ignored here too, so the wrapper tolerates fields it does not
 * declare.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PostSearchTo implements Serializable {


    /**
     * Each element is bound with the rules of PostSearchItemTo, and getter and setter share this
     * one list reference.
     */
    private List<PostSearchItemTo> joblist;

    private List<String> xg_arr;
    private String f;
    /**
     * These ints default to 0 when their keys are absent, so 0 also stands for a missing value.
     */
    private int iscom;
    private int psize;
    private int is_res;
    private int issearch;

    public String getF() {
        return f;
    }

    public int getIs_res() {
        return is_res;
    }

    public int getIscom() {
        return iscom;
    }

    public int getIssearch() {
        return issearch;
    }

    public List<PostSearchItemTo> getJoblist() {
        return joblist;
    }

    public int getPsize() {
        return psize;
    }

    public List<String> getXg_arr() {
        return xg_arr;
    }

    public void setF(String f) {
        this.f = f;
    }

    public void setIs_res(int is_res) {
        this.is_res = is_res;
    }

    public void setIscom(int iscom) {
        this.iscom = iscom;
    }

    public void setIssearch(int issearch) {
        this.issearch = issearch;
    }

    public void setJoblist(List<PostSearchItemTo> joblist) {
        this.joblist = joblist;
    }

    public void setPsize(int psize) {
        this.psize = psize;
    }

    public void setXg_arr(List<String> xg_arr) {
        this.xg_arr = xg_arr;
    }
}
