/*
 * Response object for a dynamic-post check, adding a list of types, a map object and a numeric
 * more-flag on top of MessageTo. Jackson fills it through the setters and drops any JSON property
 * it has no field for, because of ignoreUnknown. Callers read the two helpers, isMore and
 * isEmptyMap, rather than the raw fields.
 */
package com.syravio.module.common;

import android.text.TextUtils;

import com.syravio.module.post.PostDynamicMapTo;
import com.syravio.module.post.PostDynamicTypeTo;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PostDynamicCheckTo<T> extends MessageTo<T> implements Serializable {

    private List<PostDynamicTypeTo> types;
    private PostDynamicMapTo map;
    /**
     * Raw flag as received; an absent property leaves it at 0.
     */
    private int ismore;

    public List<PostDynamicTypeTo> getTypes() {
        return types;
    }

    public void setTypes(List<PostDynamicTypeTo> types) {
        this.types = types;
    }

    public PostDynamicMapTo getMap() {
        return map;
    }

    public void setMap(PostDynamicMapTo map) {
        this.map = map;
    }

    public int getIsmore() {
        return ismore;
    }

    public void setIsmore(int ismore) {
        this.ismore = ismore;
    }

    public boolean isMore() {
        return ismore == 1;
    }

    /**
     * True when map is null or when any of its three strings is null or "", so a map with all
     * three set is the only case that gives false.
     */
    public boolean isEmptyMap() {
        return map == null || TextUtils.isEmpty(map.getZbx()) || TextUtils.isEmpty(map.getZby()) || TextUtils.isEmpty(map.getComname());
    }
}
