/*
 * Plain holder that adds two strings and two int flags to MessageTo<Object>, each read and written
 * only through its own getter and setter pair.
 */
package com.syravio.module.job;

import com.syravio.module.common.MessageTo;

public class CompanyRegUpBusinessResultTo extends MessageTo<Object> {

    private String msg2;
    private String comname;
    /**
     * is_ok and showtips are primitives, so they read 0 when never set, and a caller cannot tell
     * that apart from an explicit 0.
     */
    private int is_ok;/*是否已经公开*/
    private int showtips;

    public String getComname() {
        return comname;
    }

    public int getIs_ok() {
        return is_ok;
    }

    public String getMsg2() {
        return msg2;
    }

    public int getShowtips() {
        return showtips;
    }

    public void setComname(String comname) {
        this.comname = comname;
    }

    public void setIs_ok(int is_ok) {
        this.is_ok = is_ok;
    }

    public void setMsg2(String msg2) {
        this.msg2 = msg2;
    }

    public void setShowtips(int showtips) {
        this.showtips = showtips;
    }
}
