/*
 * Collects the filters and paging state for a post search as one mutable object that callers fill
 * through setters. resetClash clears one group of fields at once: h, zbx, zby, noc_new, hArea and
 * the nearby flag. The other filters and the page stay as they were. Jackson can bind or write it,
 * and skips unknown keys.
 */
package com.syravio.module.post;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PostSearchParamModel implements Serializable {

    /**
     * The int fields default to 0, both when unset and when their key is missing from bound JSON.
     */
    private int dis;
    private String st;
    private String salary;
    private String fuli;

    private int is_so_com;

    private String noc_new;

    private String zbx;

    private String zby;

    private String j;

    private String h;

    private String hArea;

    private String lastdate;

    private int is_area;

    private int yulan;

    private int page;
    /**
     * Jackson names these boolean properties from their accessors, so isNearby/setNearby appear as
     * "nearby" and isNoOnlineCar as "noOnlineCar".
     */
    private boolean isNearby;
    private boolean noOnlineCar;
    /**
     * The only boxed field, so it can be null, while the int fields fall back to 0.
     */
    private Integer d;

    /**
     * No-argument constructor that Jackson uses when binding; every field starts at its default.
     */
    public PostSearchParamModel() {
    }

    /**
     * Sets only page; every other field keeps its default.
     */
    public PostSearchParamModel(int page) {
        this.page = page;
    }

    public Integer getD() {
        return d;
    }

    public int getDis() {
        return dis;
    }

    public String getFuli() {
        return fuli;
    }

    public String getH() {
        return h;
    }

    public int getIs_area() {
        return is_area;
    }

    public int getIs_so_com() {
        return is_so_com;
    }

    public String getJ() {
        return j;
    }

    public String getLastdate() {
        return lastdate;
    }

    public String getNoc_new() {
        return noc_new;
    }

    public int getPage() {
        return page;
    }

    public String getSalary() {
        return salary;
    }

    public String getSt() {
        return st;
    }

    public int getYulan() {
        return yulan;
    }

    public String getZbx() {
        return zbx;
    }

    public String getZby() {
        return zby;
    }

    public String gethArea() {
        return hArea;
    }

    public boolean isNearby() {
        return isNearby;
    }

    public boolean isNoOnlineCar() {
        return noOnlineCar;
    }

    /**
     * Clears only that group. dis, st, salary, fuli, is_so_com, j, lastdate, is_area, yulan, page,
     * noOnlineCar and d keep their values, so a restarted search must reset page itself.
     */
    @JsonIgnore
    public void resetClash(){
        h = null;
        zbx = null;
        zby = null;
        noc_new = null;
        hArea = null;
        isNearby = false;
    }


    public void setD(Integer d) {
        this.d = d;
    }

    public void setDis(int dis) {
        this.dis = dis;
    }

    public void setFuli(String fuli) {
        this.fuli = fuli;
    }

    public void setH(String h) {
        this.h = h;
    }

    public void setIs_area(int is_area) {
        this.is_area = is_area;
    }

    public void setIs_so_com(int is_so_com) {
        this.is_so_com = is_so_com;
    }

    public void setJ(String j) {
        this.j = j;
    }

    public void setLastdate(String lastdate) {
        this.lastdate = lastdate;
    }

    public void setNearby(boolean nearby) {
        isNearby = nearby;
    }

    public void setNoOnlineCar(boolean noOnlineCar) {
        this.noOnlineCar = noOnlineCar;
    }

    public void setNoc_new(String noc_new) {
        this.noc_new = noc_new;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public void setYulan(int yulan) {
        this.yulan = yulan;
    }

    public void setZbx(String zbx) {
        this.zbx = zbx;
    }

    public void setZby(String zby) {
        this.zby = zby;
    }

    public void sethArea(String hArea) {
        this.hArea = hArea;
    }
}
