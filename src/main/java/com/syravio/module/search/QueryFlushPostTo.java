/*
 * Carries three strings, tips, flushbase and flush, that Jackson binds from a JSON object while
 * skipping any other keys; a key that is absent leaves its field null.
 */
package com.syravio.module.search;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QueryFlushPostTo implements Serializable {

    private String tips;
    private String flushbase;
    private String flush;

    public String getFlush() {
        return flush;
    }

    public String getFlushbase() {
        return flushbase;
    }

    public String getTips() {
        return tips;
    }

    public void setFlush(String flush) {
        this.flush = flush;
    }

    public void setFlushbase(String flushbase) {
        this.flushbase = flushbase;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
