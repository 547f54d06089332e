/*
 * Holds one search entry: a txt string paired with a list of SearchValKeyParamItemTo items.
 * Jackson leaves val null, not empty, when the property is missing, so readers must allow for
 * null.
 */
package com.syravio.module.common;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchValKeyItemTo implements Serializable {
    private String txt;
    private List<SearchValKeyParamItemTo> val;

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public List<SearchValKeyParamItemTo> getVal() {
        return val;
    }

    public void setVal(List<SearchValKeyParamItemTo> val) {
        this.val = val;
    }
}
