package com.syravio.module.user;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IsShowTo implements Serializable {


    private String id;// 对应 types 的类型 如动态id 百科id 赛事id 等等
    private String isshow = "0";// 消息是否开启 0开启 1关闭
    private String topage = "0";// 是否跳转 0 不跳转 1 跳转
    private String jpush = "1";// 消息跳转内容
    private String types;// 信息详情里面消息通知的id 1留言，2自动收集 3 24线助手 4系统通知，5系统推送，6积分任务 7个人通知 对应 jpush 推送为 8 的时候里面包含的类型


    public String getId() {
        return id;
    }

    public String getIsshow() {
        return isshow;
    }

    public String getJpush() {
        return jpush;
    }

    public String getTopage() {
        return topage;
    }

    public String getTypes() {
        return types;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Passing null replaces the default, and nothing restores it.
     */
    public void setIsshow(String isshow) {
        this.isshow = isshow;
    }

    public void setJpush(String jpush) {
        this.jpush = jpush;
    }

    public void setTopage(String topage) {
        this.topage = topage;
    }

    public void setTypes(String types) {
        this.types = types;
    }
}
