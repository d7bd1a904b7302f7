/*
 * Wraps one interstitial video ad from the com.opos.mobad SDK, whose listener is handed to the SDK
 * ad when it is built. loadAd and a false hasInterstitialVideoAd only preload. show plays a ready
 * video at once or requests one with mCache false, so that onAdReady calls show again. Each close
 * starts a new preload. Events go to ChannelCallbackHelper with the values from setParams, and
 * show, ready, click, request and play-finish also go to ChannelAdAnalytics.
 */
package com.zeus.sdk.ad;

import android.app.Activity;

import com.opos.mobad.api.ad.InterstitialVideoAd;
import com.opos.mobad.api.listener.IInterstitialVideoAdListener;
import com.zeus.core.utils.LogUtils;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdChannel;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.plugin.AdAnalyticsInfo;
import com.zeus.sdk.ad.plugin.ChannelAdAnalytics;
import com.zeus.sdk.ad.plugin.ChannelCallbackHelper;

public class OppoInterstitialVideoAd {

    private static final String TAG = OppoInterstitialVideoAd.class.getName();

    private InterstitialVideoAd mInterstitialVideoAd;

    private String mPosId;

    private String mEventType;

    private boolean mIsReward;

    /**
     * Set only by onAdReady and cleared by every other listener event, so it means a loaded video
     * that has not yet shown, been clicked, closed or failed.
     */
    private boolean mReady;

    /**
     * True for a preload and false once show has asked for the pending load; onAdReady reads it to
     * decide whether to call show.
     */
    private boolean mCache = false;

    /**
     * Blocks a second SDK request while one is pending; cleared by onAdReady or either onAdFailed.
     */
    private boolean mLoading = false;

    public OppoInterstitialVideoAd(Activity activity, String videoPosId) {
        init(activity, videoPosId);
    }

    private void init(Activity activity, String videoPosId) {
        this.mPosId = videoPosId;
        // mInterstitialVideoAdListener is declared below but, as a field initialiser, is set
        // before the constructor body runs, so it is non-null here.
        this.mInterstitialVideoAd = new InterstitialVideoAd(activity, videoPosId, this.mInterstitialVideoAdListener);
    }

    public void setParams(String eventType, boolean isReward) {
        this.mEventType = eventType;
        this.mIsReward = isReward;
    }

    private IInterstitialVideoAdListener mInterstitialVideoAdListener = new IInterstitialVideoAdListener() {
        @Override
        public void onAdShow() {
            mReady = false;
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.OPPO_AD,
                    AdCallbackType.SHOW_AD,
                    0,
                    "video ad show.",
                    AdType.INTERSTITIAL_VIDEO,
                    mEventType,
                    mIsReward);
            analytics(AdChannel.OPPO_AD,
                    AdCallbackType.SHOW_AD,
                    AdType.INTERSTITIAL_VIDEO,
                    mEventType,
                    mIsReward,
                    mPosId);
        }

        @Override
        public void onAdFailed(String msg) {
            // Clears both flags so the next loadAd or show sends a fresh request; nothing is
            // reported for this form.
            mReady = false;
            mLoading = false;
        }

        @Override
        public void onAdFailed(int code, String msg) {
            mReady = false;
            mLoading = false;
            // Reported with code 0 and the SDK's code and message in the text; errors are not sent
            // to analytics.
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.OPPO_AD,
                    AdCallbackType.ERROR_AD,
                    0,
                    "video ad error.onAdFailed:code=" + code + ",msg=" + msg,
                    AdType.INTERSTITIAL_VIDEO,
                    mEventType,
                    mIsReward);
        }

        @Override
        public void onAdReady() {
            mLoading = false;
            mReady = true;
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.OPPO_AD,
                    AdCallbackType.READY_AD,
                    0,
                    "video ad ready.",
                    AdType.INTERSTITIAL_VIDEO,
                    mEventType,
                    mIsReward);
            analytics(AdChannel.OPPO_AD,
                    AdCallbackType.READY_AD,
                    AdType.INTERSTITIAL_VIDEO,
                    null,
                    false,
                    mPosId);
            // Shows only if show(), which passes cache false, asked for this load.
            if (!mCache) {
                show();
            }
        }

        @Override
        public void onAdClick() {
            // A click also ends the ready state, so hasInterstitialVideoAd reports false from then
            // until the next onAdReady.
            mReady = false;
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.OPPO_AD,
                    AdCallbackType.CLICK_AD,
                    0,
                    "video ad click.",
                    AdType.INTERSTITIAL_VIDEO,
                    mEventType,
                    mIsReward);
            analytics(AdChannel.OPPO_AD,
                    AdCallbackType.CLICK_AD,
                    AdType.INTERSTITIAL_VIDEO,
                    mEventType,
                    mIsReward,
                    mPosId);
        }

        @Override
        public void onAdClose() {
            mReady = false;
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.OPPO_AD,
                    AdCallbackType.CLOSE_AD,
                    0,
                    "video ad close.",
                    AdType.INTERSTITIAL_VIDEO,
                    mEventType,
                    mIsReward);
            // Preloads the next video; with mReady cleared just above, the request goes out unless
            // one is already pending.
            loadAd();
        }

        @Override
        public void onVideoPlayComplete() {
            mReady = false;
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.OPPO_AD,
                    AdCallbackType.PLAY_FINISH,
                    0,
                    "video ad finish.",
                    AdType.INTERSTITIAL_VIDEO,
                    mEventType,
                    mIsReward);
            analytics(AdChannel.OPPO_AD,
                    AdCallbackType.PLAY_FINISH,
                    AdType.INTERSTITIAL_VIDEO,
                    mEventType,
                    mIsReward,
                    mPosId);
        }
    };

    public boolean hasInterstitialVideoAd() {
        // True only for a loaded video not yet shown; a miss calls loadAd at once, which requests
        // unless a load is pending and leaves a pending show request still set to show.
        boolean hasInterstitialVideo = mInterstitialVideoAd != null && mReady;
        if (hasInterstitialVideo) {
            LogUtils.d(TAG, "[hasInterstitialVideoAd] " + true);
        } else {
            LogUtils.d(TAG, "[hasInterstitialVideoAd] " + false);
            loadAd();
        }
        return hasInterstitialVideo;
    }

    public void loadAd() {
        loadAd(true);
    }

    /**
     * mCache is updated even when nothing is requested. Calling while ready is a no-op. While a
     * load is in flight no other request is sent, and a preload does not cancel a show request.
     */
    private void loadAd(boolean cache) {
        if (mLoading) {
            // Example: show() finds no ad and calls loadAd(false); a hasInterstitialVideoAd miss
            // then calls loadAd() while that request is pending, false && true keeps mCache false,
            // and onAdReady still shows.
            mCache = mCache && cache;
            return;
        }
        mCache = cache;
        // show only calls in with mReady false, so from show a request always follows unless one
        // is pending.
        if (mInterstitialVideoAd != null && !mReady) {
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.OPPO_AD,
                    AdCallbackType.REQUEST_AD,
                    0,
                    "video ad request.",
                    AdType.INTERSTITIAL_VIDEO,
                    mEventType,
                    mIsReward);
            LogUtils.d(TAG, "[oppo current video id] " + mPosId);
            analytics(AdChannel.OPPO_AD,
                    AdCallbackType.REQUEST_AD,
                    AdType.INTERSTITIAL_VIDEO,
                    null,
                    false,
                    mPosId);
            mLoading = true;
            mInterstitialVideoAd.loadAd();
        }
    }

    /**
     * Plays a ready ad at once; otherwise the request made with cache false has onAdReady call
     * show again, which then finds mReady true. mReady is cleared by onAdShow, not here.
     */
    public void show() {
        if (mInterstitialVideoAd != null) {
            if (mReady) {
                mInterstitialVideoAd.showAd();
            } else {
                this.loadAd(false);
            }
        }
    }

    /**
     * Only releases the SDK ad and leaves the flags as they are; each method that touches the SDK
     * ad checks mInterstitialVideoAd first, so later calls neither request nor show.
     */
    public void destroyAd() {
        if (mInterstitialVideoAd != null) {
            mInterstitialVideoAd.destroyAd();
            this.mInterstitialVideoAd = null;
        }
    }

    /**
     * Builds a fresh AdAnalyticsInfo per event from the six arguments and hands it to
     * ChannelAdAnalytics.
     */
    private void analytics(AdChannel adChannel, AdCallbackType adCallbackType, AdType adType, String eventType, boolean isReward, String posId) {
        AdAnalyticsInfo adAnalyticsInfo = new AdAnalyticsInfo();
        adAnalyticsInfo.adChannel = adChannel;
        adAnalyticsInfo.callbackType = adCallbackType;
        adAnalyticsInfo.adType = adType;
        adAnalyticsInfo.eventType = eventType;
        adAnalyticsInfo.isReward = isReward;
        adAnalyticsInfo.posId = posId;
        ChannelAdAnalytics.analytics(adAnalyticsInfo);
    }
}
