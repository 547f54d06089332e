/*
 * A MessageTo response whose payload is a list of MsgtopListTo items, plus a to_page string read
 * from the same JSON.
 */
package com.syravio.module.ronyun;

import com.syravio.module.common.MessageTo;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageTopTo extends MessageTo<List<MsgtopListTo>> implements Serializable {

    private String to_page;

    public String getTo_page() {
        return to_page;
    }

    public void setTo_page(String to_page) {
        this.to_page = to_page;
    }
}
