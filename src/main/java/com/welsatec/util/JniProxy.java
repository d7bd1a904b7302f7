package com.welsatec.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * The entries that the native game calls, handed on to the listener, and the services it asks of
 * the activity.
 */
public class JniProxy {

    private static Activity sActivity;

    private static OnJniListener sListener;

    public static void Init(Activity activity, OnJniListener listener) {
        sActivity = activity;
        sListener = listener;
    }

    public static boolean OnGameRequest(int request) {
        return sListener.onGameRequest(request);
    }

    public static void OnStartIap(int iapName) {
        sListener.onStartIap(iapName);
    }

    public static String GetStoragePath() {
        return sActivity.getFilesDir().getAbsolutePath() + "/";
    }

    public static void RateGame() {
        sActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + sActivity.getPackageName())));
    }
}
