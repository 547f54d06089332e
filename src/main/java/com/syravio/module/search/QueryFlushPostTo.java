package com.syravio.module.search;

import java.io.Serializable;

import w2.p_2;

/**
 * Fields stay null until set. With no declared serialVersionUID, any field change breaks older
 * serialized forms.
 */
@p_2(ignoreUnknown = true)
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
