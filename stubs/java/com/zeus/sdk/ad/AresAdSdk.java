// Stand-in for the Zeus SDK core: the ad SDK, which creates the Oppo ad plugin and hands the
// game's ad calls to it.
package com.zeus.sdk.ad;

import android.app.Activity;

import com.zeus.core.cache.ZeusCache;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.ad.base.IAdListener;

public class AresAdSdk {

    private static AresAdSdk sInstance;

    private Activity mActivity;

    private OppoAd mOppoAd;

    private IAdCallbackListener mAdCallbackListener;

    public static AresAdSdk getInstance() {
        if (sInstance == null) {
            sInstance = new AresAdSdk();
        }
        return sInstance;
    }

    public void init(Activity activity, IAdListener listener) {
        mActivity = activity;
        mOppoAd = new OppoAd(activity, AresSDK.getInstance().getSDKParams());
        listener.onInitResult(1, "ad init success");
    }

    public void setAdCallbackListener(IAdCallbackListener listener) {
        mAdCallbackListener = listener;
    }

    public IAdCallbackListener getAdCallbackListener() {
        return mAdCallbackListener;
    }

    public void setCurrentActivity(Activity activity) {
        mActivity = activity;
    }

    public Activity getContext() {
        return mActivity;
    }

    public boolean isIncludeAd() {
        return mOppoAd != null;
    }

    public AdType hasRewardAd(Activity activity, String eventType) {
        return mOppoAd != null ? mOppoAd.hasRewardAd() : AdType.NONE;
    }

    public void showRewardAd(Activity activity, String eventType) {
        mOppoAd.showRewardAd(eventType);
    }

    public void showInterstitialAd(Activity activity, String eventType) {
        mOppoAd.showInterstitialAd(eventType);
    }

    public void showBannerAd(Activity activity, int gravity, String eventType) {
        mOppoAd.showBannerAd(activity, gravity, eventType);
    }

    public void closeAd(AdType adType) {
        mOppoAd.closeAd(adType);
    }

    public void exit() {
        mOppoAd.destroy();
    }

    public boolean onBackPressed() {
        return false;
    }

    public int getNoAdAmount() {
        return Integer.parseInt(AresSDK.getInstance().getSDKParams().getString("no_ad_amount"));
    }

    public int getPayAmount() {
        return ZeusCache.getInstance().getPayAmount();
    }
}
