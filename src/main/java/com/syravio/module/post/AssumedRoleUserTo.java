/*
 * Binds a JSON object with the capitalized keys Arn and AssumedRoleId to two string fields;
 * unknown keys are ignored.
 */
package com.syravio.module.post;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AssumedRoleUserTo implements Serializable {

    /**
     * JsonProperty keeps the capitalized key, because Jackson would otherwise name the property
     * arn from the getter getArn.
     */
    @JsonProperty("Arn")
    private String Arn;
    @JsonProperty("AssumedRoleId")
    private String AssumedRoleId;

    public String getArn() {
        return Arn;
    }

    public String getAssumedRoleId() {
        return AssumedRoleId;
    }

    public void setArn(String arn) {
        Arn = arn;
    }

    public void setAssumedRoleId(String assumedRoleId) {
        AssumedRoleId = assumedRoleId;
    }
}
