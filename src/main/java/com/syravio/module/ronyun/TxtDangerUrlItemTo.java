/*
 * Adds an int checked field to the tips, window_tips and jubao data inherited from
 * TxtDangerBaseItemTo; checked stays 0 when the key is absent.
 */
package com.syravio.module.ronyun;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TxtDangerUrlItemTo extends TxtDangerBaseItemTo implements Serializable {
    private int checked;

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }
}
