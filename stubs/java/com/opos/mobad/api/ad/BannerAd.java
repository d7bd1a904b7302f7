// Stand-in for the Oppo mobile-ads SDK: a banner showing a placeholder view.
package com.opos.mobad.api.ad;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.opos.mobad.api.listener.IBannerAdListener;

public class BannerAd extends PlaceholderAd {

    private IBannerAdListener mListener;
    /** A load is ready but its view was not yet attached, so its show is still due. */
    private boolean mShowPending;

    public BannerAd(Activity activity, String posId) {
        super(activity, posId);
        mView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (mShowPending) {
                    reportShow();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setAdListener(IBannerAdListener listener) {
        mListener = listener;
    }

    public View getAdView() {
        return mView;
    }

    @Override
    void onReady() {
        mListener.onAdReady();
        if (mView.isAttachedToWindow()) {
            reportShow();
        } else {
            mShowPending = true;
        }
    }

    private void reportShow() {
        // Cleared first: the listener may detach and re-attach the view while handling the show.
        mShowPending = false;
        if (!mDestroyed) {
            mListener.onAdShow();
        }
    }

    @Override
    void onFailed(int code, String msg) {
        mListener.onAdFailed(code, msg);
    }

    @Override
    void onClicked() {
        mListener.onAdClick();
    }
}
