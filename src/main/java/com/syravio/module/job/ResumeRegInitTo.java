package com.syravio.module.job;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Serializable holder for option data: three lists of integers, three lists of PostJobKVTo, two
 * string lists, a PostJobAddressTo list and one ResumeRegDefaultTo. Any list absent from the input
 * stays null rather than empty, so callers must check before iterating. Setters store the given
 * list itself, and getters hand back that same reference, so a caller's changes to a returned list
 * change this object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResumeRegInitTo implements Serializable {
    /**
     * The three integer lists are kept as separate fields and may differ in length and content.
     */
    private List<Integer> edu_year;
    private List<Integer> work_year;
    private List<Integer> p_year;
    private List<PostJobKVTo> p_leixin;
    private List<PostJobKVTo> p_sex;
    private List<PostJobKVTo> p_xueli;
    private List<String> pingjia;
    private List<String> workmoban;
    private List<PostJobAddressTo> work_area;
    /**
     * The key is "list", but it holds one ResumeRegDefaultTo object, not a collection.
     */
    private ResumeRegDefaultTo list;

    public List<Integer> getEdu_year() {
        return edu_year;
    }

    public ResumeRegDefaultTo getList() {
        return list;
    }

    public List<PostJobKVTo> getP_leixin() {
        return p_leixin;
    }

    public List<PostJobKVTo> getP_sex() {
        return p_sex;
    }

    public List<PostJobKVTo> getP_xueli() {
        return p_xueli;
    }

    public List<Integer> getP_year() {
        return p_year;
    }

    public List<String> getPingjia() {
        return pingjia;
    }

    public List<PostJobAddressTo> getWork_area() {
        return work_area;
    }

    public List<Integer> getWork_year() {
        return work_year;
    }

    public List<String> getWorkmoban() {
        return workmoban;
    }

    public void setEdu_year(List<Integer> edu_year) {
        this.edu_year = edu_year;
    }

    public void setList(ResumeRegDefaultTo list) {
        this.list = list;
    }

    public void setP_leixin(List<PostJobKVTo> p_leixin) {
        this.p_leixin = p_leixin;
    }

    public void setP_sex(List<PostJobKVTo> p_sex) {
        this.p_sex = p_sex;
    }

    public void setP_xueli(List<PostJobKVTo> p_xueli) {
        this.p_xueli = p_xueli;
    }

    public void setP_year(List<Integer> p_year) {
        this.p_year = p_year;
    }

    public void setPingjia(List<String> pingjia) {
        this.pingjia = pingjia;
    }

    public void setWork_area(List<PostJobAddressTo> work_area) {
        this.work_area = work_area;
    }

    public void setWork_year(List<Integer> work_year) {
        this.work_year = work_year;
    }

    public void setWorkmoban(List<String> workmoban) {
        this.workmoban = workmoban;
    }
}
