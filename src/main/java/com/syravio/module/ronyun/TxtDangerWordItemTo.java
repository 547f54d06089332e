package com.syravio.module.ronyun;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TxtDangerWordItemTo extends TxtDangerBaseItemTo implements Serializable {

    private List<String> txt;

    public List<String> getTxt() {
        return txt;
    }

    public void setTxt(List<String> txt) {
        this.txt = txt;
    }
}
