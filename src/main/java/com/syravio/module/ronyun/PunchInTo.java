/*
 * Holds a punch-in record read from JSON. It has a company id and comname, com_x and com_y
 * strings, a ctime long, an id and pname, dakadis and isdaka ints, the dktimelast string and a
 * list of LinkTo text and URL pairs. It is a plain Jackson bean with no logic. The int and long
 * fields read 0 and the others null when absent.
 */
package com.syravio.module.ronyun;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PunchInTo implements Serializable {
    private String com_id;
    /**
     * ctime is a long while dktimelast is a String, so comparing the two times needs a conversion
     * first.
     */
    private long ctime;
    private String id;
    private String pname;
    /**
     * com_x and com_y are Strings, so a caller must parse them before any numeric use.
     */
    private String com_y;
    private String com_x;
    private int dakadis;
    private String comname;
    private int isdaka;
    private String dktimelast;//打卡时间

    /**
     * Stays null when the JSON has no link field, so a caller iterating it needs a null check.
     */
    private List<LinkTo> link;

    public String getCom_id() {
        return com_id;
    }

    public String getCom_x() {
        return com_x;
    }

    public String getCom_y() {
        return com_y;
    }

    public String getComname() {
        return comname;
    }

    public long getCtime() {
        return ctime;
    }

    public int getDakadis() {
        return dakadis;
    }

    public String getDktimelast() {
        return dktimelast;
    }

    public String getId() {
        return id;
    }

    public int getIsdaka() {
        return isdaka;
    }

    public List<LinkTo> getLink() {
        return link;
    }

    public String getPname() {
        return pname;
    }

    public void setCom_id(String com_id) {
        this.com_id = com_id;
    }

    public void setCom_x(String com_x) {
        this.com_x = com_x;
    }

    public void setCom_y(String com_y) {
        this.com_y = com_y;
    }

    public void setComname(String comname) {
        this.comname = comname;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public void setDakadis(int dakadis) {
        this.dakadis = dakadis;
    }

    public void setDktimelast(String dktimelast) {
        this.dktimelast = dktimelast;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsdaka(int isdaka) {
        this.isdaka = isdaka;
    }

    public void setLink(List<LinkTo> link) {
        this.link = link;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    /**
     * Gives each link element its own ignoreUnknown setting, so extra fields inside a link are
     * skipped as well.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LinkTo implements Serializable {

        private String txt;
        private String url;

        public String getTxt() {
            return txt;
        }

        public String getUrl() {
            return url;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
