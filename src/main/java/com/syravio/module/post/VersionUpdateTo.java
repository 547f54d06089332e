/*
 * Holds a version check result read from JSON, with accessors for each field, and derives a
 * boolean from the isup string through isConstraint.
 */
package com.syravio.module.post;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VersionUpdateTo implements Serializable {

    /**
     * code and versioncode are ints, so a missing key reads 0.
     */
    private int code;
    private String version;
    private int versioncode;
    private String content;
    private String isup;
    private String apk_url;

    public String getApk_url() {
        return apk_url;
    }

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getIsup() {
        return isup;
    }

    public String getVersion() {
        return version;
    }

    public int getVersioncode() {
        return versioncode;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsup(String isup) {
        this.isup = isup;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersioncode(int versioncode) {
        this.versioncode = versioncode;
    }

    @JsonIgnore
    public boolean isConstraint(){
        return "1".equals(isup);
    }
}
