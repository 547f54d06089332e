/*
 * Describes a contact for a job post and implements IPickerViewData, so a picker can list contacts
 * using the text built by getShowTxt.
 */
package com.syravio.module.job;

import android.text.TextUtils;

import java.io.Serializable;

import com.contrarywind.interfaces.IPickerViewData;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 发布职位联系人model
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class PostJobContactTo implements Serializable, IPickerViewData {
    private String mobile;
    private String nicname;
    private String user_id;
    private String zhiwu;

    public String getMobile() {
        return mobile;
    }

    public String getNicname() {
        return nicname;
    }

    /**
     * JsonIgnore keeps this derived text out of serialized output; it simply delegates to
     * getShowTxt.
     */
    @Override
    @JsonIgnore
    public String getPickerViewText() {
        return getShowTxt();
    }

    @JsonIgnore
    public String getShowTxt() {
        // When zhiwu is null or empty the text is nicname alone; otherwise it is nicname, an en
        // space, a middle dot, an en space, then zhiwu, and a null nicname then appears as "null".
        return TextUtils.isEmpty(zhiwu) ? nicname : nicname + "\u2002\u00b7\u2002" + zhiwu;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getZhiwu() {
        return zhiwu;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNicname(String nicname) {
        this.nicname = nicname;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setZhiwu(String zhiwu) {
        this.zhiwu = zhiwu;
    }
}
