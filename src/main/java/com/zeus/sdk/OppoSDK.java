/*
 * Connects the host plugin layer to GameCenterSDK. initSDK reads keys and game flags from
 * SDKParams and initialises the SDK, setting mInit, which login, pay, sendExtraData and sdkExit
 * check before using it. Login chains doLogin, then doGetTokenAndSsoid, then a once-only user-info
 * analytics call, and reports through AresSDK.onLoginResult or numeric onResult codes. pay scales
 * the price by a test or release multiplier and routes to single-player or online payment, with
 * per-order callbacks reporting success, cancel or failure to AresSDK and ChannelPayAnalytics.
 * Recommendation, forum, leisure subject and real-name checks pass through with their own
 * callbacks.
 */
package com.zeus.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nearme.game.sdk.common.model.biz.ReportUserGameInfoParam;
import com.nearme.game.sdk.common.model.biz.ReqUserInfoParam;
import com.zeus.analytics.entity.PayEvent;
import com.zeus.core.ZeusSDK;
import com.zeus.core.cache.ZeusCache;
import com.zeus.core.utils.LogUtils;
import com.zeus.pay.plugin.ChannelPayAnalytics;
import com.zeus.sdk.param.PayParams;
import com.zeus.sdk.param.SDKParams;
import com.zeus.sdk.param.UserExtraData;
import com.zeus.sdk.tools.InnerTools;
import com.zeus.user.api.OnGameRecommendCallback;
import com.zeus.user.api.OnRealNameCertificationListener;
import com.zeus.user.entity.RecommendParams;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton whose fields carry configuration from initSDK and flags, such as mLogining, that must
 * survive across asynchronous SDK callbacks.
 */
public class OppoSDK {

    private static final String TAG = OppoSDK.class.getName();

    /**
     * Version number handed to InnerTools.checkSdkVersion at the start of initSDK.
     */
    private static final int ARES_SDK_VERSION = 20914;

    private static OppoSDK sInstance = null;

    private String mAppID;
    private String mAppSecret;

    /**
     * Overwritten by parseSDKParams; pay() uses it to choose doSinglePay over doPay.
     */
    private boolean mIsOfflineGame = true;

    //付费倍数
    private static int MULTIPLE_TEST = 1;
    /**
     * Multipliers applied to the PayParams price before it goes into PayInfo; mMultiple holds
     * whichever one was chosen last.
     */
    private static int MULTIPLE_RELEASE = 100;
    private int mMultiple = MULTIPLE_RELEASE;

    /**
     * Key for InnerTools' stored boolean that records that user-channel analytics were already
     * sent.
     */
    private static final String USER_CHANNEL = "oppo_user_channel";

    /**
     * True only after GameCenterSDK.init returned without throwing.
     */
    private boolean mInit = false;

    /**
     * Comes from the GameOrApp param; sdkExit calls GameCenterSDK.onExit only when this is true.
     */
    private boolean mIsGame = true;

    /**
     * Overwritten on every pay() call.
     */
    private String mJson;

    /**
     * Guards against overlapping logins; the success and failure paths of both login callbacks,
     * and the exception path, set it back to false.
     */
    private boolean mLogining = false;

    /**
     * Created lazily and reused; each gameRecommend call swaps the listener it forwards to.
     */
    private GameRecommendCallback mGameRecommendCallback;

    private OppoSDK() {
    }

    /**
     * Creates the instance on first call; later calls return the same object.
     */
    public static OppoSDK getInstance() {
        if (sInstance == null) {
            sInstance = new OppoSDK();
        }
        return sInstance;
    }

    /**
     * 初始化方法
     *
     * @param sdkParams sdkParams
     * @param context   context
     */
    public void initSDK(SDKParams sdkParams, Context context) {
        LogUtils.i(TAG, "[oppo plugin init] v2.11.0");
        InnerTools.checkSdkVersion(ARES_SDK_VERSION);
        // Params must be parsed before initOppoSDK, which reads mAppSecret.
        parseSDKParams(context, sdkParams);
        initOppoSDK(context);
    }

    private void parseSDKParams(Context context, SDKParams sdkParams) {
        mAppID = sdkParams.getString("Oppo_AppID");
        mAppSecret = sdkParams.getString("Oppo_AppSecret");
        // The offline flag comes from the context through InnerTools, not from SDKParams.
        mIsOfflineGame = InnerTools.isOfflineGame(context);
        // Any value other than the exact string "true", null included, makes mIsGame false.
        mIsGame = "true".equals(sdkParams.getString("GameOrApp"));
    }

    private void initOppoSDK(Context context) {
        try {
            LogUtils.d(TAG, "[oppo sdk init] ");
            // If init throws, code 2 is reported and mInit stays false, which blocks login, pay,
            // extra data and exit later.
            GameCenterSDK.init(mAppSecret, context);
            mInit = true;
        } catch (Exception e) {
            LogUtils.e(TAG, "Exception", e);
            mInit = false;
            AresSDK.getInstance().onResult(2, "init failed");
        }
        // pay() chooses the multiplier again for each payment.
        mMultiple = ZeusSDK.getInstance().isTestEnv() ? MULTIPLE_TEST : MULTIPLE_RELEASE;
        // Any multiplier other than the release one shows a test-payment warning toast.
        if (mMultiple != MULTIPLE_RELEASE) {
            Toast.makeText(context, "测试付费，请不要发布！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Success code 1 is reported only when init succeeded. After a failed init the automatic login
     * for offline games reports code 5.
     */
    public void onActivityCreate() {
        if (mInit) {
            AresSDK.getInstance().onResult(1, "init success");
        }
        // This checks ZeusSDK's offline flag, not mIsOfflineGame, to decide on the automatic
        // login.
        if (ZeusSDK.getInstance().isOfflineGame()) {
            login();
        }
    }

    /**
     * Builds {"token":...,"ssoid":...} as the extension string for onLoginResult; a put failure is
     * logged and the partly filled object is still returned.
     */
    private String encodeLoginResult(String token, String ssoid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("ssoid", ssoid);
        } catch (Exception e) {
            LogUtils.e(TAG, "Exception", e);
        }
        return jsonObject.toString();
    }

    /**
     * Only fires the SDK request; both callbacks are empty, so nothing is logged or forwarded.
     */
    public void gameForum() {
        GameCenterSDK.getInstance().doGetForumUrl(new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {
            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {
            }
        });
    }

    /**
     * 切换账号
     */
    public void switchAccount() {
        // Switching just runs login() again, so the same in-progress guard and result codes apply.
        login();
    }

    /**
     * 登录
     */
    public void login() {
        // Without init, code 5 is reported and mLogining is left untouched.
        if (!mInit) {
            AresSDK.getInstance().onResult(5, "no init oppo sdk");
        } else {
            // A call made while a login is pending returns with no result callback at all.
            if (mLogining) {
                LogUtils.d(TAG, "[logining...] ");
                return;
            }
            mLogining = true;
            try {
                GameCenterSDK.getInstance().doLogin(AresSDK.getInstance().getContext(), new ApiCallback() {
                    @Override
                    public void onSuccess(String content) {
                        LogUtils.d(TAG, "[login success] " + content);
                        //获取token和ssoid
                        GameCenterSDK.getInstance().doGetTokenAndSsoid(new ApiCallback() {
                            @Override
                            public void onSuccess(String result) {
                                String token = null;
                                String ssoid = null;
                                // username stays empty; onLoginResult receives the ssoid as user
                                // id and the JSON from encodeLoginResult.
                                String username = "";
                                try {
                                    LogUtils.d(TAG, "[get token success] ");
                                    JSONObject jsonObject = new JSONObject(result);
                                    // getString throws on a missing key, which leaves token or
                                    // ssoid null so the check below reports 301.
                                    token = jsonObject.getString("token");
                                    ssoid = jsonObject.getString("ssoid");
                                } catch (Exception e) {
                                    LogUtils.e(TAG, "Exception", e);
                                }
                                if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(ssoid)) {
                                    String encodeResult = encodeLoginResult(token, ssoid);
                                    AresSDK.getInstance().onLoginResult(ssoid, username, encodeResult);
                                    //用户统计数据
                                    oppoUserAnalytics(token, ssoid);
                                } else {
                                    AresSDK.getInstance().onResult(301, "token or ssoid is null");
                                }

                                mLogining = false;
                            }

                            @Override
                            public void onFailure(String resultMsg, int resultCode) {
                                AresSDK.getInstance().onResult(301, resultMsg);

                                mLogining = false;
                            }
                        });
                    }

                    @Override
                    public void onFailure(String resultMsg, int resultCode) {
                        AresSDK.getInstance().onResult(301, resultMsg);

                        mLogining = false;
                    }
                });
            } catch (Exception e) {
                LogUtils.e(TAG, "Exception", e);
                AresSDK.getInstance().onResult(301, "login failed. exception:" + e.getMessage());

                mLogining = false;
            }
        }
    }

    /**
     * oppo 用户渠道统计
     */
    private void oppoUserAnalytics(String token, String ssoid) {
        // Skipped once the stored flag is set, and the flag is set only after at least one of
        // channel or adId has been sent.
        boolean hasSubmit = InnerTools.getBooleanFromSP(USER_CHANNEL);
        if (!hasSubmit) {
            GameCenterSDK.getInstance().doGetUserInfo(new ReqUserInfoParam(token, ssoid), new ApiCallback() {
                @Override
                public void onSuccess(String msg) {
                    LogUtils.d(TAG, "[get user info success] " + msg);
                    try {
                        JSONObject data = new JSONObject(msg);
                        // getString throws if either key is missing, so then nothing is recorded
                        // and the flag stays unset.
                        String userSource = data.getString("channel");
                        String userAdId = data.getString("adId");
                        LogUtils.d(TAG, "[user source] " + userSource);
                        LogUtils.d(TAG, "[user adId] " + userAdId);
                        // A channel of "3" stores "2" under analytics_user_source in ZeusCache;
                        // other values leave that entry untouched.
                        if (!TextUtils.isEmpty(userSource) && "3".equals(userSource)) {
                            //oppo平台用户
                            ZeusCache.getInstance().saveString("analytics_user_source", "2");
                        }
                        Map<String, String> userData = new HashMap<String, String>();
                        if (!TextUtils.isEmpty(userSource)) {
                            userData.put("oppo_channel", userSource);
                        }
                        if (!TextUtils.isEmpty(userAdId)) {
                            userData.put("oppo_adId", userAdId);
                        }
                        // Only non-empty values go into the event; if both are empty the event is
                        // skipped and the flag stays unset, so the next login tries again.
                        if (userData.size() > 0) {
                            AresAnalyticsAgent.onEventValue("Oppo_User_Analytics", userData, 1);
                            InnerTools.saveBooleanToSP(USER_CHANNEL, true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String msg, int code) {
                }
            });
        }
    }

    /**
     * 发送游戏扩展信息
     *
     * @param extraData 扩展信息
     */
    public void sendExtraData(UserExtraData extraData) {
        // Null data, an empty role, server or level field, or a non-numeric level each stop
        // reporting with only a log entry.
        if (extraData == null) {
            LogUtils.e(TAG, "[submitExtendData] data is null.");
            return;
        }
        LogUtils.d(TAG, "[submitExtendData] " + extraData);
        if (TextUtils.isEmpty(extraData.getRoleID())
                || TextUtils.isEmpty(extraData.getServerName())
                || TextUtils.isEmpty(extraData.getRoleName())
                || TextUtils.isEmpty(extraData.getRoleLevel())) {
            LogUtils.e(TAG, "[Server ,role or level is null. It doesn't send] ");
            return;
        }
        // Level must be all digits because it is parsed with Integer.parseInt below: "12" passes,
        // while "12a" or "-1" is rejected here.
        if (!extraData.getRoleLevel().matches("[0-9]+")) {
            LogUtils.e(TAG, "[Role level only contain number of 0-9] ");
            return;
        }
        // Only data types 2, 3 and 4 are reported; other types pass the checks above and are then
        // dropped.
        if (extraData.getDataType() == 2
                || extraData.getDataType() == 3
                || extraData.getDataType() == 4) {
            ReportUserGameInfoParam info = null;
            Map<String, Number> mapExt = null;
            Map<String, Integer> map = extraData.getExt();
            // ext entries are copied into the Number-typed map that the param takes; a null or
            // empty ext passes null.
            if (map != null && map.size() > 0) {
                mapExt = new HashMap<>();
                Set<String> keys = map.keySet();
                for (String key : keys) {
                    mapExt.put(key, map.get(key));
                }
            }
            info = new ReportUserGameInfoParam(extraData.getRoleID(), extraData.getRoleName(), Integer.parseInt(extraData.getRoleLevel()), extraData.getServerID(), extraData.getServerName(), "default", mapExt);
            // The param is built even without init but sent only when mInit is true; the results
            // are only logged.
            if (mInit) {
                GameCenterSDK.getInstance().doReportUserGameInfoData(info, new ApiCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        LogUtils.d(TAG, "[sendExtraData success] " + msg);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.d(TAG, "[sendExtraData failed] code=" + code + ",msg=" + msg);
                    }
                });
            }
        }
    }

    /**
     * 退出游戏
     */
    public void sdkExit() {
        // When GameOrApp is not "true" or init failed, exit does nothing here.
        if (mIsGame && mInit) {
            GameCenterSDK.getInstance().onExit(AresSDK.getInstance().getContext(), new GameExitCallback() {
                @Override
                public void exitGame() {
                    try {
                        // On the SDK's exit callback the activity is finished, AresSDK is torn
                        // down and the process ends; an exception is logged and skips the
                        // remaining steps.
                        AresSDK.getInstance().getContext().finish();
                        AresSDK.getInstance().onDestroy();
                        System.exit(0);
                    } catch (Exception e) {
                        LogUtils.w(TAG, "Exception:" + e);
                    }
                }
            });
        }
    }

    /**
     * 广告推荐
     */
    public void gameRecommend(RecommendParams params, OnGameRecommendCallback callback) {
        // All calls share one callback object, so a new call moves rewards from any pending
        // recommendation to the newest listener.
        if (mGameRecommendCallback == null) {
            mGameRecommendCallback = new GameRecommendCallback();
        }
        mGameRecommendCallback.setGameRecommendCallback(callback);
        // Null params pass a null key and secret to jumpGameRecommend.
        GameCenterSDK.getInstance().jumpGameRecommend(params != null ? params.getAppKey() : null, params != null ? params.getAppSecret() : null, mGameRecommendCallback);
    }

    /**
     * 实名认证
     */
    public void realNameCertification(OnRealNameCertificationListener listener) {
        doGetVerifiedInfo(listener);
    }

    /**
     * 游戏专区
     */
    public void leisureGameSubject() {
        GameCenterSDK.getInstance().jumpLeisureSubject();
    }

    private void doGetVerifiedInfo(OnRealNameCertificationListener listener) {

        GameCenterSDK.getInstance().doGetVerifiedInfo(new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                LogUtils.d(TAG, "[doGetVerifiedInfo onSuccess] " + resultMsg);
                // The certification flag is set before parsing. A non-numeric result keeps the
                // flag true and reaches the listener as a failure.
                ZeusSDK.getInstance().setRealNameCertification(true);
                try {
                    // The success result is read as the player age in decimal text: "18" stores
                    // age 18 and passes 18 to the listener; "0" skips storing but still reports
                    // success with 0.
                    int playerAge = Integer.parseInt(resultMsg);
                    if (playerAge > 0) {
                        ZeusSDK.getInstance().setPlayerAge(playerAge);
                    }
                    if (listener != null) {
                        listener.onCertificationSuccess(playerAge);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onCertificationFailed();
                    }
                }
            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {
                LogUtils.d(TAG, "[doGetVerifiedInfo onFailure] resultMsg=" + resultMsg + ",resultCode=" + resultCode);
                // A null listener is allowed on both the success and failure paths.
                if (listener != null) {
                    listener.onCertificationFailed();
                }
            }
        });
    }


    /**
     * 支付
     *
     * @param data 支付数据
     */
    public void pay(PayParams data) {
        // Without init, code 11 is reported and nothing is sent to the SDK.
        if (!mInit) {
            AresSDK.getInstance().onResult(11, "no init oppo sdk");
        } else {
            String notifyUrl = InnerTools.getNotifyUrl();
            LogUtils.d(TAG, "[The notifyUrl is] " + notifyUrl);

            String orderId = data.getOrderID();
            // The multiplier is read again for each payment: with the release value 100, a
            // PayParams price of 6 goes into PayInfo as 600, and in test as 6.
            mMultiple = ZeusSDK.getInstance().isTestEnv() ? MULTIPLE_TEST : MULTIPLE_RELEASE;
            int price = data.getPrice() * mMultiple;
            PayInfo info = new PayInfo(orderId, data.getExtraMessage(), price);
            info.setProductName(data.getProductName());
            info.setProductDesc(data.getProductDesc());
            info.setCallbackUrl(notifyUrl);
            // The callback params are kept in a field, and each payment callback copies them when
            // it is made, so a second pay() before the first finishes keeps each order's params.
            mJson = InnerTools.getCallbackParams(data);
            // Checkout analytics are recorded before the SDK pay call and carry the unscaled price
            // from params.
            payAnalytics(PayEvent.PayEventType.CHECKOUT_CHANNEL, data, null);
            if (mIsOfflineGame) {
                //单机
                GameCenterSDK.getInstance().doSinglePay(AresSDK.getInstance().getContext(), info, new OppoSinglePayCallback(data));
            } else {
                //联机
                GameCenterSDK.getInstance().doPay(AresSDK.getInstance().getContext(), info, new OppoPayCallback(data));
            }
        }
    }

    /**
     * Per-order callback for single-player payments; the carrier-pay hook is a no-op.
     */
    private class OppoSinglePayCallback implements SinglePayCallback {

        private PayParams mPayParams;

        private String mJson = OppoSDK.this.mJson;

        OppoSinglePayCallback(PayParams params) {
            mPayParams = params;
        }

        @Override
        public void onSuccess(String content) {
            LogUtils.d(TAG, "[pay success] " + content);
            // Success reports code 10 with the stored callback params, or an empty string when
            // none were produced.
            AresSDK.getInstance().onResult(10, mJson == null ? "" : mJson);
            payAnalytics(PayEvent.PayEventType.CHANNEL_SUCCESS, mPayParams, null);
        }

        @Override
        public void onFailure(String resultMsg, int resultCode) {
            LogUtils.d(TAG, "[pay failed] code=" + resultCode + ",msg=" + resultMsg);
            String jsonMsg = null;
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("code", resultCode);
                jsonObject.put("msg", resultMsg);
                jsonMsg = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Result code 1004 maps to code 33 with PAY_CANCEL analytics, and any other code to 11
            // with PAY_FAILED; both carry {code,msg} JSON, or null if building it failed.
            if (1004 == resultCode) {
                AresSDK.getInstance().onResult(33, jsonMsg);
                payAnalytics(PayEvent.PayEventType.PAY_CANCEL, mPayParams, jsonMsg);
            } else {
                AresSDK.getInstance().onResult(11, jsonMsg);
                payAnalytics(PayEvent.PayEventType.PAY_FAILED, mPayParams, jsonMsg);
            }
        }

        @Override
        public void onCallCarrierPay(PayInfo payInfo, boolean bySelectSMSPay) {
        }

    }

    /**
     * Reports online payments from doPay with the same codes and analytics as
     * OppoSinglePayCallback.
     */
    private class OppoPayCallback implements ApiCallback {

        private PayParams mPayParams;

        private String mJson = OppoSDK.this.mJson;

        OppoPayCallback(PayParams params) {
            mPayParams = params;
        }

        @Override
        public void onSuccess(String content) {
            LogUtils.d(TAG, "[pay success] " + content);
            AresSDK.getInstance().onResult(10, mJson == null ? "" : mJson);
            payAnalytics(PayEvent.PayEventType.CHANNEL_SUCCESS, mPayParams, null);
        }

        @Override
        public void onFailure(String resultMsg, int resultCode) {
            LogUtils.d(TAG, "[pay failed] code=" + resultCode + ",msg=" + resultMsg);
            String jsonMsg = null;
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("code", resultCode);
                jsonObject.put("msg", resultMsg);
                jsonMsg = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (1004 == resultCode) {
                AresSDK.getInstance().onResult(33, jsonMsg);
                payAnalytics(PayEvent.PayEventType.PAY_CANCEL, mPayParams, jsonMsg);
            } else {
                AresSDK.getInstance().onResult(11, jsonMsg);
                payAnalytics(PayEvent.PayEventType.PAY_FAILED, mPayParams, jsonMsg);
            }
        }
    }

    /**
     * A reward is granted only when code is "1001" and both the orderId and downloadPkgName keys
     * are present.
     */
    private class GameRecommendCallback implements ApiCallback {

        private OnGameRecommendCallback mCallback;

        public void setGameRecommendCallback(OnGameRecommendCallback callback) {
            mCallback = callback;
        }

        @Override
        public void onSuccess(String result) {
            LogUtils.d(TAG, "[GameRecommendCallback onSuccess] " + result);
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    // The value is unused, but a missing "downloadPkgName" key throws and skips
                    // the reward; the exception is logged below.
                    jsonObject.getString("downloadPkgName");
                    if ("1001".equals(code)) {
                        String orderId = jsonObject.getString("orderId");
                        // The listener runs on the main thread, while the award upload is started
                        // from this callback.
                        ZeusSDK.getInstance().runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mCallback != null) {
                                    mCallback.onRecommendReward();
                                }
                            }
                        });
                        // The award is uploaded only for a non-empty orderId, and its outcome is
                        // ignored.
                        if (!TextUtils.isEmpty(orderId)) {
                            GameCenterSDK.getInstance().doUploadGameRecommendAward(orderId, new ApiCallback() {
                                @Override
                                public void onSuccess(String s) {
                                }

                                @Override
                                public void onFailure(String s, int i) {
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, "Exception", e);
                }
            }
        }

        @Override
        public void onFailure(String msg, int code) {
            LogUtils.e(TAG, "[GameRecommendCallback onFailure] code=" + code + ",msg=" + msg);
        }

    }

    /**
     * Copies the order fields, event type and detail into a PayEvent for ChannelPayAnalytics; null
     * params skip the event.
     */
    private void payAnalytics(PayEvent.PayEventType eventType, PayParams params, String detail) {
        if (params != null) {
            PayEvent payEvent = new PayEvent();
            payEvent.setPayEvent(eventType);
            payEvent.setPayPlatform("oppo");
            payEvent.setZeusOrderId(params.getOrderID());
            payEvent.setGameOrderId(params.getDevOrderId());
            payEvent.setProductId(params.getProductId());
            payEvent.setProductName(params.getProductName());
            payEvent.setProductDesc(params.getProductDesc());
            // The unmultiplied PayParams price is recorded here, not the amount sent in PayInfo.
            payEvent.setPrice(params.getPrice());
            payEvent.setBuyNum(params.getBuyNum());
            payEvent.setExtraMessage(params.getExtraMessage());
            payEvent.setDetail(detail);
            payEvent.setProductCategory(params.getProductCategory());
            ChannelPayAnalytics.analytics(payEvent);
        }
    }

}
