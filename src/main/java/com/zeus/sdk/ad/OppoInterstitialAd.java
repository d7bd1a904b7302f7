/*
 * Wraps one interstitial ad from the com.opos.mobad SDK behind OppoBaseInterstitialAd, with the
 * flags described on the class carrying its state between calls and listener events. A show
 * request is loadAd() or loadAd(false): it shows a ready ad at once, or starts a request whose
 * onAdReady calls loadAd again to show it. loadAd(true) and a false hasInterstitialAd only
 * preload, and every close starts a preload so the next show can be immediate. Events go to
 * ChannelCallbackHelper with the values from setParams; a reward ad also gets one ON_REWARD on its
 * first click or one ON_REWARD_FAILED shortly after a close without one.
 */
package com.zeus.sdk.ad;

import android.app.Activity;

import com.opos.mobad.api.ad.InterstitialAd;
import com.opos.mobad.api.listener.IInterstitialAdListener;
import com.zeus.core.utils.LogUtils;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdChannel;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.plugin.AdAnalyticsInfo;
import com.zeus.sdk.ad.plugin.ChannelAdAnalytics;
import com.zeus.sdk.ad.plugin.ChannelCallbackHelper;
import com.zeus.sdk.ad.tool.PluginTools;
import com.zeus.sdk.ad.tool.ToastUtils;

import java.lang.ref.WeakReference;

/**
 * Wraps one interstitial ad. mReady runs from onAdReady until a show. mCache records whether the
 * load is only a preload or was asked for by a show request. mLoading runs from a request to
 * onAdReady or onAdFailed. mShowing runs from onAdShow to onAdClose or destroyAd. mOnReward limits
 * each show to one reward result.
 */
public class OppoInterstitialAd implements OppoBaseInterstitialAd {

    private static final String TAG = OppoInterstitialAd.class.getName();

    private static final String INTERSTITIAL_GUIDE_HINT = "点击广告才能获得奖励！";

    private InterstitialAd mInterstitialAd;

    private String mPosId;

    private String mEventType;

    private boolean mIsReward;

    private boolean mReady = false;

    private boolean mCache = false;

    private boolean mShowing = false;

    private boolean mOnReward = false;

    private boolean mLoading = false;

    /**
     * All state the callbacks change lives on the enclosing instance, and a ready or close event
     * can start the next load through loadAd.
     */
    private class InterstitialAdListener implements IInterstitialAdListener {

        private WeakReference<InterstitialAd> mReference;

        public InterstitialAdListener(InterstitialAd interstitialAd) {
            mReference = new WeakReference<>(interstitialAd);
        }

        @Override
        public void onAdShow() {
            // Cleared here as well as after showAd in loadAd, so hasInterstitialAd stays false
            // while the ad is on screen.
            mReady = false;
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.OPPO_AD,
                    AdCallbackType.SHOW_AD,
                    0,
                    "interstitial ad show.",
                    AdType.INTERSTITIAL,
                    mEventType,
                    mIsReward);
            analytics(AdChannel.OPPO_AD,
                    AdCallbackType.SHOW_AD,
                    AdType.INTERSTITIAL,
                    mEventType,
                    mIsReward,
                    mPosId);
            // The guide hint appears as a long toast only for reward ads and only while
            // PluginTools.adGuideSwitch() returns true, using AresAdSdk's context rather than the
            // activity.
            if (mIsReward && PluginTools.adGuideSwitch()) {
                ToastUtils.showLong(AresAdSdk.getInstance().getContext(), INTERSTITIAL_GUIDE_HINT);
            }
            // destroyAd reads this to report a close for an ad that is still on screen.
            mShowing = true;
        }

        @Override
        public void onAdFailed(String msg) {
            // This form ends the pending request but reports nothing, so a show request waiting on
            // it gets no ERROR_AD from here.
            mLoading = false;
        }

        @Override
        public void onAdFailed(int code, String msg) {
            // Clearing mLoading lets the next loadAd or hasInterstitialAd send a fresh request;
            // mCache keeps its value until then.
            mLoading = false;
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.OPPO_AD,
                    AdCallbackType.ERROR_AD,
                    1402,
                    "interstitial ad error,onAdFailed:code=" + code + ",msg=" + msg,
                    AdType.INTERSTITIAL,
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
                    "interstitial ad ready.",
                    AdType.INTERSTITIAL,
                    mEventType,
                    mIsReward);
            analytics(AdChannel.OPPO_AD,
                    AdCallbackType.READY_AD,
                    AdType.INTERSTITIAL,
                    null,
                    false,
                    mPosId);
            // Example: a show request found no ad, so mCache is false; here mLoading is already
            // false and mReady true, so loadAd() reaches showAd at once. A preload leaves the ad
            // ready for the next show request.
            if (!mCache) {
                loadAd();
            }
        }

        @Override
        public void onAdClick() {
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.OPPO_AD,
                    AdCallbackType.CLICK_AD,
                    0,
                    "interstitial ad click.",
                    AdType.INTERSTITIAL,
                    mEventType,
                    mIsReward);
            analytics(AdChannel.OPPO_AD,
                    AdCallbackType.CLICK_AD,
                    AdType.INTERSTITIAL,
                    mEventType,
                    mIsReward,
                    mPosId);
            // loadAd resets mOnReward before each showAd, so only the first click of a show pays,
            // and the later close then skips the failure callback.
            if (mIsReward && !mOnReward) {
                mOnReward = true;
                ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.OPPO_AD,
                        AdCallbackType.ON_REWARD,
                        0,
                        "on interstitial ad click reward.",
                        AdType.INTERSTITIAL,
                        mEventType,
                        mIsReward);
            }
        }

        @Override
        public void onAdClose() {
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.OPPO_AD,
                    AdCallbackType.CLOSE_AD,
                    0,
                    "interstitial ad close.",
                    AdType.INTERSTITIAL,
                    mEventType,
                    mIsReward);
            mShowing = false;
            // Checked after 500 ms, so a click reported within that time after the close still
            // counts as the reward and suppresses ON_REWARD_FAILED.
            PluginTools.post(new Runnable() {
                @Override
                public void run() {
                    if (mIsReward && !mOnReward) {
                        mOnReward = true;
                        ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.OPPO_AD,
                                AdCallbackType.ON_REWARD_FAILED,
                                0,
                                "on interstitial ad click reward failed.",
                                AdType.INTERSTITIAL,
                                mEventType,
                                mIsReward);
                    }
                }
            }, 500L);
            // Starts the preload for the next show at once; mReady was cleared on show, so a
            // request goes out unless one is pending.
            loadAd(true);
        }
    }

    public OppoInterstitialAd(Activity activity, String posId) {
        init(activity, posId);
    }

    private void init(Activity activity, String posId) {
        this.mPosId = posId;
        this.mInterstitialAd = new InterstitialAd(activity, posId);
        this.mInterstitialAd.setAdListener(new InterstitialAdListener(this.mInterstitialAd));
    }

    @Override
    public void setParams(String eventType, boolean isReward) {
        this.mEventType = eventType;
        this.mIsReward = isReward;
    }

    @Override
    public boolean hasInterstitialAd() {
        // Counts only a loaded ad not yet shown; on a miss a preload is requested through
        // PluginTools.post, and false is returned regardless.
        boolean hasInterstitial = mInterstitialAd != null && mReady;
        if (hasInterstitial) {
            LogUtils.d(TAG, "[hasInterstitialAd] " + true);
        } else {
            LogUtils.d(TAG, "[hasInterstitialAd] " + false);
            PluginTools.post(new Runnable() {
                @Override
                public void run() {
                    loadAd(true);
                }
            });
        }
        return hasInterstitial;
    }

    @Override
    public void loadAd() {
        loadAd(false);
    }

    /**
     * With cache false, a ready ad is shown now; otherwise a request is made and onAdReady shows
     * the ad. With cache true, the method only requests when nothing is ready. While a request is
     * pending no other is sent, and a preload does not cancel a show request.
     */
    @Override
    public void loadAd(boolean cache) {
        if (mLoading) {
            // Example: loadAd(false) is pending, so mCache is false; a preload loadAd(true) gives
            // false && true, still false, and the ad shows when ready. A show request joining a
            // preload turns it into a show, since true && false is false.
            mCache = mCache && cache;
            return;
        }
        mCache = cache;
        if (mInterstitialAd != null) {
            if (mReady) {
                if (!cache) {
                    // Reset just before showAd so this show can earn one reward or one failure
                    // report.
                    mOnReward = false;
                    mInterstitialAd.showAd();
                    mReady = false;
                }
            } else {
                ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.OPPO_AD,
                        AdCallbackType.REQUEST_AD,
                        0,
                        "interstitial ad request.",
                        AdType.INTERSTITIAL,
                        mEventType,
                        mIsReward);
                LogUtils.d(TAG, "[oppo current interstitial id] " + mPosId);
                analytics(AdChannel.OPPO_AD,
                        AdCallbackType.REQUEST_AD,
                        AdType.INTERSTITIAL,
                        null,
                        false,
                        mPosId);
                // Cleared only by onAdReady or either onAdFailed; until then every call returns
                // early at the top.
                mLoading = true;
                mInterstitialAd.loadAd();
            }
        }
    }

    @Override
    public void closeAd() {

    }

    @Override
    public void destroyAd() {
        if (mInterstitialAd != null) {
            mInterstitialAd.destroyAd();
            mInterstitialAd = null;
            if (mShowing) {
                ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.OPPO_AD,
                        AdCallbackType.CLOSE_AD,
                        0,
                        "interstitial ad close.",
                        AdType.INTERSTITIAL,
                        mEventType,
                        mIsReward);
                mShowing = false;
            }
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
