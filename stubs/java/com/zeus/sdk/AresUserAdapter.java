// Stand-in for the Zeus SDK core: the base of a channel's user plugin.
package com.zeus.sdk;

import com.zeus.sdk.param.UserExtraData;
import com.zeus.user.api.OnGameRecommendCallback;
import com.zeus.user.api.OnRealNameCertificationListener;
import com.zeus.user.entity.RecommendParams;

public abstract class AresUserAdapter {

    public abstract void login();

    public abstract void gameForum();

    public abstract void gameRecommend(RecommendParams params, OnGameRecommendCallback callback);

    public abstract void leisureGameSubject();

    public abstract void switchLogin();

    public abstract void submitExtraData(UserExtraData extraData);

    public abstract boolean isSupportMethod(String methodName);

    public abstract void realNameCertification(OnRealNameCertificationListener listener);

    public abstract void exit();
}
