/*
 * Paged comment response: MessagePage2To carries a list of PostCommentItemTo from the search
 * module, and this class adds a separate danmu list of JobDanmuItemTo.
 */
package com.syravio.module.job;

import com.syravio.module.common.MessagePage2To;
import com.syravio.module.search.PostCommentItemTo;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * @desc: 职位留言
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class JobCommentResultTo extends MessagePage2To<List<PostCommentItemTo>> implements Serializable {

    /**
     * Null when the response has no danmu key.
     */
    private List<JobDanmuItemTo> danmu;

    public List<JobDanmuItemTo> getDanmu() {
        return danmu;
    }

    public void setDanmu(List<JobDanmuItemTo> danmu) {
        this.danmu = danmu;
    }
}
