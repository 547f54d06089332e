/*
 * Extends MessageTo<Object> with two string fields, photo_id and path, set and read through plain
 * accessors, with no ignoreUnknown annotation on this class itself.
 */
package com.syravio.module.job;

import com.syravio.module.common.MessageTo;

public class CompanyUpBannerResultTo extends MessageTo<Object> {

    private String photo_id;
    private String path;

    public String getPath() {
        return path;
    }

    public String getPhoto_id() {
        return photo_id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPhoto_id(String photo_id) {
        this.photo_id = photo_id;
    }
}
