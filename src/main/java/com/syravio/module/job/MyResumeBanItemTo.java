/*
 * Holds one list entry with addtime, id and txtmem_name as strings, and addtime is not parsed as a
 * date. This class is the element type of MyResumeBanTo's msgList.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyResumeBanItemTo implements Serializable {

    private String addtime;
    private String id;
    private String txtmem_name;

    public String getAddtime() {
        return addtime;
    }

    public String getId() {
        return id;
    }

    public String getTxtmem_name() {
        return txtmem_name;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTxtmem_name(String txtmem_name) {
        this.txtmem_name = txtmem_name;
    }
}
