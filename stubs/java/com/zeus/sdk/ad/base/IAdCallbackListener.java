// Stand-in for the Zeus SDK core: the game's listener for ad events.
package com.zeus.sdk.ad.base;

public interface IAdCallbackListener {

    void onAdCallback(AdType adType, AdCallbackType adCallbackType, String message);
}
