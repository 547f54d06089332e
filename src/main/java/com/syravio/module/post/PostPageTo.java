/*
 * Binds one page of post search results as plain Jackson fields with no logic. It holds the PostTo
 * list, a pages total, the wd, replace_keyword and act_keyword strings, and a zby/zbx coordinate
 * pair.
 */
package com.syravio.module.post;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PostPageTo implements Serializable {

    /**
     * Reads 0 when the key is absent.
     */
    private int pages;
    private String wd;
    private String replace_keyword;
    private String act_keyword;
    private String zby;

    private String zbx;

    /**
     * Null rather than empty when the data key is missing, so callers must check it before
     * iterating.
     */
    private List<PostTo> data;

    public int getPages() {
        return pages;
    }

    public String getAct_keyword() {
        return act_keyword;
    }

    public List<PostTo> getData() {
        return data;
    }

    public String getReplace_keyword() {
        return replace_keyword;
    }

    public String getWd() {
        return wd;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setAct_keyword(String act_keyword) {
        this.act_keyword = act_keyword;
    }

    public void setData(List<PostTo> data) {
        this.data = data;
    }

    public void setReplace_keyword(String replace_keyword) {
        this.replace_keyword = replace_keyword;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }

    public String getZbx() {
        return zbx;
    }

    public String getZby() {
        return zby;
    }

    public void setZbx(String zbx) {
        this.zbx = zbx;
    }

    public void setZby(String zby) {
        this.zby = zby;
    }
}
