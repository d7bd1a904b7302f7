// Stand-in for the Oppo game-centre SDK: the sign-in a user-info request is made for.
package com.nearme.game.sdk.common.model.biz;

public class ReqUserInfoParam {

    private final String mToken;
    private final String mSsoid;

    public ReqUserInfoParam(String token, String ssoid) {
        mToken = token;
        mSsoid = ssoid;
    }

    public String getToken() {
        return mToken;
    }

    public String getSsoid() {
        return mSsoid;
    }
}
