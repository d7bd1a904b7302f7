// Stand-in for the Zeus SDK core: hands a plugin's ad events to the game's listener.
package com.zeus.sdk.ad.plugin;

import com.zeus.core.utils.LogUtils;
import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdChannel;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;

public class ChannelCallbackHelper {

    private static ChannelCallbackHelper sInstance;

    public static ChannelCallbackHelper getInstance() {
        if (sInstance == null) {
            sInstance = new ChannelCallbackHelper();
        }
        return sInstance;
    }

    public void onAdCallback(AdChannel channel, AdCallbackType type, int code, String msg, AdType adType,
                             String eventType, boolean isReward) {
        LogUtils.d("ChannelCallbackHelper", "[" + channel + "] code=" + code + ",msg=" + msg);
        IAdCallbackListener listener = AresAdSdk.getInstance().getAdCallbackListener();
        if (listener != null) {
            listener.onAdCallback(adType, type, eventType);
        }
    }
}
