package com.syravio.module.job;

import java.io.Serializable;

import app.common.ServerTimeSync;

import w2.c;
import w2.o_2;
import w2.p_2;

@p_2(ignoreUnknown = true)
public class AliSpeechTokenTo implements Serializable {
    @c("ExpireTime")
    private Long expireTime;

    @c("Token")
    private String token;

    public AliSpeechTokenTo() {
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public String getToken() {
        return token;
    }

    /**
     * Valid only when there is a token with more than five minutes left. With expireTime 1000 and
     * server time 700, 300 seconds remain and the check fails; at 699 it passes. expireTime must
     * be set whenever token is, since it is unboxed here.
     */
    @o_2
    public boolean isTokenValid() {
        long nowSeconds = ServerTimeSync.getInstance().getServerTimeSeconds();
        return token != null && expireTime - nowSeconds > 5 * 60;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
