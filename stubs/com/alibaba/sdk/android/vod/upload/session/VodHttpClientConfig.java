/*
 * Stand-in for the Aliyun short-video upload SDK (com.alibaba.sdk.android.vod / com.aliyun.vod), which no registry serves.
 * Retry count and time-outs of the upload connection.
 */
package com.alibaba.sdk.android.vod.upload.session;

public class VodHttpClientConfig {
    final int maxRetryCount;
    final int connectionTimeout;
    final int socketTimeout;

    private VodHttpClientConfig(Builder b) {
        maxRetryCount = b.maxRetryCount;
        connectionTimeout = b.connectionTimeout;
        socketTimeout = b.socketTimeout;
    }

    public static class Builder {
        private int maxRetryCount = 2;
        private int connectionTimeout = 15000;
        private int socketTimeout = 15000;

        public Builder setMaxRetryCount(int count) { maxRetryCount = count; return this; }
        public Builder setConnectionTimeout(int ms) { connectionTimeout = ms; return this; }
        public Builder setSocketTimeout(int ms) { socketTimeout = ms; return this; }
        public VodHttpClientConfig build() { return new VodHttpClientConfig(this); }
    }
}
