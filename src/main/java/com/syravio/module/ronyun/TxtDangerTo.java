/*
 * Groups a parsed payload into two lists of TxtDangerWordItemTo, img and word, plus a single
 * TxtDangerUrlItemTo under isurl. Lists absent from the JSON stay null rather than empty, so
 * callers must check them before iterating.
 */
package com.syravio.module.ronyun;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TxtDangerTo implements Serializable {
    private List<TxtDangerWordItemTo> img;
    private TxtDangerUrlItemTo isurl;
    private List<TxtDangerWordItemTo> word;

    public List<TxtDangerWordItemTo> getImg() {
        return img;
    }

    public TxtDangerUrlItemTo getIsurl() {
        return isurl;
    }

    public List<TxtDangerWordItemTo> getWord() {
        return word;
    }

    public void setImg(List<TxtDangerWordItemTo> img) {
        this.img = img;
    }

    public void setIsurl(TxtDangerUrlItemTo isurl) {
        this.isurl = isurl;
    }

    public void setWord(List<TxtDangerWordItemTo> word) {
        this.word = word;
    }
}
