// Stand-in for the Oppo mobile-ads SDK: an interstitial showing a placeholder view in a dialog.
package com.opos.mobad.api.ad;

import android.app.Activity;

import com.opos.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd extends PlaceholderAd {

    private IInterstitialAdListener mListener;

    public InterstitialAd(Activity activity, String posId) {
        super(activity, posId);
    }

    public void setAdListener(IInterstitialAdListener listener) {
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
        mListener.onAdClose();
    }
}
