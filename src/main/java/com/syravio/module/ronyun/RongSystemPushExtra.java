/*
 * Describes the extra data of a system push, built from a JSON string by parseJson through
 * JsonUtils. The int types field drives two derived checks: isClickEvent accepts 1, 2 or any value
 * above 20, while isShowConversationList accepts only values above 20. Every value that passes the
 * second check therefore also passes the first.
 */
package com.syravio.module.ronyun;

import java.io.Serializable;

import app.common.JsonUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RongSystemPushExtra implements Serializable {
    private int auto;
    private String hf_id;
    private String ht_id;
    private String tourl;
    private int types;

    @JsonIgnore
    public static RongSystemPushExtra parseJson(String text) {
        return JsonUtils.parseObject(text, RongSystemPushExtra.class);
    }

    public int getAuto() {
        return auto;
    }

    public String getHf_id() {
        return hf_id;
    }

    public String getHt_id() {
        return ht_id;
    }

    public String getTourl() {
        return tourl;
    }

    public int getTypes() {
        return types;
    }

    @JsonIgnore
    public boolean isClickEvent() {
        // Example: types 21 gives true here and in isShowConversationList; types 3 or the default
        // 0 gives false in both.
        return types == 1 || types == 2 || types > 20;
    }

    @JsonIgnore
    public boolean isShowConversationList() {
        return types > 20;
    }

    public void setAuto(int auto) {
        this.auto = auto;
    }

    public void setHf_id(String hf_id) {
        this.hf_id = hf_id;
    }

    public void setHt_id(String ht_id) {
        this.ht_id = ht_id;
    }

    public void setTourl(String tourl) {
        this.tourl = tourl;
    }

    public void setTypes(int types) {
        this.types = types;
    }
}
