// Stand-in for the Zeus SDK core: the game's callback for an award.
package com.zeus.sdk.base;

public interface AresAwardCallback {

    void onAward(String msg);
}
