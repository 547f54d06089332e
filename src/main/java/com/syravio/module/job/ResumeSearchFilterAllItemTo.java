/*
 * Describes one filter group: a title, an optional subTitle, a limit, the data in list, a result
 * and an expanded flag. The two- and three-argument forms that take no limit set it to 1, the
 * forms with a limit argument take it as given, and the no-arg constructor leaves it at 0. The
 * list and result fields are typed Object, so readers must know and cast to the runtime type
 * themselves. Jackson names the isExpand()/setExpand() pair as the property "expand".
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResumeSearchFilterAllItemTo implements Serializable {
    private String title;
    private String subTitle;
    private int limit;//要允许显示几个单位的数据
    /**
     * Untyped; whatever object the constructor or setList is given is stored as is.
     */
    private Object list;//具体的数据
    /**
     * No constructor sets this; it stays null until setResult is called.
     */
    private Object result;
    private boolean isExpand;//是否为展开这项，默认为false

    /**
     * Limit stays 0, isExpand false and every reference null.
     */
    public ResumeSearchFilterAllItemTo() {}

    public ResumeSearchFilterAllItemTo(String title, String subTitle, int limit, Object list) {
        this.title = title;
        this.subTitle = subTitle;
        this.limit = limit;
        this.list = list;
    }

    public ResumeSearchFilterAllItemTo(String title, int limit, Object list) {
        this.title = title;
        this.limit = limit;
        this.list = list;
    }

    /**
     * Limit defaults to 1 and isExpand to false.
     */
    public ResumeSearchFilterAllItemTo(String title, Object list) {
        this.title = title;
        this.list = list;
        this.limit = 1;
    }

    /**
     * Limit defaults to 1 as in the two-argument form, with the expanded state passed in.
     */
    public ResumeSearchFilterAllItemTo(String title, Object list, boolean isExpand) {
        this.title = title;
        this.list = list;
        this.limit = 1;
        this.isExpand = isExpand;
    }

    public int getLimit() {
        return limit;
    }

    public Object getList() {
        return list;
    }

    public Object getResult() {
        return result;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Sets the field that isExpand() reads.
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setList(Object list) {
        this.list = list;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
