/*
 * Runs RacerActivity under Robolectric and plays the native game's part. A test launches the
 * activity, sends request codes through JniProxy.OnGameRequest or a purchase through OnStartIap,
 * and idles the main looper so posted work runs. It then checks what reached the engine in
 * ShadowG.CALLS, the log, dialogs, toasts and views. Because every launch calls JniProxy.Init
 * again, requests go to the Racer of the most recently created activity.
 */
package com.welsatec.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.nearme.game.sdk.GameCenterSDK;
import com.welsatec.util.JniProxy;
import com.welsatec.util.ShadowG;
import com.zeus.core.ZeusSDK;
import com.zeus.core.cache.ZeusCache;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.AresUserAdapter;
import com.zeus.sdk.OppoSDK;
import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.OppoBannerAd;
import com.zeus.sdk.param.PayParams;
import com.zeus.sdk.param.SDKParams;
import com.zeus.sdk.param.UserExtraData;
import com.zeus.user.api.OnRealNameCertificationListener;
import com.zeus.user.entity.RecommendParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RacerTest {

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible; idling
     * afterwards runs anything those callbacks posted to the main looper.
     */
    private ActivityController<RacerActivity> launch() {
        ActivityController<RacerActivity> controller = Robolectric.buildActivity(RacerActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private RacerActivity start() {
        return launch().get();
    }

    /**
     * Sends the codes in order and idles after each, so one code's posted work is done before the
     * next is sent. Only the last code's answer is returned, and false when no code is given.
     */
    private boolean request(int... codes) {
        boolean answer = false;
        for (int code : codes) {
            answer = JniProxy.OnGameRequest(code);
            ShadowLooper.idleMainLooper();
        }
        return answer;
    }

    /**
     * Counts log lines under tag whose message contains text anywhere, so a line counts once
     * however often text occurs in it.
     */
    private static long logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.contains(text)).count();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static AresUserAdapter user() {
        return AresSDK.getInstance().getUser();
    }

    @Before
    public void clearCalls() {
        // ShadowG keeps its calls in a static list, and the exact-list checks need it empty at the
        // start.
        ShadowG.reset();
    }

    @After
    public void unpaid() {
        GameCenterSDK.setPaidForTest(false);
    }

    @Test
    public void startReportsInitAndLoginAndFollowsTheLifecycle() {
        ActivityController<RacerActivity> first = launch();
        assertEquals(1, logged("Racer", "init result.code:1;"));
        // The needle has backslashes before its quotes, so it matches the token key only where the
        // JSON was escaped again inside the logged message.
        assertEquals(1, logged("Racer", "\\\"token\\\":"));
        assertTrue(ZeusCache.getInstance().getBoolean("oppo_user_channel"));

        // A second launch signs in again and logs a second token, but the analytics line is
        // expected only once across both launches.
        ActivityController<RacerActivity> second = launch();
        assertEquals(2, logged("Racer", "\\\"token\\\":"));
        assertEquals(1, logged("AresAnalyticsAgent", "Oppo_User_Analytics"));

        second.pause();
        assertEquals(1, logged("AresSDK", "onPause"));
        first.pause().resume();
        assertSame(first.get(), AresAdSdk.getInstance().getContext());

        // JniProxy now points at the second activity's Racer, so the banner container goes into
        // that activity's empty content, and destroying the activity is expected to remove it.
        request(11, 21);
        ViewGroup content = second.get().findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        second.stop().destroy();
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void gameStartSendsEachSwitch() {
        start();
        // Code 10 is expected to send exactly these eleven switches; list equality checks their
        // order and count together.
        request(10);
        assertEquals(Arrays.asList("OnConsole GameTest=off", "OnConsole Frame=off", "OnConsole GameIAP=on",
                "OnConsole LittleGame=off", "OnConsole IfShowMarket=on", "OnConsole IfAboutUs=off",
                "OnConsole Publish_channel=oppo", "OnConsole VersionCode=1.0", "OnConsole IfShare=on",
                "OnConsole IfRemovead=off", "OnConsole IfIncentive_ad=on"), ShadowG.CALLS);
    }

    @Test
    public void rewardVideoIsSentAfterClickOnly() {
        start();
        // Only the answer to 23 is returned: true after 1004, and false once 24 has been sent.
        assertTrue(request(1004, 23));
        request(24);
        assertFalse(request(23));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertEquals(List.of("OnConsole Video=revive"), ShadowG.CALLS);

        ShadowG.reset();
        dialog.dismiss();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        request(24);
        // This dialog is dismissed without a click, and nothing may reach the engine.
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(ShadowG.CALLS.isEmpty());

        request(24);
        assertFalse(JniProxy.OnGameRequest(23));
        JniProxy.OnGameRequest(24);
        ShadowLooper.idleMainLooper();
        // Four interstitial SHOW_AD logs are expected, one for each time code 24 is sent in this
        // test.
        assertEquals(4, logged("Racer", "adType=INTERSTITIAL,adCallbackType=SHOW_AD"));
    }

    @Test
    public void interstitialShowsTheVideoForItsPlacement() {
        start();
        // 16 then 20 is expected to log eventType=end, and 1022 then 20 to log pause_inter, so the
        // code sent before 20 picks the placement.
        request(16, 20);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, logged("Racer", "adType=INTERSTITIAL_VIDEO,adCallbackType=SHOW_AD,eventType=end"));
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        request(1022, 20);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, logged("Racer", "adType=INTERSTITIAL_VIDEO,adCallbackType=SHOW_AD,eventType=pause_inter"));
    }

    @Test
    public void bannerHasItsOwnContainer() {
        RacerActivity activity = start();
        View game = new View(activity);
        activity.setContentView(game);
        request(11, 21);
        assertEquals(1, logged("Racer", "adType=BANNER,adCallbackType=SHOW_AD,eventType=pause"));
        // The second banner request still leaves a single container at index 1, because
        // OppoAd.showBannerAd closes the old banner and removes its container before adding a new
        // one.
        request(1021, 21);
        assertEquals(1, logged("Racer", "adType=BANNER,adCallbackType=SHOW_AD,eventType=settlement"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(2, content.getChildCount());
        FrameLayout container = (FrameLayout) content.getChildAt(1);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        assertEquals(1, container.getChildCount());
        // Code 22 is expected to close the banner and remove its container, leaving the game view
        // first.
        request(22);
        assertEquals(1, content.getChildCount());
        assertSame(game, content.getChildAt(0));

        // An OppoBannerAd given a null container is loaded and destroyed directly; the game view
        // must remain the first child throughout.
        OppoBannerAd banner = new OppoBannerAd(activity, "oppo-banner-pos", null);
        banner.loadAd();
        ShadowLooper.idleMainLooper();
        assertSame(game, content.getChildAt(0));
        banner.destroyAd();
        assertSame(game, content.getChildAt(0));
    }

    private void answer(int code, String text, int button) {
        request(code);
        AlertDialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.editText_prompt)).setText(text);
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void inputDialogsSendTrimmedText() {
        RacerActivity activity = start();
        int[][] titles = {{4, R.string.rename}, {3, R.string.exchange}, {60, R.string.input_message},
                {61, R.string.input_message}, {62, R.string.input_message}};
        for (int[] title : titles) {
            request(title[0]);
            assertEquals(activity.getString(title[1]), shadowOf(latestDialog()).getTitle());
            latestDialog().dismiss();
        }
        answer(4, "  abc ", AlertDialog.BUTTON_POSITIVE);
        answer(3, "   ", AlertDialog.BUTTON_POSITIVE);
        answer(61, "abc", AlertDialog.BUTTON_NEGATIVE);
        // Only the first answer reaches the engine. "  abc " trims to abc, length 3. Text of
        // spaces alone trims to empty and sends nothing, and the negative button sends nothing.
        assertEquals(List.of("OnInputText abc 3"), ShadowG.CALLS);
    }

    @Test
    public void exitShowsThePlatformDialogOnce() {
        start();
        request(0);
        assertEquals("确定退出游戏？", shadowOf(latestDialog()).getMessage());
        request(0);
        // The second exit request must not open a second dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void rateAndMarketOpenTheMarketPage() {
        RacerActivity activity = start();
        request(1);
        // RateGame builds this address from the package name. getNextStartedActivity also removes
        // the intent from the queue, so the later check sees only the new one.
        assertEquals("market://details?id=com.welsatec.game",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(ShadowG.CALLS.isEmpty());
        request(9);
        assertEquals("market://details?id=com.welsatec.game",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(List.of("OnConsole OnMarket="), ShadowG.CALLS);
    }

    @Test
    public void moreGamesOpensTheGameZone() {
        start();
        request(2);
        assertEquals("游戏专区", ShadowToast.getTextOfLatestToast());
    }

    private PayParams order(String id, int price) {
        PayParams params = new PayParams();
        params.setOrderID(id);
        params.setProductId("coins");
        params.setPrice(price);
        return params;
    }

    @Test
    public void purchaseFailsUnlessPaidAndPaidOrdersCount() {
        start();
        // The stub's paid flag is false, so the posted payment answers fail; the whole failing
        // path is expected to leave exactly one call, f 3 8.
        JniProxy.OnStartIap(3);
        ShadowLooper.idleMainLooper();
        assertEquals("计费暂不可用", ShadowToast.getTextOfLatestToast());
        OppoSDK.getInstance().pay(order("o1", 6));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("f 3 8"), ShadowG.CALLS);

        GameCenterSDK.setPaidForTest(true);
        OppoSDK.getInstance().pay(order("o2", 6));
        OppoSDK.getInstance().pay(order("o4", 1));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("f 3 8", "f 3 7", "f 3 7"), ShadowG.CALLS);
        assertTrue(ZeusCache.getInstance().getOrders().isEmpty());
        request(29, 28);
        // subList(3, 5) skips the three f calls. COST_TOTAL=7 matches the paid prices, 6 for o2
        // plus 1 for o4, without the failed o1.
        assertEquals(List.of("OnConsole COST_TOTAL=7", "OnConsole DISABLE_AD_COST=12"), ShadowG.CALLS.subList(3, 5));
    }

    @Test
    public void undeliveredOrderIsSentAtNextStartOnce() {
        start();
        // The saved order is expected to be sent as CheckPayOK at the next start only, not at the
        // third, so sending it must remove it from the cache.
        ZeusCache.getInstance().saveOrder("o3", "{\"orderID\":\"o3\"}");
        start();
        assertEquals(List.of("OnConsole CheckPayOK={\"orderID\":\"o3\"}"), ShadowG.CALLS);
        start();
        assertEquals(1, ShadowG.CALLS.size());
    }

    @Test
    public void disableAdReturnsTheRemoveAdSwitch() {
        start();
        // The false answer matches IfRemovead=off among the code 10 switches.
        assertFalse(request(27));
    }

    @Test
    public void secondLoginIsASwitchOfAccount() {
        start();
        user().login();
        assertEquals(2, logged("Racer", "\\\"token\\\":"));
        assertTrue(user().isSupportMethod("login"));
        assertTrue(user().isSupportMethod("exit"));
        assertFalse(user().isSupportMethod("gameForum"));
    }

    private static UserExtraData role(int type, String name, String level) {
        UserExtraData data = new UserExtraData();
        data.setDataType(type);
        data.setRoleID("r1");
        data.setRoleName(name);
        data.setRoleLevel(level);
        data.setServerName("s1");
        return data;
    }

    @Test
    public void roleDataIsReportedWhenComplete() {
        start();
        for (int type = 2; type <= 4; type++) {
            // Types 2, 3 and 4 with a name and a numeric level give the three expected reports.
            // Level 1a, a null name and type 1 are each expected to send none.
            user().submitExtraData(role(type, "Ace", "12"));
        }
        user().submitExtraData(role(2, "Ace", "1a"));
        user().submitExtraData(role(2, null, "12"));
        user().submitExtraData(role(1, "Ace", "12"));
        assertEquals(3, logged(OppoSDK.class.getName(), "[sendExtraData success]"));
    }

    @Test
    public void realNameAgeIsKeptAndRecommendationRewards() {
        start();
        int[] age = {0};
        user().realNameCertification(new OnRealNameCertificationListener() {
            @Override
            public void onCertificationSuccess(int playerAge) {
                age[0] = playerAge;
            }

            @Override
            public void onCertificationFailed() {
            }
        });
        // The stub gives 18 when no age is stored; ZeusSDK is expected to keep it in its private
        // mPlayerAge, which is read here by reflection.
        assertEquals(18, age[0]);
        assertEquals(18, (int) ReflectionHelpers.getField(ZeusSDK.getInstance(), "mPlayerAge"));

        int[] rewards = {0};
        user().gameRecommend(new RecommendParams("key", "secret"), () -> rewards[0]++);
        // Only the call with a key and secret may reward. The stub fails jumpGameRecommend on an
        // empty key or secret, and the null-params call is expected to give nothing.
        user().gameRecommend(null, () -> rewards[0]++);
        ShadowLooper.idleMainLooper();
        assertEquals(1, rewards[0]);
    }

    @Test
    public void failedInitReportsNoSuccessAndLoginFails() throws Exception {
        RacerActivity activity = start();
        ShadowLog.clear();
        // The single line sets Oppo_AppSecret to nothing, and the stub's init throws on an empty
        // secret. Init code 2 and AresSDK code=5 are expected, and no code 1.
        OppoSDK.getInstance().initSDK(new SDKParams(new ByteArrayInputStream("Oppo_AppSecret=".getBytes())), activity);
        OppoSDK.getInstance().onActivityCreate();
        assertEquals(1, logged("Racer", "init result.code:2;"));
        assertEquals(1, logged("AresSDK", "code=5,"));
        assertEquals(0, logged("Racer", "init result.code:1;"));
    }
}
