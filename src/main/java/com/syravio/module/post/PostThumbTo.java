/*
 * Binds a zanstr text and a numeric zan_id from a server reply. zan_id reads 0 when the key is
 * absent, and unknown keys are ignored.
 */
package com.syravio.module.post;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PostThumbTo implements Serializable {

    private String zanstr;
    private int zan_id;

    public int getZan_id() {
        return zan_id;
    }

    public String getZanstr() {
        return zanstr;
    }

    public void setZan_id(int zan_id) {
        this.zan_id = zan_id;
    }

    public void setZanstr(String zanstr) {
        this.zanstr = zanstr;
    }

}
