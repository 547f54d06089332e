/*
 * Serializable Jackson model bundling the texts tip_txt, aidaili_txt and koudian_txt, an address
 * with its zbx/zby strings, linktxt, and a topay int with its topay_url. It has no logic beyond
 * accessors, and unknown keys are ignored.
 */
package com.syravio.module.ronyun;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConversationAIInfoTo implements Serializable {

    private String tip_txt;
    private String aidaili_txt;
    private String koudian_txt;
    private String zbx;
    private String address;
    private String linktxt;
    /**
     * Deserialization accepts either "to_pay" or "topay" for this field, while serialization
     * through getTopay writes "topay".
     */
    @JsonAlias(value = "to_pay")
    private int topay;
    private String topay_url;
    private String zby;

    public String getAddress() {
        return address;
    }

    public String getAidaili_txt() {
        return aidaili_txt;
    }

    public String getKoudian_txt() {
        return koudian_txt;
    }

    public String getLinktxt() {
        return linktxt;
    }

    public String getTip_txt() {
        return tip_txt;
    }

    public int getTopay() {
        return topay;
    }

    public String getTopay_url() {
        return topay_url;
    }

    public String getZbx() {
        return zbx;
    }

    public String getZby() {
        return zby;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAidaili_txt(String aidaili_txt) {
        this.aidaili_txt = aidaili_txt;
    }

    public void setKoudian_txt(String koudian_txt) {
        this.koudian_txt = koudian_txt;
    }

    public void setLinktxt(String linktxt) {
        this.linktxt = linktxt;
    }

    public void setTip_txt(String tip_txt) {
        this.tip_txt = tip_txt;
    }

    public void setTopay(int topay) {
        this.topay = topay;
    }

    public void setTopay_url(String topay_url) {
        this.topay_url = topay_url;
    }

    public void setZbx(String zbx) {
        this.zbx = zbx;
    }

    public void setZby(String zby) {
        this.zby = zby;
    }
}
