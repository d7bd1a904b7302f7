// Stand-in for the Oppo game-centre SDK: local sign-in, exit dialog and unpaid billing.
package com.nearme.game.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nearme.game.sdk.common.model.biz.ReportUserGameInfoParam;
import com.nearme.game.sdk.common.model.biz.ReqUserInfoParam;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class GameCenterSDK {

    private static final String PREFS = "game_center_player";
    private static final int CODE_NOT_SIGNED_IN = 1002;
    private static final int CODE_BAD_PARAMS = 1003;
    private static final int CODE_NOT_PAID = 1010;

    private static final GameCenterSDK INSTANCE = new GameCenterSDK();
    private static boolean sPaidForTest;

    private Context mContext;
    private String mToken;
    private String mSsoid;

    private GameCenterSDK() {
    }

    public static void init(String appSecret, Context context) {
        if (TextUtils.isEmpty(appSecret)) {
            throw new IllegalArgumentException("appSecret is empty");
        }
        INSTANCE.mContext = context.getApplicationContext();
    }

    public static GameCenterSDK getInstance() {
        return INSTANCE;
    }

    /** For tests only: when true, payments answer success instead of failure. */
    public static void setPaidForTest(boolean paid) {
        sPaidForTest = paid;
    }

    public void doLogin(Context context, ApiCallback callback) {
        SharedPreferences prefs = prefs(context);
        String playerId = prefs.getString("player_id", null);
        if (playerId == null) {
            playerId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("player_id", playerId).apply();
        }
        mSsoid = playerId;
        mToken = UUID.randomUUID().toString();
        callback.onSuccess("login success");
    }

    public void doGetTokenAndSsoid(ApiCallback callback) {
        if (mToken == null) {
            callback.onFailure("not signed in", CODE_NOT_SIGNED_IN);
        } else {
            callback.onSuccess(json("token", mToken, "ssoid", mSsoid));
        }
    }

    public void doGetUserInfo(ReqUserInfoParam param, ApiCallback callback) {
        if (mToken == null || !mToken.equals(param.getToken()) || !mSsoid.equals(param.getSsoid())) {
            callback.onFailure("token or ssoid does not match the sign-in", CODE_NOT_SIGNED_IN);
            return;
        }
        SharedPreferences prefs = prefs(mContext);
        callback.onSuccess(json("channel", prefs.getString("channel", "0"),
                "adId", prefs.getString("ad_id", "")));
    }

    /**
     * The param is ignored and success always comes back, while the Oppo SDK sends the role data
     * to its server.
     */
    public void doReportUserGameInfoData(ReportUserGameInfoParam param, ApiCallback callback) {
        callback.onSuccess("report success");
    }

    public void onExit(Activity activity, final GameExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏？")
                .setPositiveButton("退出", (dialog, which) -> callback.exitGame())
                .setNegativeButton("取消", null)
                .show();
    }

    public void jumpLeisureSubject() {
        Toast.makeText(mContext, "游戏专区", Toast.LENGTH_SHORT).show();
    }

    public void doGetForumUrl(ApiCallback callback) {
        callback.onSuccess("https://forum.example.com/game");
    }

    public void jumpGameRecommend(String appKey, String appSecret, ApiCallback callback) {
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            callback.onFailure("appKey or appSecret is empty", CODE_BAD_PARAMS);
            return;
        }
        callback.onSuccess(json("code", "1001", "downloadPkgName", "com.example.recommended",
                "orderId", UUID.randomUUID().toString()));
    }

    public void doUploadGameRecommendAward(String orderId, ApiCallback callback) {
        callback.onSuccess("award uploaded");
    }

    /**
     * Gives the age stored under the key age, or 18, rather than an age the platform has verified.
     */
    public void doGetVerifiedInfo(ApiCallback callback) {
        callback.onSuccess(String.valueOf(prefs(mContext).getInt("age", 18)));
    }

    /**
     * Context and payInfo are ignored, and only sPaidForTest decides the answer, so no order or
     * amount is checked. The Oppo SDK charges the order's amount through its payment screen.
     */
    public void doSinglePay(Context context, PayInfo payInfo, SinglePayCallback callback) {
        answerPay(callback);
    }

    public void doPay(Context context, PayInfo payInfo, ApiCallback callback) {
        answerPay(callback);
    }

    /** Answers later, as the payment screen would. */
    private static void answerPay(ApiCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (sPaidForTest) {
                callback.onSuccess("pay success");
            } else {
                callback.onFailure("billing is not available", CODE_NOT_PAID);
            }
        });
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String json(String... keysAndValues) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                object.put(keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return object.toString();
    }
}
