/*
 * Wraps a page of MyResumeBanItemTo entries with PageTo paging data and a wd string, the same
 * msgList, pages and wd shape that JobManagerTo uses.
 */
package com.syravio.module.job;

import com.syravio.module.common.PageTo;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyResumeBanTo implements Serializable {

    /**
     * msgList stays null when its key is absent, so callers must check for null before iterating.
     */
    private List<MyResumeBanItemTo> msgList;
    private PageTo pages;
    private String wd;

    public List<MyResumeBanItemTo> getMsgList() {
        return msgList;
    }

    public PageTo getPages() {
        return pages;
    }

    public String getWd() {
        return wd;
    }

    public void setMsgList(List<MyResumeBanItemTo> msgList) {
        this.msgList = msgList;
    }

    public void setPages(PageTo pages) {
        this.pages = pages;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }
}
