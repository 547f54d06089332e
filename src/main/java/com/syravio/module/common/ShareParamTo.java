/*
 * Holds the text and links for a share action as plain strings: a jy title and url, four WeChat
 * fields, and a raw jsonValue. No field is checked or filled in by this class, so any of them may
 * be null. Unlike the other holders here it has no @JsonIgnoreProperties, so Jackson fails on
 * unknown properties unless the ObjectMapper is set up to allow them.
 */
package com.syravio.module.common;

import java.io.Serializable;

public class ShareParamTo implements Serializable {

    private String jyTitle;
    private String jyUrl;

    private String weChatTitle;
    private String weChatDescription;
    private String weChatUrl;
    private String weChatIcon;

    /**
     * Kept as an unparsed string; nothing in this class reads its contents.
     */
    private String jsonValue;

    public String getJyTitle() {
        return jyTitle;
    }

    public void setJyTitle(String jyTitle) {
        this.jyTitle = jyTitle;
    }

    public String getJyUrl() {
        return jyUrl;
    }

    public void setJyUrl(String jyUrl) {
        this.jyUrl = jyUrl;
    }

    public String getWeChatTitle() {
        return weChatTitle;
    }

    public void setWeChatTitle(String weChatTitle) {
        this.weChatTitle = weChatTitle;
    }

    public String getWeChatDescription() {
        return weChatDescription;
    }

    public void setWeChatDescription(String weChatDescription) {
        this.weChatDescription = weChatDescription;
    }

    public String getWeChatUrl() {
        return weChatUrl;
    }

    public void setWeChatUrl(String weChatUrl) {
        this.weChatUrl = weChatUrl;
    }

    public String getWeChatIcon() {
        return weChatIcon;
    }

    public void setWeChatIcon(String weChatIcon) {
        this.weChatIcon = weChatIcon;
    }

    public String getJsonValue() {
        return jsonValue;
    }

    public void setJsonValue(String jsonValue) {
        this.jsonValue = jsonValue;
    }
}
