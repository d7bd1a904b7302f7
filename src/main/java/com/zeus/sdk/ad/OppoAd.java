package com.zeus.sdk.ad;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.param.SDKParams;

/**
 * The Oppo channel's ad plugin. Reward ads are the interstitial in reward mode, interstitial
 * placements are the interstitial video, and the banner sits in a container of its own over the
 * activity's content.
 */
public class OppoAd {

    private OppoBaseInterstitialAd mInterstitialAd;

    private OppoInterstitialVideoAd mInterstitialVideoAd;

    private OppoBannerAd mBannerAd;

    private FrameLayout mBannerContainer;

    private String mBannerPosId;

    public OppoAd(Activity activity, SDKParams sdkParams) {
        mBannerPosId = sdkParams.getString("Oppo_BannerPosId");
        mInterstitialAd = new OppoInterstitialAd(activity, sdkParams.getString("Oppo_InterstitialPosId"));
        mInterstitialAd.loadAd(true);
        mInterstitialVideoAd = new OppoInterstitialVideoAd(activity, sdkParams.getString("Oppo_VideoPosId"));
        mInterstitialVideoAd.loadAd();
    }

    public AdType hasRewardAd() {
        return mInterstitialAd.hasInterstitialAd() ? AdType.INTERSTITIAL : AdType.NONE;
    }

    public void showRewardAd(String eventType) {
        mInterstitialAd.setParams(eventType, true);
        mInterstitialAd.loadAd();
    }

    public void showInterstitialAd(String eventType) {
        mInterstitialVideoAd.setParams(eventType, false);
        mInterstitialVideoAd.show();
    }

    /**
     * OppoBannerAd clears its container, so the banner gets a new one rather than the game's view.
     */
    public void showBannerAd(Activity activity, int gravity, String eventType) {
        closeBannerAd();
        mBannerContainer = new FrameLayout(activity);
        activity.addContentView(mBannerContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        mBannerAd = new OppoBannerAd(activity, mBannerPosId, mBannerContainer);
        mBannerAd.setParams(eventType, false);
        mBannerAd.loadAd();
    }

    private void closeBannerAd() {
        if (mBannerAd != null) {
            mBannerAd.destroyAd();
            mBannerAd = null;
            ((ViewGroup) mBannerContainer.getParent()).removeView(mBannerContainer);
        }
    }

    /**
     * NONE closes every ad; the plugin has no native ad.
     */
    public void closeAd(AdType adType) {
        if (adType == AdType.BANNER || adType == AdType.NONE) {
            closeBannerAd();
        }
        if (adType == AdType.NONE) {
            mInterstitialAd.closeAd();
        }
    }

    public void destroy() {
        closeBannerAd();
        mInterstitialAd.destroyAd();
        mInterstitialVideoAd.destroyAd();
    }
}
