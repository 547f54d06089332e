/*
 * Extends DynamicsTo with author, company and job fields for one post, and adds a few derived
 * checks built on inherited getters. getShareContent shortens the inherited htcontent for sharing.
 * isResume tests the inherited tables_id and person_id. Its result splits the inherited
 * isPromotePost check into isPromotePostPost and isPromotePostResume.
 */
package com.syravio.module.post;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PostTo extends DynamicsTo implements Serializable {

    private String id;
    private String face;
    private String comname;
    private String zhiwu;
    private String job_select;
    private String black;
    private List<String> jobname_list;
    private String ishide;
    private String hfnum;
    private String isres;
    private String isjiang;
    private String isview;
    private int pagesize;
    /**
     * The int fields read 0 when their key is missing from the JSON.
     */
    private int isall_txt;
    private String renzheng;
    /**
     * Jackson skips this field, so it is only ever set through setAreaBuilder. It is not
     * transient, so Java serialization still carries it, since StringBuilder is Serializable.
     */
    @JsonIgnore
    private StringBuilder areaBuilder;
    private String nicname;

    private String tips;

    private int isguanzhu;

    public String getBlack() {
        return black;
    }

    public String getComname() {
        return comname;
    }

    public String getFace() {
        return face;
    }

    public String getHfnum() {
        return hfnum;
    }

    public String getId() {
        return id;
    }

    public int getIsall_txt() {
        return isall_txt;
    }

    public int getIsguanzhu() {
        return isguanzhu;
    }

    public String getIshide() {
        return ishide;
    }

    public String getIsjiang() {
        return isjiang;
    }

    public String getIsres() {
        return isres;
    }

    public String getIsview() {
        return isview;
    }

    public String getJob_select() {
        return job_select;
    }

    public List<String> getJobname_list() {
        return jobname_list;
    }

    public String getNicname() {
        return nicname;
    }

    public int getPagesize() {
        return pagesize;
    }

    public String getRenzheng() {
        return renzheng;
    }

    @JsonIgnore
    public StringBuilder getAreaBuilder() {
        return areaBuilder;
    }

    /**
     * A null or empty htcontent falls back to the nickname plus a fixed suffix. Content longer
     * than 20 characters is cut to its first 20 plus "...", so a 25-character text becomes 20
     * characters and three dots. Text of exactly 20 characters is returned whole.
     */
    @JsonIgnore
    public String getShareContent() {
        if(TextUtils.isEmpty(getHtcontent())){
            return getNicname()+"的动态";
        }
        if(getHtcontent().length()>20){
            return getHtcontent().substring(0, 20)+"...";
        }
        return getHtcontent();
    }

    public String getTips() {
        return tips;
    }

    public String getZhiwu() {
        return zhiwu;
    }

    /**
     * True when the inherited isPromotePost holds and isResume does not. Paired with
     * isPromotePostResume below, exactly one of the two is true for any promoted post.
     */
    @JsonIgnore
    public boolean isPromotePostPost(){
        return isPromotePost()&&!isResume();
    }

    @JsonIgnore
    public boolean isPromotePostResume(){
        return isPromotePost()&&isResume();
    }

    public boolean isResume() {
        return !TextUtils.isEmpty(getTables_id())&&!TextUtils.equals("0", getTables_id())||!TextUtils.isEmpty(getPerson_id())&&!TextUtils.equals("0", getPerson_id());

    }

    public void setBlack(String black) {
        this.black = black;
    }

    public void setComname(String comname) {
        this.comname = comname;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setHfnum(String hfnum) {
        this.hfnum = hfnum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsall_txt(int isall_txt) {
        this.isall_txt = isall_txt;
    }

    public void setIsguanzhu(int isguanzhu) {
        this.isguanzhu = isguanzhu;
    }

    public void setIshide(String ishide) {
        this.ishide = ishide;
    }

    public void setIsjiang(String isjiang) {
        this.isjiang = isjiang;
    }

    public void setIsres(String isres) {
        this.isres = isres;
    }

    public void setIsview(String isview) {
        this.isview = isview;
    }

    public void setJob_select(String job_select) {
        this.job_select = job_select;
    }

    public void setJobname_list(List<String> jobname_list) {
        this.jobname_list = jobname_list;
    }

    public void setNicname(String nicname) {
        this.nicname = nicname;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setRenzheng(String renzheng) {
        this.renzheng = renzheng;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setZhiwu(String zhiwu) {
        this.zhiwu = zhiwu;
    }

    @JsonIgnore
    public void setAreaBuilder(StringBuilder areaBuilder) {
        this.areaBuilder = areaBuilder;
    }
}
