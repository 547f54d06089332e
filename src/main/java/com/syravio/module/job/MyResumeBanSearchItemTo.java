/*
 * Has the same addtime and txtmem_name strings as MyResumeBanItemTo but job7733_id in place of id.
 * Because unknown keys are skipped, an id key in the JSON is dropped when binding to this class.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyResumeBanSearchItemTo implements Serializable {

    private String addtime;
    private String job7733_id;
    private String txtmem_name;

    public String getAddtime() {
        return addtime;
    }

    public String getJob7733_id() {
        return job7733_id;
    }

    public String getTxtmem_name() {
        return txtmem_name;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setJob7733_id(String job7733_id) {
        this.job7733_id = job7733_id;
    }

    public void setTxtmem_name(String txtmem_name) {
        this.txtmem_name = txtmem_name;
    }
}
