/*
 * Carries one server entry as eight string fields behind plain getters and setters, with no
 * validation or conversion. ResumeSendTo uses it as the type argument of its MessageTo base, so
 * this class shapes that response's payload. Unknown JSON keys are ignored and absent ones stay
 * null.
 */
package com.syravio.module.user;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OutperTablesTo implements Serializable {

    /**
     * Field names match the JSON keys exactly, underscores included, because Jackson derives
     * property names from the getter and setter names; renaming one breaks the mapping unless an
     * annotation is added.
     */
    private String tables_id;
    private String person_id;
    private String job7733_id;
    private String photo;
    private String p_name;
    private String content;
    private String perurl;
    private String tips;

    public String getContent() {
        return content;
    }

    public String getJob7733_id() {
        return job7733_id;
    }

    public String getP_name() {
        return p_name;
    }

    public String getPerson_id() {
        return person_id;
    }

    public String getPerurl() {
        return perurl;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTables_id() {
        return tables_id;
    }

    public String getTips() {
        return tips;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setJob7733_id(String job7733_id) {
        this.job7733_id = job7733_id;
    }

    public void setP_name(String p_name) {
        this.p_name = p_name;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public void setPerurl(String perurl) {
        this.perurl = perurl;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setTables_id(String tables_id) {
        this.tables_id = tables_id;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
