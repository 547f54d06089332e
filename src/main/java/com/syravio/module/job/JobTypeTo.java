/*
 * Pairs the string fenlei with a list of strings bound from a JSON array; when the list key is
 * missing, list stays null rather than empty.
 */
package com.syravio.module.job;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class JobTypeTo implements Serializable {

    private String fenlei;
    private List<String> list;

    public String getFenlei() {
        return fenlei;
    }

    public List<String> getList() {
        return list;
    }

    public void setFenlei(String fenlei) {
        this.fenlei = fenlei;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
