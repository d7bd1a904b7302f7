// Stand-in for the Oppo mobile-ads SDK: events of a banner ad.
package com.opos.mobad.api.listener;

public interface IBannerAdListener {

    void onAdShow();

    void onAdFailed(String msg);

    void onAdFailed(int code, String msg);

    void onAdReady();

    void onAdClick();

    void onAdClose();
}
