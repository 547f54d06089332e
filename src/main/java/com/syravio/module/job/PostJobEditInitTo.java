/*
 * Extends the posting initialization data with the nested edit record under the JSON key "list",
 * so one response supplies both the option lists and the post's current values.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 编辑发布信息总model
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class PostJobEditInitTo extends PostJobInitTo implements Serializable {
    private PostJobEditInfoTo list;

    public PostJobEditInfoTo getList() {
        return list;
    }

    public void setList(PostJobEditInfoTo list) {
        this.list = list;
    }

}
