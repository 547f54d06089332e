/*
 * Jackson model for a single detail record, a top-level object nesting three typed lists (BmlistTo
 * entries in bmlist, PiclistTo images in piclist and LuckDrawCommentTo comments in pl) plus a
 * plain string list, bmlist_s. Each field is reached through a getter and setter pair, and unknown
 * JSON keys are ignored. The three element classes are themselves Serializable, and Jackson fills
 * lists with ArrayList by default, so a deserialized record can be passed whole through Java
 * serialization.
 */
package com.syravio.module.broadcast;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 *
 * 夺宝详情
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class LuckyDrawDetailsTo implements Serializable {
    private String id;

    /**
     * bmendtime, kaitime and ctime are boxed Long values, so a missing key leaves null rather than
     * 0. Unboxing one into a long without a null check throws NullPointerException.
     */
    private Long bmendtime;
    private Long kaitime;
    private Long ctime;
    private String content;
    private String address;
    /**
     * addtime and friendaddtime are kept as text, unlike the three Long times above.
     */
    private String addtime;

    private String friendaddtime;
    private List<BmlistTo> bmlist;
    /**
     * This holds bare strings, separate from the BmlistTo objects in bmlist. Jackson binds it
     * through setBmlist_s to the key "bmlist_s".
     */
    private List<String>bmlist_s;
    private List<PiclistTo> piclist;

    private List<LuckDrawCommentTo> pl;
    private String comname;
    /**
     * The int fields isbm, allcount, zan, isres and issend read 0 when their key is absent or
     * null.
     */
    private int isbm;
    /**
     * count is a String while allcount is an int. Jackson fills the two independently.
     */
    private String count;
    private int allcount;

    private int zan;
    private String istui;
    private String password;
    private int isres;
    private String pass;

    private String mystr;
    private String faceurl;
    /**
     * istip and bmbuttom start as empty strings, so when the JSON lacks them the getters return ""
     * rather than null. An explicit JSON null still reaches the setter and overwrites them with
     * null.
     */
    private String istip = "";
    private String bmbuttom = "";
    private int issend;

    /**
     * juli, zby and zbx stay as text, so any numeric use needs parsing by the caller.
     */
    private String juli;
    private String zby;
    private String zbx;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public int getAllcount() {
        return allcount;
    }

    public void setAllcount(int allcount) {
        this.allcount = allcount;
    }

    public String getBmbuttom() {
        return bmbuttom;
    }

    public void setBmbuttom(String bmbuttom) {
        this.bmbuttom = bmbuttom;
    }

    public Long getBmendtime() {
        return bmendtime;
    }

    public void setBmendtime(Long bmendtime) {
        this.bmendtime = bmendtime;
    }

    /**
     * Like the other list getters here, this returns the stored list itself, or null when the key
     * was absent.
     */
    public List<BmlistTo> getBmlist() {
        return bmlist;
    }

    public void setBmlist(List<BmlistTo> bmlist) {
        this.bmlist = bmlist;
    }

    public List<String> getBmlist_s() {
        return bmlist_s;
    }

    public void setBmlist_s(List<String> bmlist_s) {
        this.bmlist_s = bmlist_s;
    }

    public String getComname() {
        return comname;
    }

    public void setComname(String comname) {
        this.comname = comname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public Long getCtime() {
        return ctime;
    }

    public void setCtime(Long ctime) {
        this.ctime = ctime;
    }

    public String getFaceurl() {
        return faceurl;
    }

    public void setFaceurl(String faceurl) {
        this.faceurl = faceurl;
    }

    public String getFriendaddtime() {
        return friendaddtime;
    }

    public void setFriendaddtime(String friendaddtime) {
        this.friendaddtime = friendaddtime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsbm() {
        return isbm;
    }

    public void setIsbm(int isbm) {
        this.isbm = isbm;
    }

    public int getIsres() {
        return isres;
    }

    public void setIsres(int isres) {
        this.isres = isres;
    }

    public int getIssend() {
        return issend;
    }

    public void setIssend(int issend) {
        this.issend = issend;
    }

    public String getIstip() {
        return istip;
    }

    public void setIstip(String istip) {
        this.istip = istip;
    }

    public String getIstui() {
        return istui;
    }

    public void setIstui(String istui) {
        this.istui = istui;
    }

    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public Long getKaitime() {
        return kaitime;
    }

    public void setKaitime(Long kaitime) {
        this.kaitime = kaitime;
    }

    public String getMystr() {
        return mystr;
    }

    public void setMystr(String mystr) {
        this.mystr = mystr;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public List<PiclistTo> getPiclist() {
        return piclist;
    }

    public void setPiclist(List<PiclistTo> piclist) {
        this.piclist = piclist;
    }

    public List<LuckDrawCommentTo> getPl() {
        return pl;
    }

    public void setPl(List<LuckDrawCommentTo> pl) {
        this.pl = pl;
    }

    public int getZan() {
        return zan;
    }

    public void setZan(int zan) {
        this.zan = zan;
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
