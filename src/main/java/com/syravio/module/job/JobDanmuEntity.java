package com.syravio.module.job;

import com.syravio.widget.xdanmuku.DanmuModel;

public class JobDanmuEntity extends DanmuModel {

    private String content;
    private String reply;
    private int type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
