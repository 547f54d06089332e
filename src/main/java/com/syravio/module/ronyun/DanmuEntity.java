package com.syravio.module.ronyun;

import android.net.Uri;

import com.syravio.widget.xdanmuku.c;

import w2.p_2;
import w2.w_2;

/**
 * portrait is held as a Uri rather than a string.
 */
@p_2(ignoreUnknown = true)
public class DanmuEntity extends c {

    private String content;
    private String name;
    private Uri portrait;
    private String senderUserId;

    /**
     * The field is capitalised, unlike the others. setExtra assigns it without "this.", which
     * works only because its parameter is the lowercase extra.
     */
    @w_2("Extra")
    private String Extra;

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return Extra;
    }

    public String getName() {
        return name;
    }

    public Uri getPortrait() {
        return portrait;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtra(String extra) {
        Extra = extra;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortrait(Uri portrait) {
        this.portrait = portrait;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }
}
