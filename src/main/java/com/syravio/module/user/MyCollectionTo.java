/*
 * Wraps one page of a JSON response: a page count and a list of CollectionTo items.
 */
package com.syravio.module.user;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyCollectionTo implements Serializable {


    /**
     * An absent pages key leaves 0, and an absent data key leaves the list null.
     */
    private int pages;
    private List<CollectionTo> data;


    public List<CollectionTo> getData() {
        return data;
    }

    public int getPages() {
        return pages;
    }

    public void setData(List<CollectionTo> data) {
        this.data = data;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
