/*
 * Jackson-bound holder of three ids and an optional rejectTip, with checkParam reporting whether
 * all three ids are present; unknown JSON keys are ignored.
 */
package com.syravio.module.ronyun;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AIProxyParam {

    private String jobs_id;
    private String job7733_id;
    private String tables_id;
    private String rejectTip;

    @JsonIgnore
    public boolean checkParam() {
        return jobs_id != null && job7733_id != null && tables_id != null;
    }

    public String getJob7733_id() {
        return job7733_id;
    }

    public String getJobs_id() {
        return jobs_id;
    }

    public String getRejectTip() {
        return rejectTip;
    }

    public String getTables_id() {
        return tables_id;
    }

    public void setJob7733_id(String job7733_id) {
        this.job7733_id = job7733_id;
    }

    public void setJobs_id(String jobs_id) {
        this.jobs_id = jobs_id;
    }

    public void setRejectTip(String rejectTip) {
        this.rejectTip = rejectTip;
    }

    public void setTables_id(String tables_id) {
        this.tables_id = tables_id;
    }
}
