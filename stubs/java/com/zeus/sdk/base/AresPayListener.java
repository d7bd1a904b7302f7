// Stand-in for the Zeus SDK core: the game's listener for orders checked again.
package com.zeus.sdk.base;

public interface AresPayListener {

    void onResult(int code, String msg);
}
