/*
 * Pairs a name with an act string, both passed to the two-argument constructor because no
 * no-argument constructor is declared; the setters can replace either value later.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class JobManagerMenuTo implements Serializable {

    public JobManagerMenuTo(String name, String act) {
        this.name = name;
        this.act = act;
    }
    private String name;
    private String act;

    public String getAct() {
        return act;
    }

    public String getName() {
        return name;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public void setName(String name) {
        this.name = name;
    }
}
