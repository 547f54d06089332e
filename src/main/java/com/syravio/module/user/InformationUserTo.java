/*
 * Extends UserTo with four more JSON fields, three Strings and a list of Strings, and inherits
 * whatever UserTo declares.
 */
package com.syravio.module.user;

import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Keys known neither here nor in UserTo are skipped when this type is decoded.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InformationUserTo extends UserTo {

    private String renzheng_ok;
    private String tab_face;
    /**
     * Filled from a JSON array. setZhiwu keeps the given list object itself, so later changes to
     * that list show through getZhiwu.
     */
    private List<String> zhiwu;
    private String zhiwu_cur;


    public String getRenzheng_ok() {
        return renzheng_ok;
    }

    public String getTab_face() {
        return tab_face;
    }

    public List<String> getZhiwu() {
        return zhiwu;
    }

    public String getZhiwu_cur() {
        return zhiwu_cur;
    }

    public void setRenzheng_ok(String renzheng_ok) {
        this.renzheng_ok = renzheng_ok;
    }

    public void setTab_face(String tab_face) {
        this.tab_face = tab_face;
    }

    public void setZhiwu(List<String> zhiwu) {
        this.zhiwu = zhiwu;
    }

    public void setZhiwu_cur(String zhiwu_cur) {
        this.zhiwu_cur = zhiwu_cur;
    }
}
