/*
 * Jackson model extending MessageTo with a String payload, adding logintype, self_daili, jobs_id
 * and a msg_time list, with unknown keys skipped. Its three @JsonIgnore readers derive values
 * instead of mapping to JSON: getDelayTime picks one msg_time entry at random, selfAIStatus tests
 * self_daili, and targetAIStatus tests the inherited payload.
 */
package com.syravio.module.ronyun;

import android.text.TextUtils;

import com.syravio.module.common.MessageTo;

import java.util.List;
import java.util.Random;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AIProxyInfoTo extends MessageTo<String> {

    private String logintype;
    private int self_daili;
    private String jobs_id;
    private List<Integer> msg_time;

    @JsonIgnore
    public int getDelayTime() {
        // A null or empty list returns 0, which also keeps nextInt(0) from throwing.
        if (msg_time == null || msg_time.isEmpty()) {
            return 0;
        }
        // A new Random is made per call; for [2, 5, 9], nextInt(3) yields 0 to 2, so the result is
        // 2, 5 or 9 with equal odds.
        Random random = new Random();
        int index = random.nextInt(msg_time.size());
        return msg_time.get(index);
    }

    public String getJobs_id() {
        return jobs_id;
    }

    public String getLogintype() {
        return logintype;
    }

    public List<Integer> getMsg_time() {
        return msg_time;
    }

    public int getSelf_daili() {
        return self_daili;
    }

    @JsonIgnore
    public boolean selfAIStatus(){
        // Any positive value gives true; 0, the default when the key is missing, and negatives
        // give false.
        return self_daili > 0;
    }

    public void setJobs_id(String jobs_id) {
        this.jobs_id = jobs_id;
    }

    public void setLogintype(String logintype) {
        this.logintype = logintype;
    }

    public void setMsg_time(List<Integer> msg_time) {
        this.msg_time = msg_time;
    }

    public void setSelf_daili(int self_daili) {
        this.self_daili = self_daili;
    }

    @JsonIgnore
    public boolean targetAIStatus(){
        // True only when the inherited getData() is non-null and non-empty.
        return !TextUtils.isEmpty(getData());
    }
}
