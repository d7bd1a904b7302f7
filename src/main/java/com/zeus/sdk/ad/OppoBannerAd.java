/*
 * Wraps one banner ad from the com.opos.mobad SDK. Construction chooses or creates a container,
 * builds the BannerAd with its listener and places the ad's view, and loadAd then requests an ad.
 * Each listener event is forwarded to ChannelCallbackHelper with the event type and reward flag
 * last given to setParams, so setParams should come before loadAd. On show the container is
 * refilled with the current ad view, and destroyAd releases the SDK ad and empties the container.
 */
package com.zeus.sdk.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.opos.mobad.api.ad.BannerAd;
import com.opos.mobad.api.listener.IBannerAdListener;
import com.zeus.core.utils.LogUtils;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdChannel;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.plugin.AdAnalyticsInfo;
import com.zeus.sdk.ad.plugin.ChannelAdAnalytics;
import com.zeus.sdk.ad.plugin.ChannelCallbackHelper;

public class OppoBannerAd {

    private static final String TAG = OppoBannerAd.class.getName();

    /**
     * Created once in init and nulled by destroyAd; loadAd checks it for null, so it does nothing
     * after a destroy.
     */
    private BannerAd mBannerAd;

    /**
     * Either the caller's container or the FrameLayout made by init. addContainerView and
     * destroyAd remove all of its children, including any the caller put there, not just the
     * banner view.
     */
    private ViewGroup mContainer;

    private String mPosId;

    /**
     * These two values are read at the moment each callback fires, so calling setParams again
     * changes what is reported for an ad already loaded or loading; they stay null and false until
     * setParams runs.
     */
    private String mEventType;

    private boolean mIsReward;

    public OppoBannerAd(Activity activity, String posId, ViewGroup container) {
        init(activity, posId, container);
    }

    private IBannerAdListener mBannerAdListener = new IBannerAdListener() {
        @Override
        public void onAdShow() {
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.OPPO_AD,
                    AdCallbackType.SHOW_AD,
                    0,
                    "banner ad show.",
                    AdType.BANNER,
                    mEventType,
                    mIsReward);
            analytics(AdChannel.OPPO_AD,
                    AdCallbackType.SHOW_AD,
                    AdType.BANNER,
                    mEventType,
                    mIsReward,
                    mPosId);
            // Places the banner now that the ad has shown; the call from init adds nothing if
            // getAdView still returned null then. Clearing the container first keeps a single
            // banner across repeated shows.
            addContainerView();
        }

        @Override
        public void onAdFailed(String msg) {

        }

        @Override
        public void onAdFailed(int code, String msg) {
            // Reports error code 1302 with the SDK's code and message joined into the text; errors
            // and closes are not sent to analytics.
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.OPPO_AD,
                    AdCallbackType.ERROR_AD,
                    1302,
                    "banner ad error,onAdFailed:code=" + code + ",msg=" + msg,
                    AdType.BANNER,
                    mEventType,
                    mIsReward);
        }

        @Override
        public void onAdReady() {
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.OPPO_AD,
                    AdCallbackType.READY_AD,
                    0,
                    "banner ad ready.",
                    AdType.BANNER,
                    mEventType,
                    mIsReward);
            // Ready events, like requests in loadAd, pass a null event type and false reward to
            // analytics, while show and click pass the values from setParams.
            analytics(AdChannel.OPPO_AD,
                    AdCallbackType.READY_AD,
                    AdType.BANNER,
                    null,
                    false,
                    mPosId);
        }

        @Override
        public void onAdClick() {
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.OPPO_AD,
                    AdCallbackType.CLICK_AD,
                    0,
                    "banner ad click.",
                    AdType.BANNER,
                    mEventType,
                    mIsReward);
            analytics(AdChannel.OPPO_AD,
                    AdCallbackType.CLICK_AD,
                    AdType.BANNER,
                    mEventType,
                    mIsReward,
                    mPosId);
        }

        @Override
        public void onAdClose() {
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.OPPO_AD,
                    AdCallbackType.CLOSE_AD,
                    0,
                    "banner ad close.",
                    AdType.BANNER,
                    mEventType,
                    mIsReward);
        }
    };

    /**
     * With a null container the banner goes into a frame of its own over the activity's content
     * view, which keeps the game's views. The cast throws if that view is not a FrameLayout.
     */
    private void init(Activity activity, String posId, ViewGroup container) {
        if (container == null) {
            mContainer = new FrameLayout(activity);
            ((FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content)).addView(mContainer);
        } else {
            mContainer = container;
        }
        this.mPosId = posId;
        this.mBannerAd = new BannerAd(activity, posId);
        this.mBannerAd.setAdListener(this.mBannerAdListener);
        // Runs before any load, so it adds a view only if getAdView already returns one; onAdShow
        // runs it again.
        addContainerView();
    }

    private void addContainerView() {
        if (mContainer != null) {
            mContainer.removeAllViews();
            View bannerView = this.mBannerAd.getAdView();
            if (bannerView != null) {
                mContainer.addView(bannerView);
            }
        }
    }

    /**
     * Only stores the values for later callbacks; it neither loads nor reloads the ad.
     */
    public void setParams(String eventType, boolean isReward) {
        this.mEventType = eventType;
        this.mIsReward = isReward;
    }

    /**
     * Reports the request to the helper and analytics before asking the SDK, so that event comes
     * ahead of any result of this load.
     */
    public void loadAd() {
        if (mBannerAd != null) {
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.OPPO_AD,
                    AdCallbackType.REQUEST_AD,
                    0,
                    "banner ad request.",
                    AdType.BANNER,
                    mEventType,
                    mIsReward);
            LogUtils.d(TAG, "[oppo current banner id] " + mPosId);
            analytics(AdChannel.OPPO_AD,
                    AdCallbackType.REQUEST_AD,
                    AdType.BANNER,
                    null,
                    false,
                    mPosId);
            mBannerAd.loadAd();
        }
    }

    public void destroyAd() {
        if (mBannerAd != null) {
            View bannerView = this.mBannerAd.getAdView();
            if (bannerView != null && mContainer != null) {
                // Removed while mBannerAd is still set, since the view is read from it and the
                // reference is nulled below.
                mContainer.removeView(bannerView);
            }
            this.mBannerAd.destroyAd();
            this.mBannerAd = null;
        }
        // Runs even when the ad was already destroyed; a FrameLayout made by init stays attached
        // to the content view, now empty.
        if (mContainer != null) {
            mContainer.removeAllViews();
        }
    }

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
