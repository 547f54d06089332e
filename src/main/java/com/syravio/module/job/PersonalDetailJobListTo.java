/*
 * Holds one page of a company's posted jobs plus the paging counters, filled by Jackson with
 * unknown keys ignored.
 */
package com.syravio.module.job;

import com.syravio.module.search.PostSearchItemTo;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 企业id获取企业发布的职位列表model
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonalDetailJobListTo implements Serializable {
    /**
     * Every counter is an int that reads as 0 when absent; for example, current_page 2 with
     * last_page 5 means more pages follow, while an empty payload gives 0 and 0, so a check of
     * current_page < last_page finds nothing more to load.
     */
    private int current_page;//	int	当前页码
    /**
     * data is null, not an empty list, when the key is missing.
     */
    private List<PostSearchItemTo> data;//	json array	职位数据
    private int last_page;//	int	最后一页页码
    private int per_page;//	int	每页条数
    private int total;//	int	共多少条

    public int getCurrent_page() {
        return current_page;
    }

    public List<PostSearchItemTo> getData() {
        return data;
    }

    public int getLast_page() {
        return last_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setData(List<PostSearchItemTo> data) {
        this.data = data;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
