/*
 * Generic MessageTo subclass that leaves the payload type open and adds one long, dtime, which
 * stays 0 when the JSON omits it.
 */
package com.syravio.module.ronyun;

import com.syravio.module.common.MessageTo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AddPunchIn<T> extends MessageTo<T> {

    private long dtime; // 打卡时间戳

    public long getDtime() {
        return dtime;
    }

    public void setDtime(long dtime) {
        this.dtime = dtime;
    }
}
