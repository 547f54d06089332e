package com.syravio.module.ronyun;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NewJobMenuTo implements Serializable {

    private String name;
    private String val;
    private boolean url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public boolean getUrl() {
        return url;
    }

    public void setUrl(boolean url) {
        this.url = url;
    }
}
