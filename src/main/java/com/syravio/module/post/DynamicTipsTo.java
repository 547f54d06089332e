/*
 * Binds a text string and a nested DynamicTipsButtonTo under the key tips. Jackson builds the
 * nested object from the tips JSON object and leaves it null when the key is absent.
 */
package com.syravio.module.post;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DynamicTipsTo implements Serializable {

    private String txt;
    private DynamicTipsButtonTo tips;

    public DynamicTipsButtonTo getTips() {
        return tips;
    }

    public String getTxt() {
        return txt;
    }

    public void setTips(DynamicTipsButtonTo tips) {
        this.tips = tips;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
