// Stand-in for the Zeus SDK core: holds the activity, the game's listener and the settings, hosts
// the Oppo user plugin and hands its results to the game.
package com.zeus.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zeus.core.cache.ZeusCache;
import com.zeus.core.utils.LogUtils;
import com.zeus.sdk.base.AresInitListener;
import com.zeus.sdk.param.AresToken;
import com.zeus.sdk.param.SDKParams;

import java.io.IOException;
import java.io.InputStream;

public class AresSDK {

    private static final String TAG = "AresSDK";

    private static AresSDK sInstance;

    private Activity mActivity;

    private AresInitListener mListener;

    private SDKParams mSDKParams;

    private AresUserAdapter mUser;

    private AresToken mToken;

    public static AresSDK getInstance() {
        if (sInstance == null) {
            sInstance = new AresSDK();
        }
        return sInstance;
    }

    public void init(Activity activity, AresInitListener listener) {
        mActivity = activity;
        mListener = listener;
        mToken = null;
        try (InputStream in = activity.getAssets().open("zeus_config.properties")) {
            mSDKParams = new SDKParams(in);
        } catch (IOException e) {
            LogUtils.e(TAG, "zeus_config.properties", e);
        }
    }

    public Activity getContext() {
        return mActivity;
    }

    public SDKParams getSDKParams() {
        return mSDKParams;
    }

    public AresUserAdapter getUser() {
        return mUser;
    }

    public void onCreate() {
        mUser = new OppoUser(mActivity);
    }

    public void onResult(int code, String msg) {
        LogUtils.d(TAG, "[onResult] code=" + code + ",msg=" + msg);
        switch (code) {
            case 1:
            case 2:
                mListener.onInitResult(code, msg);
                break;
            case 5:
            case 301:
                mListener.onLoginResult(code, null);
                break;
            case 10:
                JSONObject order = JSON.parseObject(msg);
                ZeusCache.getInstance().saveOrder(order.getString("orderID"), msg);
                ZeusCache.getInstance().addPayAmount(order.getIntValue("price"));
                mListener.onPayResult(code, msg);
                break;
            case 11:
            case 33:
            case 34:
                mListener.onPayResult(code, msg);
                break;
            default:
                break;
        }
    }

    public void onLoginResult(String userId, String username, String extension) {
        boolean switched = mToken != null;
        mToken = new AresToken(userId, username, extension);
        if (switched) {
            mListener.onSwitchAccount(mToken);
        } else {
            mListener.onLoginResult(4, mToken);
        }
    }

    public void onStart() {
        LogUtils.d(TAG, "onStart");
    }

    public void onRestart() {
        LogUtils.d(TAG, "onRestart");
    }

    public void onResume() {
        LogUtils.d(TAG, "onResume");
    }

    public void onPause() {
        LogUtils.d(TAG, "onPause");
    }

    public void onStop() {
        LogUtils.d(TAG, "onStop");
    }

    public void onDestroy() {
        LogUtils.d(TAG, "onDestroy");
    }

    public void onNewIntent(Intent intent) {
        LogUtils.d(TAG, "onNewIntent " + intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.d(TAG, "onActivityResult requestCode=" + requestCode + ",resultCode=" + resultCode);
    }

    public void onConfigurationChanged(Configuration configuration) {
        LogUtils.d(TAG, "onConfigurationChanged " + configuration);
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtils.d(TAG, "onRequestPermissionResult requestCode=" + requestCode);
    }
}
