// Stand-in for the Oppo mobile-ads SDK: an interstitial video that "plays" until its dialog closes.
package com.opos.mobad.api.ad;

import android.app.Activity;

import com.opos.mobad.api.listener.IInterstitialVideoAdListener;

public class InterstitialVideoAd extends PlaceholderAd {

    private final IInterstitialVideoAdListener mListener;

    public InterstitialVideoAd(Activity activity, String posId, IInterstitialVideoAdListener listener) {
        super(activity, posId);
        mListener = listener;
    }

    public void showAd() {
        showInDialog();
    }

    @Override
    void onReady() {
        mListener.onAdReady();
    }

    @Override
    void onFailed(int code, String msg) {
        mListener.onAdFailed(code, msg);
    }

    @Override
    void onClicked() {
        mListener.onAdClick();
    }

    @Override
    void onShown() {
        mListener.onAdShow();
    }

    @Override
    void onClosed() {
        mListener.onVideoPlayComplete();
        mListener.onAdClose();
    }
}
