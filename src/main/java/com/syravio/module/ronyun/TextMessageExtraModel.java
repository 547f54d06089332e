/*
 * Carries reply and isCompany strings as a small JSON model. obtainReply builds one with reply set
 * to "1", leaves isCompany at its default and returns the model serialized through JsonUtils. The
 * one-argument constructor sets only isCompany.
 */
package com.syravio.module.ronyun;

import java.io.Serializable;

import app.common.JsonUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TextMessageExtraModel implements Serializable {
    private String reply;
    private String isCompany;

    public TextMessageExtraModel() {
    }

    public TextMessageExtraModel(String isCompany) {
        this.isCompany = isCompany;
    }

    public String getIsCompany() {
        return isCompany;
    }

    public String getReply() {
        return reply;
    }

    public void setIsCompany(String isCompany) {
        this.isCompany = isCompany;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public static String obtainReply() {
        TextMessageExtraModel model = new TextMessageExtraModel();
        model.setReply("1");
        return JsonUtils.toJson(model);
    }
}
