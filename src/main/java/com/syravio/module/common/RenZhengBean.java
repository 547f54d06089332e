/*
 * Holds the authorization fields of a user as plain ints and strings, and turns them into yes/no
 * answers through the @JsonIgnore helpers. Those helpers read only the fields and stay out of
 * JSON, so a serialized copy holds just the raw values and the answers are worked out again each
 * time they are read.
 */
package com.syravio.module.common;

import android.text.TextUtils;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RenZhengBean implements Serializable {
    private String tables_id;
    private String person_id;
    /**
     * Read as "any positive value means yes" by canShowAICustomer.
     */
    private int show_aikefu;
    private String job7733_id;
    private String renzheng;
    private int iskf;
    /**
     * Inverted flag: 0 or a negative value means the AI proxy may be shown.
     */
    private int not_ai_dailiao;

    @JsonIgnore
    public boolean isKefu() {
        // Any positive iskf is true; 0 and negatives are false.
        return iskf > 0;
    }

    @JsonIgnore
    public boolean canShowAICustomer() {
        return show_aikefu > 0;
    }

    @JsonIgnore
    public boolean canShowAIProxy() {
        // Because the check is <= 0, a bean whose JSON lacked this property keeps the default 0
        // and so returns true; only a positive value such as 1 hides it.
        return not_ai_dailiao <= 0;
    }

    @JsonIgnore
    public boolean isCompany() {
        // A plain string test, not a number parse: null, "" and "0" give false, while "15" and
        // even "00" give true.
        return !TextUtils.isEmpty(job7733_id) && !TextUtils.equals("0", job7733_id);
    }

    @JsonIgnore
    public boolean isPersonal() {
        // Same rule as isCompany applied to tables_id, so "0" means absent and any other non-empty
        // string means present.
        return !TextUtils.isEmpty(tables_id) && !TextUtils.equals("0", tables_id);
    }

    public int getIskf() {
        return iskf;
    }

    public String getRenzheng() {
        return renzheng;
    }

    public int getShow_aikefu() {
        return show_aikefu;
    }

    public String getJob7733_id() {
        return job7733_id;
    }

    public String getTables_id() {
        return tables_id;
    }

    public String getPerson_id() {
        return person_id;
    }

    public int getNot_ai_dailiao() {
        return not_ai_dailiao;
    }

    public void setIskf(int iskf) {
        this.iskf = iskf;
    }

    public void setJob7733_id(String job7733_id) {
        this.job7733_id = job7733_id;
    }

    public void setRenzheng(String renzheng) {
        this.renzheng = renzheng;
    }

    public void setShow_aikefu(int show_aikefu) {
        this.show_aikefu = show_aikefu;
    }

    public void setTables_id(String tables_id) {
        this.tables_id = tables_id;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public void setNot_ai_dailiao(int not_ai_dailiao) {
        this.not_ai_dailiao = not_ai_dailiao;
    }
}
