/*
 * Holds a speech-service token and its expiry time read from JSON, and reports, against the server
 * time that ServerTimeSync provides, whether the token is still usable.
 */
package com.syravio.module.job;

import java.io.Serializable;

import app.common.ServerTimeSync;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AliSpeechTokenTo implements Serializable {
    /**
     * JsonAlias lets either the capitalised ExpireTime key or expireTime bind here. Because the
     * type is Long, the value is null when neither key is present.
     */
    @JsonAlias("ExpireTime")
    private Long expireTime;

    @JsonAlias("Token")
    private String token;

    public AliSpeechTokenTo() {
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public String getToken() {
        return token;
    }

    @JsonIgnore
    public boolean isTokenValid() {
        long nowSeconds = ServerTimeSync.getInstance().getServerTimeSeconds();
        // Requires a non-null token and an expiry more than 300 seconds (5 * 60) past server now,
        // so both values must be in seconds. With now at 1000, an expiry of 1400 leaves 400 and
        // passes, while 1200 leaves 200 and fails. A null token short-circuits to false, but a
        // null expireTime with a non-null token throws NullPointerException when it is unboxed.
        return token != null && expireTime - nowSeconds > 5 * 60;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
