/*
 * Binds a JSON object of filter option lists through Jackson. Three keys hold lists of strings,
 * two hold FilterKeyVal lists from ResumeSearchFilterTo, and one each holds the nested FilterBoon,
 * FilterDistrict and FilterBusiness types. FilterBusiness nests a further list of
 * FilterBusinessItem, whose splitZb turns its comma-joined zb text into an Android Pair on each
 * call. Every list is null when its key is missing, and the getters return the stored list itself.
 */
package com.syravio.module.search;

import android.text.TextUtils;
import android.util.Pair;

import com.syravio.module.search.ResumeSearchFilterTo.FilterKeyVal;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * No serialVersionUID is declared, so adding, removing or retyping a field changes the computed
 * one, and older serialized copies then fail with InvalidClassException. Serializing drive or
 * fenlei also requires FilterKeyVal and each list's runtime class to be serializable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PostSearchFilterTo implements Serializable {

    private List<String> diqu;

    private List<FilterKeyVal> drive;

    private List<FilterKeyVal> fenlei;

    /**
     * Each entry is a JSON object bound to FilterBoon. The fuli key in PostDetailJobInfo holds
     * plain strings instead.
     */
    private List<FilterBoon> fuli;

    private List<String> gongzi;

    private List<String> hangye;

    private List<FilterDistrict> pianqu;

    private List<FilterBusiness> shangquan;

    public List<String> getDiqu() {
        return diqu;
    }

    public void setDiqu(List<String> diqu) {
        this.diqu = diqu;
    }

    public List<FilterKeyVal> getDrive() {
        return drive;
    }

    public void setDrive(List<FilterKeyVal> drive) {
        this.drive = drive;
    }

    public List<FilterKeyVal> getFenlei() {
        return fenlei;
    }

    public void setFenlei(List<FilterKeyVal> fenlei) {
        this.fenlei = fenlei;
    }

    public List<FilterBoon> getFuli() {
        return fuli;
    }

    public void setFuli(List<FilterBoon> fuli) {
        this.fuli = fuli;
    }

    public List<String> getGongzi() {
        return gongzi;
    }

    public void setGongzi(List<String> gongzi) {
        this.gongzi = gongzi;
    }

    public List<String> getHangye() {
        return hangye;
    }

    public void setHangye(List<String> hangye) {
        this.hangye = hangye;
    }

    public List<FilterDistrict> getPianqu() {
        return pianqu;
    }

    public void setPianqu(List<FilterDistrict> pianqu) {
        this.pianqu = pianqu;
    }

    public List<FilterBusiness> getShangquan() {
        return shangquan;
    }

    public void setShangquan(List<FilterBusiness> shangquan) {
        this.shangquan = shangquan;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FilterDistrict implements Serializable {

        private String name;

        private String zbx;

        private String zby;

        /**
         * Jackson needs this no-argument constructor: once the one-argument constructor exists
         * Java supplies no default, and binding a pianqu object would fail without it.
         */
        public FilterDistrict() {

        }

        /**
         * Builds an entry in code with only name set; zbx and zby stay null.
         */
        public FilterDistrict(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getZbx() {
            return zbx;
        }

        public void setZbx(String zbx) {
            this.zbx = zbx;
        }

        public String getZby() {
            return zby;
        }

        public void setZby(String zby) {
            this.zby = zby;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FilterBusiness implements Serializable {

        /**
         * A second level of nesting: each FilterBusiness holds its own item list, which is null
         * when absent.
         */
        private List<FilterBusinessItem> list;

        private String name;

        public List<FilterBusinessItem> getList() {
            return list;
        }

        public void setList(List<FilterBusinessItem> list) {
            this.list = list;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FilterBusinessItem implements Serializable {

        private String name;

        private String zb;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getZb() {
            return zb;
        }

        public void setZb(String zb) {
            this.zb = zb;
        }

        // Splits the "x,y" coordinate string into a pair, or null if it has no two parts
        @JsonIgnore
        public Pair<String, String> splitZb() {
            // TextUtils.isEmpty rejects both null and "". Examples: "1.5,2.5" gives ("1.5","2.5"),
            // "a,b,c" keeps only the first two parts, and ",b" gives ("","b"). Parts are not
            // trimmed, and the split runs again on every call.
            if (!TextUtils.isEmpty(zb) && zb.contains(",")) {
                String[] array = zb.split(",");
                // Still needed after the contains check, because String.split drops trailing empty
                // parts: "a," yields one element and "," yields none, so both return null.
                if (array.length >= 2) {
                    return new Pair<>(array[0], array[1]);
                }
            }

            return null;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FilterBoon implements Serializable {

        /**
         * Primitive: a missing group reads as 0, the same as an explicit 0.
         */
        private int group;

        private String name;

        private String val;

        public int getGroup() {
            return group;
        }

        public void setGroup(int group) {
            this.group = group;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }
}
