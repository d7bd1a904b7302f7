// Stand-in for the Zeus SDK core: posts to the main thread, and the ad guide switch.
package com.zeus.sdk.ad.tool;

import android.os.Handler;
import android.os.Looper;

import com.zeus.sdk.tools.SdkTools;

public class PluginTools {

    public static void post(Runnable runnable) {
        post(runnable, 0);
    }

    public static void post(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    public static boolean adGuideSwitch() {
        return SdkTools.swichState("ad_guide");
    }
}
