/*
 * Holds a tiele and content pair read by Jackson, which skips unknown keys.
 */
package com.syravio.module.search;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PostDetailLookTo implements Serializable {

    /**
     * The JSON key is tiele exactly as spelled, mapped through getTiele and setTiele, so renaming
     * these breaks the mapping.
     */
    private String tiele;
    private String content;

    public String getContent() {
        return content;
    }

    public String getTiele() {
        return tiele;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTiele(String tiele) {
        this.tiele = tiele;
    }
}
