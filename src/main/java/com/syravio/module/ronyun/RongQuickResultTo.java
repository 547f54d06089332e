/*
 * Bundles one result of RongDynamicQuickProcessor: its QuickResultType, an int message id, a long
 * send time, up to three string parameters and an IMKit UiMessage. All state is filled through
 * setters after construction with no checks, so unset fields stay null or 0. Unknown JSON keys are
 * ignored when the object is bound.
 */
package com.syravio.module.ronyun;

import com.syravio.im.RongDynamicQuickProcessor;

import io.rong.imkit.model.UiMessage;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RongQuickResultTo implements Serializable {
    private int messageId;
    private String param;
    private String param2;
    private String param3;
    private long sentTime ;
    /**
     * The enum type is nested in RongDynamicQuickProcessor, so this class cannot be compiled or
     * moved without that processor class.
     */
    private RongDynamicQuickProcessor.QuickResultType type;
    /**
     * Held by reference; getUiMessage returns this same instance, so changes made through it are
     * visible to every holder.
     */
    private UiMessage uiMessage;

    public int getMessageId() {
        return messageId;
    }

    public String getParam() {
        return param;
    }

    public String getParam2() {
        return param2;
    }

    public String getParam3() {
        return param3;
    }

    public long getSentTime() {
        return sentTime;
    }

    public RongDynamicQuickProcessor.QuickResultType getType() {
        return type;
    }

    public UiMessage getUiMessage() {
        return uiMessage;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public void setParam3(String param3) {
        this.param3 = param3;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public void setType(RongDynamicQuickProcessor.QuickResultType type) {
        this.type = type;
    }

    public void setUiMessage(UiMessage uiMessage) {
        this.uiMessage = uiMessage;
    }
}
