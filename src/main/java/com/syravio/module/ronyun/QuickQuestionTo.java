/*
 * Holds one quick question as an id and a wenti string. Both are mapped by name from JSON, and any
 * unknown fields are skipped.
 */
package com.syravio.module.ronyun;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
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
