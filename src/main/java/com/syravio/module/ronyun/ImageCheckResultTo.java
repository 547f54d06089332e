/*
 * Extends MessageTo with an untyped Object payload, adding is_txt and words as strings; Jackson
 * fills it and skips unknown keys, and it is also Serializable.
 */
package com.syravio.module.ronyun;

import com.syravio.module.common.MessageTo;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ImageCheckResultTo extends MessageTo<Object> implements Serializable {

    /**
     * Held as a String, so a numeric JSON value arrives in its text form.
     */
    private String is_txt;
    private String words;

    public String getIs_txt() {
        return is_txt;
    }

    public String getWords() {
        return words;
    }

    public void setIs_txt(String is_txt) {
        this.is_txt = is_txt;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
