/*
 * Serializable single-flag model; Jackson maps it through isShow() and setShow under the key
 * "show" using the no-argument constructor, while the boolean constructor serves direct creation.
 */
package com.syravio.module.ronyun;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChatNewResumeResultTo implements Serializable {

    private boolean isShow;

    public ChatNewResumeResultTo() {
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public ChatNewResumeResultTo(boolean show) {
        isShow = show;
    }
}
