/*
 * Carries one comment or reply row read from JSON: its ids, author and reply-target names, content
 * and timestamps. It also has two fields that Jackson never reads or writes, a prebuilt
 * SpannableStringBuilder and a boolean isNewAdd. The spannable is transient, so Java serialization
 * of this Serializable object drops it and it comes back as null. isNewAdd is not transient, so it
 * survives Java serialization even though JSON never carries it. toString prints only nine of the
 * fields.
 */
package com.syravio.module.post;

import android.text.SpannableStringBuilder;

import androidx.annotation.NonNull;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CommentTo implements Serializable {

    /**
     * Int fields keep 0 when their key is missing from the JSON, while String fields stay null.
     */
    private int hf_id;
    private int ht_id;
    /**
     * hf_hf_id is a String while hf_id is an int, so comparing the two needs a conversion first.
     */
    private String hf_hf_id;
    private int user_id;
    private String nicname;
    private String face;
    private String zan;
    private String sex;
    private int pass;
    private int hfuser_id;
    private String hfnicname;
    private String hfcontent;
    private String hfcontent_s;
    private String addtime;
    private String comname;
    private String addtime_end;
    /**
     * htuser_id is a String while user_id and hfuser_id are ints, so matching a user across these
     * fields needs a conversion.
     */
    private String htuser_id;
    /**
     * Must stay transient because SpannableStringBuilder is not Serializable; without it, Java
     * serialization of a comment would throw NotSerializableException.
     */
    @JsonIgnore
    private transient SpannableStringBuilder contentSpannable;
    /**
     * The field, its getter and its setter are all marked JsonIgnore, so the flag is neither read
     * from nor written to JSON.
     */
    @JsonIgnore
    private boolean isNewAdd;

    public String getAddtime() {
        return addtime;
    }

    public String getAddtime_end() {
        return addtime_end;
    }

    public String getComname() {
        return comname;
    }

    @JsonIgnore
    public SpannableStringBuilder getContentSpannable() {
        return contentSpannable;
    }

    public String getFace() {
        return face;
    }

    public String getHf_hf_id() {
        return hf_hf_id;
    }

    public int getHf_id() {
        return hf_id;
    }

    public String getHfcontent() {
        return hfcontent;
    }

    public String getHfcontent_s() {
        return hfcontent_s;
    }

    public String getHfnicname() {
        return hfnicname;
    }

    public int getHfuser_id() {
        return hfuser_id;
    }

    public int getHt_id() {
        return ht_id;
    }

    public String getHtuser_id() {
        return htuser_id;
    }

    public String getNicname() {
        return nicname;
    }

    public int getPass() {
        return pass;
    }

    public String getSex() {
        return sex;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getZan() {
        return zan;
    }

    @JsonIgnore
    public boolean isNewAdd() {
        return isNewAdd;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setAddtime_end(String addtime_end) {
        this.addtime_end = addtime_end;
    }

    public void setComname(String comname) {
        this.comname = comname;
    }

    @JsonIgnore
    public void setContentSpannable(SpannableStringBuilder contentSpannable) {
        this.contentSpannable = contentSpannable;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setHf_hf_id(String hf_hf_id) {
        this.hf_hf_id = hf_hf_id;
    }

    public void setHf_id(int hf_id) {
        this.hf_id = hf_id;
    }

    public void setHfcontent(String hfcontent) {
        this.hfcontent = hfcontent;
    }

    public void setHfcontent_s(String hfcontent_s) {
        this.hfcontent_s = hfcontent_s;
    }

    public void setHfnicname(String hfnicname) {
        this.hfnicname = hfnicname;
    }

    public void setHfuser_id(int hfuser_id) {
        this.hfuser_id = hfuser_id;
    }

    public void setHt_id(int ht_id) {
        this.ht_id = ht_id;
    }

    public void setHtuser_id(String htuser_id) {
        this.htuser_id = htuser_id;
    }

    @JsonIgnore
    public void setNewAdd(boolean isNewAdd) {
        this.isNewAdd = isNewAdd;
    }

    public void setNicname(String nicname) {
        this.nicname = nicname;
    }

    public void setPass(int pass) {
        this.pass = pass;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setZan(String zan) {
        this.zan = zan;
    }

    @Override
    @NonNull
    public String toString() {
        // Leaves out face, zan, sex, comname, addtime_end, htuser_id, hf_hf_id, hfcontent_s and
        // the two client-only fields. Of the string values, every one except addtime is quoted,
        // and null strings print as null.
        return "CommentTo{" +
                "hf_id=" + hf_id +
                ", ht_id=" + ht_id +
                ", user_id=" + user_id +
                ", hfuser_id=" + hfuser_id +
                ", hfcontent='" + hfcontent + '\'' +
                ", pass=" + pass +
                ", addtime=" + addtime +
                ", nicname='" + nicname + '\'' +
                ", hfnicname='" + hfnicname + '\'' +
                '}';
    }
}
