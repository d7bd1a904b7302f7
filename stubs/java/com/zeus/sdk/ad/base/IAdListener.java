// Stand-in for the Zeus SDK core: the game's listener for the ad SDK's init.
package com.zeus.sdk.ad.base;

public interface IAdListener {

    void onInitResult(int code, String msg);

    void onAward(String id);
}
