/*
 * Binds a server notice record with no logic of its own: the code, is_show, show_type and version
 * numbers plus the title, content, img and to_url strings. Unknown keys are ignored, so extra
 * fields in the reply do not fail the bind.
 */
package com.syravio.module.post;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PrivacyVersionTo implements Serializable {

    /**
     * Every int field reads 0 when its key is missing, so a check such as is_show against a
     * non-zero value treats absence the same as 0.
     */
    private int code;
    private String content;
    private String img;
    private int is_show;
    private int show_type;
    private String title;
    private String to_url;
    /**
     * An int, so a version sent as text binds only if it is numeric, and comparisons against it
     * work on plain integers.
     */
    private int version;

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public int getIs_show() {
        return is_show;
    }

    public int getShow_type() {
        return show_type;
    }

    public String getTitle() {
        return title;
    }

    public String getTo_url() {
        return to_url;
    }

    public int getVersion() {
        return version;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTo_url(String to_url) {
        this.to_url = to_url;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
