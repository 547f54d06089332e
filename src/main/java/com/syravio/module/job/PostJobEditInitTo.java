package com.syravio.module.job;

import java.io.Serializable;

import w2.p_2;

/**
 * 编辑发布信息总model
 */

@p_2(ignoreUnknown = true)
public class PostJobEditInitTo extends PostJobInitTo implements Serializable {
    /**
     * Adds the job being edited to the option data inherited from PostJobInitTo. It is null if the
     * response has no list.
     */
    private PostJobEditInfoTo list;

    public PostJobEditInfoTo getList() {
        return list;
    }

    public void setList(PostJobEditInfoTo list) {
        this.list = list;
    }

}
