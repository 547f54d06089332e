/*
 * Reads two counts, ht_count and hf_count, from JSON; as primitive ints, either one reads 0 when
 * its key is absent, and unknown keys are ignored.
 */
package com.syravio.module.post;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TagDynamicCountTo implements Serializable {
    private int ht_count;//话题动态统计
    private int hf_count;//话题详情的话题讨论

    public int getHf_count() {
        return hf_count;
    }

    public void setHf_count(int hf_count) {
        this.hf_count = hf_count;
    }

    public int getHt_count() {
        return ht_count;
    }

    public void setHt_count(int ht_count) {
        this.ht_count = ht_count;
    }
}
