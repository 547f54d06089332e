/*
 * Wraps one page of resume search results: psize, an int that is 0 when missing, and tablist, the
 * ResumeSearchItemTo rows, each of which its own convert() can turn into a PostTo.
 */
package com.syravio.module.search;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResumeSearchTo implements Serializable {
    private int psize;
    private List<ResumeSearchItemTo> tablist;

    public int getPsize() {
        return psize;
    }

    public List<ResumeSearchItemTo> getTablist() {
        return tablist;
    }

    public void setPsize(int psize) {
        this.psize = psize;
    }

    public void setTablist(List<ResumeSearchItemTo> tablist) {
        this.tablist = tablist;
    }
}
