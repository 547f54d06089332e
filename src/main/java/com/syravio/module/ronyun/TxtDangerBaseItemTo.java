/*
 * Holds tips, window_tips and a nested TxtDangerReportTo under jubao, all bound from JSON and
 * shared with subclasses such as TxtDangerUrlItemTo.
 */
package com.syravio.module.ronyun;

import android.text.TextUtils;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TxtDangerBaseItemTo implements Serializable {
    private TxtDangerReportTo jubao;
    private String tips;
    private String window_tips;

    public TxtDangerReportTo getJubao() {
        return jubao;
    }

    public String getTips() {
        return tips;
    }

    public String getWindow_tips() {
        return window_tips;
    }

    @JsonIgnore
    public boolean isReport() {
        // Example: a null jubao, or a jubao whose txt is null or "", gives false; a jubao with txt
        // "x" gives true whatever its color.
        return jubao != null && !TextUtils.isEmpty(jubao.getTxt());
    }

    public void setJubao(TxtDangerReportTo jubao) {
        this.jubao = jubao;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setWindow_tips(String window_tips) {
        this.window_tips = window_tips;
    }
}
