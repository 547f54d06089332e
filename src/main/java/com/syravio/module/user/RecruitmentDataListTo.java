/*
 * Extends MessageTo typed with a list of RecruitmentDataItemTo and adds one RecruitmentDataInfoTo
 * read from the com_info key, so a single response yields both the items and that summary object.
 */
package com.syravio.module.user;

import com.syravio.module.common.MessageTo;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecruitmentDataListTo extends MessageTo<List<RecruitmentDataItemTo>> implements Serializable {
    private RecruitmentDataInfoTo com_info;

    public RecruitmentDataInfoTo getCom_info() {
        return com_info;
    }

    public void setCom_info(RecruitmentDataInfoTo com_info) {
        this.com_info = com_info;
    }
}
