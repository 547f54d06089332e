/*
 * Describes the filter options for a resume search as bound from JSON. It has two numeric ranges
 * (age and shgao), a plain string list in diqu, and name/value lists for every other criterion.
 * The outer bean and FilterRange ignore unknown JSON keys. FilterKeyVal carries no such
 * annotation, so for its elements the ObjectMapper's own setting decides whether an extra key
 * fails.
 */
package com.syravio.module.search;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResumeSearchFilterTo implements Serializable {
    /**
     * Null when the key is missing; when the object is present but one of its bounds is missing,
     * that bound reads as 0.
     */
    private FilterRange age;
    /**
     * Unlike the other list fields, diqu holds bare strings rather than name/value pairs.
     */
    private List<String> diqu;
    private List<FilterKeyVal> drive;
    private List<FilterKeyVal> gjrc;
    private List<FilterKeyVal> isgraduate;
    private List<FilterKeyVal> marr;
    private List<FilterKeyVal> newtab;
    private List<FilterKeyVal> photo;
    private List<FilterKeyVal> sex;
    private FilterRange shgao;
    private List<FilterKeyVal> xueli;

    public FilterRange getAge() {
        return age;
    }

    public List<String> getDiqu() {
        return diqu;
    }

    public List<FilterKeyVal> getDrive() {
        return drive;
    }

    public List<FilterKeyVal> getGjrc() {
        return gjrc;
    }

    public List<FilterKeyVal> getIsgraduate() {
        return isgraduate;
    }

    public List<FilterKeyVal> getMarr() {
        return marr;
    }

    public List<FilterKeyVal> getNewtab() {
        return newtab;
    }

    public List<FilterKeyVal> getPhoto() {
        return photo;
    }

    public List<FilterKeyVal> getSex() {
        return sex;
    }

    public FilterRange getShgao() {
        return shgao;
    }

    public List<FilterKeyVal> getXueli() {
        return xueli;
    }

    public void setAge(FilterRange age) {
        this.age = age;
    }

    public void setDiqu(List<String> diqu) {
        this.diqu = diqu;
    }

    public void setDrive(List<FilterKeyVal> drive) {
        this.drive = drive;
    }

    public void setGjrc(List<FilterKeyVal> gjrc) {
        this.gjrc = gjrc;
    }

    public void setIsgraduate(List<FilterKeyVal> isgraduate) {
        this.isgraduate = isgraduate;
    }

    public void setMarr(List<FilterKeyVal> marr) {
        this.marr = marr;
    }

    public void setNewtab(List<FilterKeyVal> newtab) {
        this.newtab = newtab;
    }

    public void setPhoto(List<FilterKeyVal> photo) {
        this.photo = photo;
    }

    public void setSex(List<FilterKeyVal> sex) {
        this.sex = sex;
    }

    public void setShgao(FilterRange shgao) {
        this.shgao = shgao;
    }

    public void setXueli(List<FilterKeyVal> xueli) {
        this.xueli = xueli;
    }

    /**
     * Stores start and end as ints with no ordering check, so start 40 with end 18 is kept exactly
     * as given, and a missing bound reads as 0.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FilterRange implements Serializable {
        private int end;
        private int start;

        public int getEnd() {
            return end;
        }

        public int getStart() {
            return start;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public void setStart(int start) {
            this.start = start;
        }
    }

    /**
     * Name/value pair used by every list except diqu. Because it lacks ignoreUnknown, an element
     * carrying an extra key fails to bind unless the mapper is configured to ignore unknown
     * properties.
     */
    public static class FilterKeyVal implements Serializable {
        private String name;
        private String val;

        public String getName() {
            return name;
        }

        public String getVal() {
            return val;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }
}
