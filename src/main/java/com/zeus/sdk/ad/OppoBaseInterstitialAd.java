package com.zeus.sdk.ad;

/**
 * An interstitial ad of the Oppo plugin, as OppoAd drives it.
 */
public interface OppoBaseInterstitialAd {

    void setParams(String eventType, boolean isReward);

    boolean hasInterstitialAd();

    void loadAd();

    void loadAd(boolean cache);

    void closeAd();

    void destroyAd();
}
