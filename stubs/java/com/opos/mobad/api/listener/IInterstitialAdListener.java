// Stand-in for the Oppo mobile-ads SDK: events of an interstitial ad.
package com.opos.mobad.api.listener;

public interface IInterstitialAdListener {

    void onAdShow();

    void onAdFailed(String msg);

    void onAdFailed(int code, String msg);

    void onAdReady();

    void onAdClick();

    void onAdClose();
}
