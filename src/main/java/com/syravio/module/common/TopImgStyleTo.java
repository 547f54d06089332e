/*
 * Style settings for the top image: width and height ints, an opt int, and five color strings kept
 * as text, without parsing. checkNullColorUI tells callers whether the color set is complete
 * enough to use.
 */
package com.syravio.module.common;

import android.text.TextUtils;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TopImgStyleTo implements Serializable {

    /**
     * An absent width or height stays 0.
     */
    private int imgwidth;
    private int imgheight;
    private int opt;
    private String txtcolor;
    private String searchcolor;
    private String addcolor;
    private String nocheckcolor;
    /**
     * Not checked by checkNullColorUI, so it may be empty even when that method returns false.
     */
    private String statecolor;

    public int getImgwidth() {
        return imgwidth;
    }

    public void setImgwidth(int imgwidth) {
        this.imgwidth = imgwidth;
    }

    public int getImgheight() {
        return imgheight;
    }

    public void setImgheight(int imgheight) {
        this.imgheight = imgheight;
    }

    public int getOpt() {
        return opt;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }

    public String getTxtcolor() {
        return txtcolor;
    }

    public void setTxtcolor(String txtcolor) {
        this.txtcolor = txtcolor;
    }

    public String getSearchcolor() {
        return searchcolor;
    }

    public void setSearchcolor(String searchcolor) {
        this.searchcolor = searchcolor;
    }

    public String getAddcolor() {
        return addcolor;
    }

    public void setAddcolor(String addcolor) {
        this.addcolor = addcolor;
    }

    public String getNocheckcolor() {
        return nocheckcolor;
    }

    public void setNocheckcolor(String nocheckcolor) {
        this.nocheckcolor = nocheckcolor;
    }

    public String getStatecolor() {
        return statecolor;
    }

    public void setStatecolor(String statecolor) {
        this.statecolor = statecolor;
    }

    @JsonIgnore
    public boolean checkNullColorUI() {
        // True if any one of the four colors searchcolor, addcolor, nocheckcolor or txtcolor is
        // null or ""; statecolor is left out, so a style missing only statecolor still returns
        // false.
        return TextUtils.isEmpty(searchcolor) || TextUtils.isEmpty(addcolor) || TextUtils.isEmpty(nocheckcolor) || TextUtils.isEmpty(txtcolor);
    }
}
