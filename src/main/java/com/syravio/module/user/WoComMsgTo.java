package com.syravio.module.user;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WoComMsgTo implements Serializable{

    private int jobtg;
    private int liuyanCount;
    private int gqjobs;
    private String repType;
    private int repCount;
    private WoAdInfoTo ad_info;
    private int isshow_jobs;
    private List<WoMenuTo> menu;
    private int want91Count;

    @JsonIgnore
    public boolean hasUnReadDot() {
        if (null!=menu) {
            for (WoMenuTo m : menu) {
                if (m.getShowtype() == 1 && m.getNoread() > 0)
                    return true;
            }
        }
        return false;
    }

    @JsonIgnore
    public int countMeTabUnRead(){
        int sum = 0;
        if (null!=menu) {
            for (WoMenuTo m : menu) {
                if (m.getShowtype() == 2) {
                    sum += m.getNoread();
                }
            }
        }
        sum += gqjobs+liuyanCount;
        return sum;
    }

    public int getJobtg() {
        return jobtg;
    }

    public void setJobtg(int jobtg) {
        this.jobtg = jobtg;
    }

    public int getLiuyanCount() {
        return liuyanCount;
    }

    public void setLiuyanCount(int liuyan) {
        this.liuyanCount = liuyan;
    }

    public int getGqjobs() {
        return gqjobs;
    }

    public void setGqjobs(int gqjobs) {
        this.gqjobs = gqjobs;
    }

    public String getRepType() {
        return repType;
    }

    public void setRepType(String rep_type) {
        this.repType = rep_type;
    }

    public int getRepCount() {
        return repCount;
    }

    public void setRepCount(int repcount) {
        this.repCount = repcount;
    }

    public WoAdInfoTo getAd_info() {
        return ad_info;
    }

    public void setAd_info(WoAdInfoTo ad_info) {
        this.ad_info = ad_info;
    }

    public int getIsshow_jobs() {
        return isshow_jobs;
    }

    public void setIsshow_jobs(int isshow_jobs) {
        this.isshow_jobs = isshow_jobs;
    }

    public List<WoMenuTo> getMenu() {
        return menu;
    }

    public void setMenu(List<WoMenuTo> menu) {
        this.menu = menu;
    }

    public int getWant91Count() {
        return want91Count;
    }

    public void setWant91Count(int want91Count) {
        this.want91Count = want91Count;
    }


}
