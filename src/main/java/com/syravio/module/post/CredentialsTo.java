package com.syravio.module.post;

import java.io.Serializable;

import w2.p_2;
import w2.w_2;

@p_2(ignoreUnknown = true)
public class CredentialsTo implements Serializable {
        @w_2("AccessKeyId")
        private String AccessKeyId;
        @w_2("AccessKeySecret")
        private String AccessKeySecret;
        /**
         * Kept as the raw string; nothing here parses it or checks it against the current time.
         */
        @w_2("Expiration")
        private String Expiration;
        @w_2("SecurityToken")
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

        /**
         * Setters assign the upper-case fields directly, since each parameter differs from its
         * field only in case.
         */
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
