// Stand-in for the Oppo game-centre SDK: result callback of the platform calls.
package com.nearme.game.sdk.callback;

public interface ApiCallback {

    void onSuccess(String resultMsg);

    void onFailure(String resultMsg, int resultCode);
}
