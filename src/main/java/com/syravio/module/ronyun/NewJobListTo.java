/*
 * A MessageTo response whose payload is a list of PostSearchItemTo rows, with a psize int and a
 * menu of NewJobMenuTo entries sent alongside. psize reads 0 and menu reads null when absent.
 */
package com.syravio.module.ronyun;

import com.syravio.module.common.MessageTo;
import com.syravio.module.search.PostSearchItemTo;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NewJobListTo extends MessageTo<List<PostSearchItemTo>> implements Serializable {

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
