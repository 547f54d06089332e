/*
 * Represents one entry of the block or blacklist lists: an id, a name and two Long timestamps. The
 * no-argument constructor leaves every field null for Jackson to fill, while both other
 * constructors stamp add_time with the current clock.
 */
package com.syravio.module.job;

import java.io.Serializable;

import app.common.NoSeeManager;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 屏蔽和黑名单里面的item类
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class NoSeeCommonTo implements Serializable {
    private String id;
    private String name;
    private Long expiration_time;//过期时间
    private Long add_time;//加入屏蔽/黑名单的时间

    public NoSeeCommonTo() {
    }

    public NoSeeCommonTo(String id, String name) {
        this.id = id;
        this.name = name;
        // The default expiration is read once, at construction, so a later change to
        // NoSeeManager's default does not alter entries already built.
        this.expiration_time = NoSeeManager.getInstance().getDefaultExpiration();
        // add_time holds milliseconds since the epoch from the system clock, set at construction
        // rather than when the entry is stored.
        this.add_time = System.currentTimeMillis();
    }

    public NoSeeCommonTo(String id, String name, Long expiration_time) {
        this.id = id;
        this.name = name;
        // Here the caller's expiration is stored as given, including null.
        this.expiration_time = expiration_time;
        this.add_time = System.currentTimeMillis();
    }

    public Long getAdd_time() {
        return add_time;
    }

    public Long getExpiration_time() {
        return expiration_time;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setAdd_time(Long add_time) {
        this.add_time = add_time;
    }

    public void setExpiration_time(Long expiration_time) {
        this.expiration_time = expiration_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
