/*
 * Holds one text entry: its content plus two flags, isSend and isLoading, which stay false unless
 * a constructor or setter sets them.
 */
package com.syravio.module.search;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 人立AI Txt实体类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AITxtItemTo implements Serializable {

    private String content;
    /**
     * Jackson exposes this as send through isSend() and setSend(), so an incoming isSend key is
     * dropped as unknown.
     */
    private boolean isSend;
    private boolean isLoading;

    /**
     * Jackson needs this no-argument constructor, because declaring the other two removes the
     * default one the compiler would add.
     */
    public AITxtItemTo() {

    }

    public AITxtItemTo(String content, boolean isSend) {
        this.content = content;
        this.isSend = isSend;
    }

    public AITxtItemTo(String content, boolean isSend, boolean isLoading) {
        this.content = content;
        this.isSend = isSend;
        this.isLoading = isLoading;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSend() {
        return isSend;
    }

    public void setSend(boolean send) {
        isSend = send;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }
}
