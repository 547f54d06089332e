/*
 * Serializable Jackson model holding comname, address and the string pair zbx/zby, plus isNull,
 * which reports whether that pair is unusable. isNull is @JsonIgnore so Jackson does not treat it
 * as a boolean "null" property.
 */
package com.syravio.module.ronyun;

import android.text.TextUtils;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AddMapTo implements Serializable {
    private String comname;
    private String zbx;
    private String zby;
    private String address;

    public String getAddress() {
        return address;
    }

    public String getComname() {
        return comname;
    }

    public String getZbx() {
        return zbx;
    }

    public String getZby() {
        return zby;
    }

    @JsonIgnore
    public boolean isNull(){
        // True when zbx or zby is null, empty or exactly "0"; the test is textual, so "0.0" counts
        // as set. Example: zbx "0", zby "12.5" gives true; zbx "3.1", zby "12.5" gives false.
        return TextUtils.isEmpty(zbx) || TextUtils.isEmpty(zby)|| TextUtils.equals("0", zbx) || TextUtils.equals("0", zby) ;
    }


    public void setAddress(String address) {
        this.address = address;
    }

    public void setComname(String comname) {
        this.comname = comname;
    }

    public void setZbx(String zbx) {
        this.zbx = zbx;
    }

    public void setZby(String zby) {
        this.zby = zby;
    }
}
