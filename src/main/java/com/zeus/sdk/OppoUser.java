/*
 * Maps AresUserAdapter's user calls onto the OppoSDK singleton, with each method forwarding
 * directly. Building it calls onActivityCreate, which reports init success only if initSDK already
 * succeeded and starts the automatic login for offline games.
 */
package com.zeus.sdk;

import android.app.Activity;

import com.zeus.sdk.param.UserExtraData;
import com.zeus.sdk.tools.InnerTools;
import com.zeus.user.api.OnGameRecommendCallback;
import com.zeus.user.api.OnRealNameCertificationListener;
import com.zeus.user.entity.RecommendParams;

public class OppoUser extends AresUserAdapter{

    /**
     * Names that isSupportMethod accepts; gameForum, gameRecommend and leisureGameSubject are
     * overridden but not listed.
     */
    private String[] supportedMethods = new String[]{"login",
            "switchLogin",
            "submitExtraData",
            "exit", "realNameCertification"};

    public OppoUser(Activity context) {
        OppoSDK.getInstance().onActivityCreate();
    }

    @Override
    public void login() {
        OppoSDK.getInstance().login();
    }

    @Override
    public void gameForum() {
        OppoSDK.getInstance().gameForum();
    }

    @Override
    public void gameRecommend(RecommendParams params, OnGameRecommendCallback callback) {
        OppoSDK.getInstance().gameRecommend(params,callback);
    }

    @Override
    public void leisureGameSubject() {
        OppoSDK.getInstance().leisureGameSubject();
    }

    @Override
    public void switchLogin() {
        OppoSDK.getInstance().switchAccount();
    }

    @Override
    public void submitExtraData(UserExtraData extraData) {
        OppoSDK.getInstance().sendExtraData(extraData);
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // exit counts as unsupported only when SDK params exist and GameOrApp is exactly "false";
        // otherwise membership in supportedMethods decides.
        if ("exit".equals(methodName)) {
            if(AresSDK.getInstance().getSDKParams() != null && "false".equals(AresSDK.getInstance().getSDKParams().getString("GameOrApp"))){
                return false;
            }
        }
        return InnerTools.contain(supportedMethods, methodName);
    }

    @Override
    public void realNameCertification(OnRealNameCertificationListener listener) {
        OppoSDK.getInstance().realNameCertification(listener);
    }

    /**
     * 退出游戏
     */
    @Override
    public void exit(){
        OppoSDK.getInstance().sdkExit();
    }

}
