/*
 * Holds the extra payload of a location message: an int type, content text and addName. Jackson
 * builds it through the no-argument constructor. The two-argument constructor sets type and
 * content and leaves addName null.
 */
package com.syravio.module.ronyun;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LocationMessageExtra implements Serializable {
    private int type;
    private String content;
    private String addName;

    public String getAddName() {
        return addName;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public void setAddName(String addName) {
        this.addName = addName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }

    public LocationMessageExtra(){

    }
    public LocationMessageExtra(int type,String content){
        this.type=type;
        this.content = content;
    }
}
