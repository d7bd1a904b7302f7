// Stand-in for the Zeus SDK core: the online switches, the channel, order delivery and the market.
package com.zeus.sdk.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zeus.core.cache.ZeusCache;
import com.zeus.core.utils.LogUtils;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.base.AresAwardCallback;

public class SdkTools {

    public static boolean swichState(String name) {
        return "on".equals(AresSDK.getInstance().getSDKParams().getString(name));
    }

    public static String getChannelName() {
        return AresSDK.getInstance().getSDKParams().getString("channel");
    }

    public static void gameReceivePayResultEvent(String orderId, String productId) {
        LogUtils.d("SdkTools", "[delivered] orderId=" + orderId + ",productId=" + productId);
        ZeusCache.getInstance().removeOrder(orderId);
    }

    public static void gotoMarket(AresAwardCallback callback) {
        Activity activity = AresSDK.getInstance().getContext();
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
        callback.onAward("market");
    }
}
