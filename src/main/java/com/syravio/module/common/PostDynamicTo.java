/*
 * Response object that carries one extra string, ht_id, alongside what MessageTo holds; unknown
 * JSON properties are skipped.
 */
package com.syravio.module.common;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PostDynamicTo<T> extends MessageTo<T> implements Serializable {

    private String ht_id;

    public String getHt_id() {
        return ht_id;
    }

    public void setHt_id(String ht_id) {
        this.ht_id = ht_id;
    }
}
