// Stand-in for the Zeus SDK core: the flags read from the settings and the player's certification.
package com.zeus.core;

import android.os.Handler;
import android.os.Looper;

import com.zeus.sdk.AresSDK;

public class ZeusSDK {

    private static ZeusSDK sInstance;

    private boolean mRealNameCertification;

    private int mPlayerAge;

    public static ZeusSDK getInstance() {
        if (sInstance == null) {
            sInstance = new ZeusSDK();
        }
        return sInstance;
    }

    public boolean isOfflineGame() {
        return "true".equals(AresSDK.getInstance().getSDKParams().getString("offline_game"));
    }

    public boolean isTestEnv() {
        return "true".equals(AresSDK.getInstance().getSDKParams().getString("test_env"));
    }

    public void setRealNameCertification(boolean realNameCertification) {
        mRealNameCertification = realNameCertification;
    }

    public void setPlayerAge(int playerAge) {
        mPlayerAge = playerAge;
    }

    public void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
