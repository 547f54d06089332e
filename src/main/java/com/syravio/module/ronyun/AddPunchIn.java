package com.syravio.module.ronyun;

import com.syravio.module.common.MessageTo;

import w2.p_2;

/**
 * Adds a punch-in timestamp to the generic message payload T.
 */
@p_2(ignoreUnknown = true)
public class AddPunchIn<T> extends MessageTo<T> {

    private long dtime; // 打卡时间戳

    public long getDtime() {
        return dtime;
    }

    public void setDtime(long dtime) {
        this.dtime = dtime;
    }
}
