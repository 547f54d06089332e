/*
 * Adds tojob and p_photo to the fields inherited from NoSeeCommonTo. Jackson uses the no-argument
 * constructor, and app code uses the five-argument one.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CompanyNoSeeTo extends NoSeeCommonTo implements Serializable {
    private String tojob;
    private String p_photo;

    public CompanyNoSeeTo() {
    }

    public String getP_photo() {
        return p_photo;
    }

    public String getTojob() {
        return tojob;
    }

    public void setP_photo(String p_photo) {
        this.p_photo = p_photo;
    }

    public void setTojob(String tojob) {
        this.tojob = tojob;
    }

    /**
     * Forwards txtmem_name, job_show and gettime to the parent constructor. p_photo comes before
     * tojob in the arguments, and since both are Strings a swapped call still compiles.
     */
    public CompanyNoSeeTo(String txtmem_name, String job_show, String p_photo, String tojob, Long gettime) {
        super(txtmem_name, job_show, gettime);
        this.tojob = tojob;
        this.p_photo = p_photo;
    }
}
