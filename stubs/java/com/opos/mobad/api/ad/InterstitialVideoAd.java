// Stand-in for the Oppo mobile-ads SDK: an interstitial video; the placeholder "plays" until its dialog closes.
package com.opos.mobad.api.ad;

import android.app.Activity;

import com.opos.mobad.api.listener.IInterstitialVideoAdListener;

public class InterstitialVideoAd extends InterstitialAd {

    private final IInterstitialVideoAdListener mListener;

    public InterstitialVideoAd(Activity activity, String posId, IInterstitialVideoAdListener listener) {
        super(activity, posId);
        mListener = listener;
        setAdListener(listener);
    }

    @Override
    void onClosed() {
        mListener.onVideoPlayComplete();
        super.onClosed();
    }
}
