/*
 * Carries the credential and location that loadToken returns. It has only getters, so its fields
 * are set by whatever builds it from the response.
 */
package com.common.upgrade.bean;

/**
 * STS credentials for the package download (UpgradeAPI.loadToken): path is the bucket, endpoint the OSS access domain.
 */
public class OssBean {
    private String accessKeyId;
    private String accessKeySecret;
    private String token;
    private String endpoint;
    private String path;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getToken() {
        return token;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getPath() {
        return path;
    }
}
