/*
 * Same shape as NewJobListTo, but the payload rows are PostTo instead. psize and the NewJobMenuTo
 * menu travel with the list; psize reads 0 and menu null when absent.
 */
package com.syravio.module.ronyun;

import com.syravio.module.common.MessageTo;
import com.syravio.module.post.PostTo;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NewResumeListTo extends MessageTo<List<PostTo>> implements Serializable {
    private int psize;
    private List<NewJobMenuTo> menu;

    public List<NewJobMenuTo> getMenu() {
        return menu;
    }

    public int getPsize() {
        return psize;
    }

    public void setMenu(List<NewJobMenuTo> menu) {
        this.menu = menu;
    }

    public void setPsize(int psize) {
        this.psize = psize;
    }
}
