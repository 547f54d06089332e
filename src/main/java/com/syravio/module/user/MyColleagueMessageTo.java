/*
 * Specializes MessageTo with a list of MyColleagueGroupItemTo groups as its type argument, and
 * adds three String fields decoded alongside it.
 */
package com.syravio.module.user;

import com.syravio.module.common.MessageTo;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyColleagueMessageTo extends MessageTo<List<MyColleagueGroupItemTo>> implements Serializable {

    private String codeimg;// 二维码
    /**
     * is_kefu is a String, so compare it with "1" and not the number 1. If the key is absent it
     * stays null.
     */
    private String is_kefu;// 当前账号是否可以成为对应的高级销售 默认 0 不可以成为 1 可以成为
    private String txt;// 分享说明

    public String getCodeimg() {
        return codeimg;
    }

    public String getIs_kefu() {
        return is_kefu;
    }

    public String getTxt() {
        return txt;
    }

    public void setCodeimg(String codeimg) {
        this.codeimg = codeimg;
    }

    public void setIs_kefu(String is_kefu) {
        this.is_kefu = is_kefu;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
