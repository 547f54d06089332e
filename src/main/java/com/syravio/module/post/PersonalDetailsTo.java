/*
 * Binds one response that pairs an info object with a list of DynamicsTo entries, a ht_count and a
 * pages total. Every field is a plain Jackson-bound value with no logic of its own.
 */
package com.syravio.module.post;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonalDetailsTo implements Serializable {

    private InformationTo info;

    /**
     * Entries are bound as DynamicsTo. The list is null rather than empty when the data key is
     * missing, so check it before iterating.
     */
    private List<DynamicsTo> data;
    /**
     * Both counts read 0 when their key is absent.
     */
    private int ht_count;
    private int pages;

    public List<DynamicsTo> getData() {
        return data;
    }

    public int getHt_count() {
        return ht_count;
    }

    public InformationTo getInfo() {
        return info;
    }

    public int getPages() {
        return pages;
    }

    public void setData(List<DynamicsTo> data) {
        this.data = data;
    }

    public void setHt_count(int ht_count) {
        this.ht_count = ht_count;
    }

    public void setInfo(InformationTo info) {
        this.info = info;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
