/*
 * Paged drift-bottle history response: MessageTo is parameterized with a list of
 * DriftBottleHistoryItemTo, and this class adds lastdate and psize alongside that payload.
 */
package com.syravio.module.job;

import com.syravio.module.common.MessageTo;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * @desc: 丢出去 历史漂流
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DriftBottleHistoryMessageTo extends MessageTo<List<DriftBottleHistoryItemTo>> implements Serializable {

    /**
     * data属性 为 list
     */
    private String lastdate;
    /**
     * psize is a primitive, so a response without it yields 0, while lastdate stays null instead.
     */
    private int psize;

    public String getLastdate() {
        return lastdate;
    }

    public int getPsize() {
        return psize;
    }

    public void setLastdate(String lastdate) {
        this.lastdate = lastdate;
    }

    public void setPsize(int psize) {
        this.psize = psize;
    }
}
