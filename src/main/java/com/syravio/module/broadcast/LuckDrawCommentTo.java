/*
 * Jackson model for one comment entry in LuckyDrawDetailsTo's pl list, bound through getters and
 * setters with unknown keys ignored. The ids, pass and addtime are primitive ints, so missing or
 * null JSON values become 0, while hfcontent, zan and the two name fields stay null.
 */
package com.syravio.module.broadcast;

import androidx.annotation.NonNull;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LuckDrawCommentTo implements Serializable {

    private int hf_id;
    private int jiang_id;
    private int user_id;
    private int hfuser_id;
    private String hfcontent;
    private int pass;
    /**
     * Unlike the String addtime in the other models here, this is an int. Jackson coerces a digit
     * string such as "1700" into it by default, but other text fails deserialization of the whole
     * object.
     */
    private int addtime;
    /**
     * This is a String here, while LuckyDrawDetailsTo keeps its own zan as an int.
     */
    private String zan;
    private String nicname;
    private String hfnicname;

    public int getHf_id() {
        return hf_id;
    }

    public void setHf_id(int hf_id) {
        this.hf_id = hf_id;
    }

    public int getJiang_id() {
        return jiang_id;
    }

    public void setJiang_id(int jiang_id) {
        this.jiang_id = jiang_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getHfuser_id() {
        return hfuser_id;
    }

    public void setHfuser_id(int hfuser_id) {
        this.hfuser_id = hfuser_id;
    }

    public String getHfcontent() {
        return hfcontent;
    }

    public void setHfcontent(String hfcontent) {
        this.hfcontent = hfcontent;
    }

    public int getPass() {
        return pass;
    }

    public void setPass(int pass) {
        this.pass = pass;
    }

    public int getAddtime() {
        return addtime;
    }

    public void setAddtime(int addtime) {
        this.addtime = addtime;
    }

    public String getZan() {
        return zan;
    }

    public void setZan(String zan) {
        this.zan = zan;
    }

    public String getNicname() {
        return nicname;
    }

    public void setNicname(String nicname) {
        this.nicname = nicname;
    }

    public String getHfnicname() {
        return hfnicname;
    }

    public void setHfnicname(String hfnicname) {
        this.hfnicname = hfnicname;
    }

    @NonNull
    @Override
    public String toString() {
        // Builds a one-line dump for logging. String fields are wrapped in single quotes, and null
        // ones print as null.
        return "CommentTo{" +
                "hf_id=" + hf_id +
                ", jiang_id=" + jiang_id +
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
