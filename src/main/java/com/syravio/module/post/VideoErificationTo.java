/*
 * Maps a JSON response with the capitalized keys AssumedRoleUser, Credentials and RequestId onto
 * two nested objects and a request id string.
 */
package com.syravio.module.post;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoErificationTo implements Serializable {
    @JsonProperty("AssumedRoleUser")
    private AssumedRoleUserTo AssumedRoleUser;
    @JsonProperty("Credentials")
    private CredentialsTo Credentials;
    @JsonProperty("RequestId")
    private String RequestId;

    public AssumedRoleUserTo getAssumedRoleUser() {
        return AssumedRoleUser;
    }

    public CredentialsTo getCredentials() {
        return Credentials;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setAssumedRoleUser(AssumedRoleUserTo AssumedRoleUser) {
        this.AssumedRoleUser = AssumedRoleUser;
    }

    public void setCredentials(CredentialsTo Credentials) {
        this.Credentials = Credentials;
    }

    public void setRequestId(String RequestId) {
        this.RequestId = RequestId;
    }
}
