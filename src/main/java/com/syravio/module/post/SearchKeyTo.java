/*
 * Stores one search entry as the strings original, key and pinyin, set together by the constructor
 * and replaceable one at a time through the setters.
 */
package com.syravio.module.post;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchKeyTo implements Serializable {
    private String original;
    private String pinyin;
    private String key;

    /**
     * The arguments come in the order original, key, pinyin, which differs from the field order,
     * so swapping the last two compiles but mixes up the values.
     */
    public SearchKeyTo(String original, String key, String pinyin) {
        this.original = original;
        this.key = key;
        this.pinyin = pinyin;
    }

    public String getKey() {
        return key;
    }

    public String getOriginal() {
        return original;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

}
