// Stand-in for the Zeus SDK core: helpers for the channel plugins.
package com.zeus.sdk.tools;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.zeus.core.ZeusSDK;
import com.zeus.core.cache.ZeusCache;
import com.zeus.core.utils.LogUtils;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.param.PayParams;

public class InnerTools {

    private static final int CORE_VERSION = 20914;

    public static void checkSdkVersion(int version) {
        if (version > CORE_VERSION) {
            LogUtils.w("InnerTools", "the plugin needs core " + version + ", this core is " + CORE_VERSION);
        }
    }

    public static boolean isOfflineGame(Context context) {
        return ZeusSDK.getInstance().isOfflineGame();
    }

    public static boolean getBooleanFromSP(String key) {
        return ZeusCache.getInstance().getBoolean(key);
    }

    public static void saveBooleanToSP(String key, boolean value) {
        ZeusCache.getInstance().saveBoolean(key, value);
    }

    public static String getNotifyUrl() {
        return AresSDK.getInstance().getSDKParams().getString("pay_notify_url");
    }

    public static String getCallbackParams(PayParams params) {
        JSONObject json = new JSONObject();
        json.put("orderID", params.getOrderID());
        json.put("productId", params.getProductId());
        json.put("price", params.getPrice());
        return json.toJSONString();
    }

    public static boolean contain(String[] array, String value) {
        for (String item : array) {
            if (item.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
