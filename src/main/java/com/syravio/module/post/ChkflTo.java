/*
 * Binds a string fl_chk and a list fl_list from JSON; because the elements are typed Object,
 * Jackson fills them with maps, lists, strings or numbers, whatever the JSON holds.
 */
package com.syravio.module.post;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChkflTo implements Serializable {

    private String fl_chk;
    private List<Object> fl_list;

    public String getFl_chk() {
        return fl_chk;
    }

    public List<Object> getFl_list() {
        return fl_list;
    }

    public void setFl_chk(String fl_chk) {
        this.fl_chk = fl_chk;
    }

    public void setFl_list(List<Object> fl_list) {
        this.fl_list = fl_list;
    }
}
