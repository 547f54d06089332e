package com.syravio.module.ronyun;

import java.io.Serializable;

import annotation.IgnoreUnknown;

/**
 * id is a String, so compare it with equals. Both fields stay null until set.
 */
@IgnoreUnknown(ignoreUnknown = true)
public class QuickQuestionTo implements Serializable {

    private String id;
    private String wenti;

    public String getId() {
        return id;
    }

    public String getWenti() {
        return wenti;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setWenti(String wenti) {
        this.wenti = wenti;
    }
}
