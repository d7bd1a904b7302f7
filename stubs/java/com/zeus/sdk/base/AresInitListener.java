// Stand-in for the Zeus SDK core: the game's listener for init, login and pay results.
package com.zeus.sdk.base;

import com.zeus.sdk.param.AresToken;

public interface AresInitListener {

    void onInitResult(int code, String msg);

    void onLoginResult(int code, AresToken data);

    void onLogout();

    void onPayResult(int code, String msg);

    void onSwitchAccount(AresToken data);
}
