/*
 * Stand-in for the Aliyun short-video upload SDK (com.alibaba.sdk.android.vod / com.aliyun.vod), which no registry serves.
 * What one upload sends: the files, the STS credentials and the video's info.
 */
package com.alibaba.sdk.android.vod.upload.session;

import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;

public class VodSessionCreateInfo {
    final String imagePath, videoPath, accessKeyId, accessKeySecret, securityToken, requestID, expriedTime;
    final boolean isTranscode;
    final SvideoInfo svideoInfo;
    final long partSize;
    final VodHttpClientConfig httpClientConfig;

    private VodSessionCreateInfo(Builder b) {
        imagePath = b.imagePath; videoPath = b.videoPath; accessKeyId = b.accessKeyId;
        accessKeySecret = b.accessKeySecret; securityToken = b.securityToken; requestID = b.requestID;
        expriedTime = b.expriedTime; isTranscode = b.isTranscode; svideoInfo = b.svideoInfo;
        partSize = b.partSize; httpClientConfig = b.httpClientConfig;
    }

    public String getImagePath() { return imagePath; }
    public String getVideoPath() { return videoPath; }
    public String getAccessKeyId() { return accessKeyId; }
    public String getSecurityToken() { return securityToken; }
    public SvideoInfo getSvideoInfo() { return svideoInfo; }

    public static class Builder {
        private String imagePath, videoPath, accessKeyId, accessKeySecret, securityToken, requestID, expriedTime;
        private boolean isTranscode;
        private SvideoInfo svideoInfo;
        private long partSize;
        private VodHttpClientConfig httpClientConfig;

        public Builder setImagePath(String v) { imagePath = v; return this; }
        public Builder setVideoPath(String v) { videoPath = v; return this; }
        public Builder setAccessKeyId(String v) { accessKeyId = v; return this; }
        public Builder setAccessKeySecret(String v) { accessKeySecret = v; return this; }
        public Builder setSecurityToken(String v) { securityToken = v; return this; }
        public Builder setRequestID(String v) { requestID = v; return this; }
        public Builder setExpriedTime(String v) { expriedTime = v; return this; }
        public Builder setIsTranscode(boolean v) { isTranscode = v; return this; }
        public Builder setSvideoInfo(SvideoInfo v) { svideoInfo = v; return this; }
        public Builder setPartSize(long v) { partSize = v; return this; }
        public Builder setVodHttpClientConfig(VodHttpClientConfig v) { httpClientConfig = v; return this; }
        public VodSessionCreateInfo build() { return new VodSessionCreateInfo(this); }
    }
}
