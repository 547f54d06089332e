/*
 * Extends MessageTo with an untyped Object payload and adds two string fields, is_aidaili and
 * message_txt, filled by Jackson with unknown keys skipped; it is also Serializable.
 */
package com.syravio.module.ronyun;

import com.syravio.module.common.MessageTo;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AIProxyStartResultTo extends MessageTo<Object> implements Serializable {

    /**
     * Held as a String, so a numeric JSON value arrives in its text form.
     */
    private String is_aidaili;
    private String message_txt;

    public String getIs_aidaili() {
        return is_aidaili;
    }

    public String getMessage_txt() {
        return message_txt;
    }

    public void setIs_aidaili(String is_aidaili) {
        this.is_aidaili = is_aidaili;
    }

    public void setMessage_txt(String message_txt) {
        this.message_txt = message_txt;
    }
}
