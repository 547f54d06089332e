/*
 * Extends MessageTo<Object> with one extra string property, add_id, which is bound through its
 * getter and setter.
 */
package com.syravio.module.job;

import com.syravio.module.common.MessageTo;

/**
 * 添加黑名单请求结果实体类
 */
public class MyResumeAddBanResultTo extends MessageTo<Object> {

    private String add_id;

    public String getAdd_id() {
        return add_id;
    }

    public void setAdd_id(String add_id) {
        this.add_id = add_id;
    }
}
