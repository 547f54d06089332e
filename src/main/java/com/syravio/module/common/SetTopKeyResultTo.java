/*
 * Response object adding an int rs and a list of strings, top_list, to MessageTo. An absent rs
 * stays 0 and an absent top_list stays null.
 */
package com.syravio.module.common;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SetTopKeyResultTo<T> extends MessageTo<T> implements Serializable {
    private int rs;
    private List<String> top_list;

    public int getRs() {
        return rs;
    }

    public void setRs(int rs) {
        this.rs = rs;
    }

    public List<String> getTop_list() {
        return top_list;
    }

    public void setTop_list(List<String> top_list) {
        this.top_list = top_list;
    }
}
