// Stand-in for the Zeus SDK core: the app key and secret of a game recommendation.
package com.zeus.user.entity;

public class RecommendParams {

    private final String appKey;

    private final String appSecret;

    public RecommendParams(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }
}
