/*
 * Binds a response whose MessageTo payload is a FriendsTo, plus an integer ishide field; Jackson
 * ignores JSON keys the class does not declare.
 */
package com.syravio.module.post;

import com.syravio.module.common.MessageTo;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 添加朋友实体类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ApiAddFriendsTo extends MessageTo<FriendsTo> implements Serializable {

    private int ishide;

    public int getIshide() {
        return ishide;
    }

    public void setIshide(int ishide) {
        this.ishide = ishide;
    }
}
