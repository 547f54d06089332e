package com.syravio.widget.xdanmuku;

/**
 * Base of a danmu item: its view type (one of the adapter's item types).
 */
public class DanmuModel {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
