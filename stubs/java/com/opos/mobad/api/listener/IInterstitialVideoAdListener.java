// Stand-in for the Oppo mobile-ads SDK: events of an interstitial video ad.
package com.opos.mobad.api.listener;

public interface IInterstitialVideoAdListener extends IInterstitialAdListener {

    void onVideoPlayComplete();
}
