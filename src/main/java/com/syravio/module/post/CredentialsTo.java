/*
 * Binds a credential JSON object whose keys are capitalized (AccessKeyId, AccessKeySecret,
 * Expiration and SecurityToken) to four string fields. JsonProperty sets each key name, because
 * the getters alone would give names that start with a lowercase letter.
 */
package com.syravio.module.post;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CredentialsTo implements Serializable {
        @JsonProperty("AccessKeyId")
        private String AccessKeyId;
        @JsonProperty("AccessKeySecret")
        private String AccessKeySecret;
        /**
         * Expiration is kept as the raw string; nothing here parses it or checks whether it has
         * passed.
         */
        @JsonProperty("Expiration")
        private String Expiration;
        @JsonProperty("SecurityToken")
        private String SecurityToken;

        public String getAccessKeyId() {
            return AccessKeyId;
        }

        public String getAccessKeySecret() {
            return AccessKeySecret;
        }

        public String getExpiration() {
            return Expiration;
        }

        public String getSecurityToken() {
            return SecurityToken;
        }

        public void setAccessKeyId(String accessKeyId) {
            AccessKeyId = accessKeyId;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            AccessKeySecret = accessKeySecret;
        }

        public void setExpiration(String expiration) {
            Expiration = expiration;
        }

        public void setSecurityToken(String securityToken) {
            SecurityToken = securityToken;
        }

    }
