/*
 * Holds a score with two text lines from JSON, and checkNull reports whether none of the three
 * carries a value.
 */
package com.syravio.module.post;

import android.text.TextUtils;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WoResumeScoreTo implements Serializable {
    private int score;
    private String txt1;
    private String txt2;


    /**
     * True only when score is 0 and both texts are null or empty: score 0, txt1 "" and txt2 null
     * give true, while score 5 or a non-empty txt2 give false.
     */
    @JsonIgnore
    public boolean checkNull() {
        return score == 0 && TextUtils.isEmpty(txt1) && TextUtils.isEmpty(txt2);
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getTxt1() {
        return txt1;
    }

    public void setTxt1(String txt1) {
        this.txt1 = txt1;
    }

    public String getTxt2() {
        return txt2;
    }

    public void setTxt2(String txt2) {
        this.txt2 = txt2;
    }
}
