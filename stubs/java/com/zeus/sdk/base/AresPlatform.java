// Stand-in for the Zeus SDK core: the game's entry to the platform, which inits the core and then
// the Oppo plugin.
package com.zeus.sdk.base;

import android.app.Activity;

import com.zeus.core.cache.ZeusCache;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.AresUserAdapter;
import com.zeus.sdk.OppoSDK;

import java.util.HashMap;
import java.util.Map;

public class AresPlatform {

    private static AresPlatform sInstance;

    public static AresPlatform getInstance() {
        if (sInstance == null) {
            sInstance = new AresPlatform();
        }
        return sInstance;
    }

    public void init(Activity activity, AresInitListener listener) {
        AresSDK.getInstance().init(activity, listener);
        OppoSDK.getInstance().initSDK(AresSDK.getInstance().getSDKParams(), activity);
    }

    public void exitSDK() {
        AresUserAdapter user = AresSDK.getInstance().getUser();
        if (user.isSupportMethod("exit")) {
            user.exit();
        } else {
            AresSDK.getInstance().getContext().finish();
        }
    }

    public void leisureGameSubject() {
        AresSDK.getInstance().getUser().leisureGameSubject();
    }

    /**
     * Each order paid but not delivered is handed to the game once, then taken as delivered.
     */
    public void checkPay(AresPayListener listener) {
        for (Map.Entry<String, String> order : new HashMap<>(ZeusCache.getInstance().getOrders()).entrySet()) {
            listener.onResult(10, order.getValue());
            ZeusCache.getInstance().removeOrder(order.getKey());
        }
    }
}
