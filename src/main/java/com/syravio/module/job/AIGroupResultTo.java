/*
 * Wraps a list of AIGroupJobItemTo in the shared MessageTo envelope, which carries the item list
 * as its generic payload. It adds four top-level fields that Jackson reads from the same JSON
 * object, and nothing in it is computed.
 */
package com.syravio.module.job;

import com.syravio.module.common.MessageTo;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * AI生成岗位搜索结果
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AIGroupResultTo extends MessageTo<List<AIGroupJobItemTo>> implements Serializable {

    private String aidaili_txt;
    private String content;
    private String tip_txt;
    /**
     * to_pay is an int, so it reads 0 when the key is missing from the response.
     */
    private int to_pay;

    public AIGroupResultTo() {
    }

    public String getAidaili_txt() {
        return aidaili_txt;
    }

    public void setAidaili_txt(String aidaili_txt) {
        this.aidaili_txt = aidaili_txt;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTip_txt() {
        return tip_txt;
    }

    public void setTip_txt(String tip_txt) {
        this.tip_txt = tip_txt;
    }

    public int getTo_pay() {
        return to_pay;
    }

    public void setTo_pay(int to_pay) {
        this.to_pay = to_pay;
    }
}
