package com.syravio.module.event;

/**
 * EventBus 事件：code 取自 EventCode，data 为可选的附带数据。
 */
public class Event<T> {

    private int code;
    private T data;

    public Event() {
    }

    public Event(int code) {
        this.code = code;
    }

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
