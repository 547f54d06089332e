/*
 * Holds an int, a tip string and a nested SeniorTalentInfoTo object, all filled by Jackson from
 * matching keys with unknown keys ignored.
 */
package com.syravio.module.user;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SeniorTalentTo implements Serializable {

    /**
     * Defaults to 0 when the key is missing, the same value an explicit 0 gives.
     */
    private int is_gjrc;
    private String gjrc_tip;
    private SeniorTalentInfoTo gjrc_content;

    public SeniorTalentInfoTo getGjrc_content() {
        return gjrc_content;
    }

    public String getGjrc_tip() {
        return gjrc_tip;
    }

    public int getIs_gjrc() {
        return is_gjrc;
    }

    public void setGjrc_content(SeniorTalentInfoTo gjrc_content) {
        this.gjrc_content = gjrc_content;
    }

    public void setGjrc_tip(String gjrc_tip) {
        this.gjrc_tip = gjrc_tip;
    }

    public void setIs_gjrc(int is_gjrc) {
        this.is_gjrc = is_gjrc;
    }
}
