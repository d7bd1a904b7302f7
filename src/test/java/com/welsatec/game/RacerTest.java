package com.welsatec.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.nearme.game.sdk.GameCenterSDK;
import com.welsatec.util.JniProxy;
import com.welsatec.util.ShadowG;
import com.zeus.core.cache.ZeusCache;
import com.zeus.sdk.OppoSDK;
import com.zeus.sdk.param.PayParams;
import com.zeus.sdk.param.SDKParams;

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

import java.io.ByteArrayInputStream;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.R;

@RunWith(RobolectricTestRunner.class)
public class RacerTest {

    private RacerActivity start() {
        RacerActivity activity = Robolectric.buildActivity(RacerActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private boolean request(int... codes) {
        boolean answer = false;
        for (int code : codes) {
            answer = JniProxy.OnGameRequest(code);
            ShadowLooper.idleMainLooper();
        }
        return answer;
    }

    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    @Before
    public void clearCalls() {
        ShadowG.reset();
    }

    @After
    public void unpaid() {
        GameCenterSDK.setPaidForTest(false);
    }

    @Test
    public void startReportsInitAndLogin() {
        start();
        assertTrue(logged("Racer", "init result.code:1;"));
        assertTrue(logged("Racer", "\\\"token\\\":"));
        assertFalse(logged("Racer", "init result.code:2"));
    }

    @Test
    public void failedInitReportsNoSuccessAndLoginFails() throws Exception {
        RacerActivity activity = start();
        ShadowLog.clear();
        OppoSDK.getInstance().initSDK(new SDKParams(new ByteArrayInputStream("Oppo_AppSecret=".getBytes())), activity);
        OppoSDK.getInstance().onActivityCreate();
        assertTrue(logged("AresSDK", "code=2,"));
        assertTrue(logged("AresSDK", "code=5,"));
        assertFalse(logged("AresSDK", "code=1,"));
    }

    @Test
    public void gameStartSendsEachSwitch() {
        start();
        request(10);
        assertTrue(ShadowG.CALLS.contains("OnConsole IfRemovead=off"));
        assertTrue(ShadowG.CALLS.contains("OnConsole GameIAP=on"));
        assertTrue(ShadowG.CALLS.contains("OnConsole IfIncentive_ad=on"));
        assertTrue(ShadowG.CALLS.contains("OnConsole Publish_channel=oppo"));
        assertTrue(ShadowG.CALLS.contains("OnConsole VersionCode=1.0"));
    }

    @Test
    public void rewardAvailableAndRemoveAdAreAnswered() {
        start();
        assertTrue(request(1004, 23));
        request(24);
        assertFalse(JniProxy.OnGameRequest(23));
        assertFalse(request(27));
    }

    @Test
    public void rewardIsSentAfterClickOnly() {
        start();
        request(1004, 24);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("点击广告才能获得奖励！", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(ShadowG.CALLS.contains("OnConsole Video=revive"));

        ShadowG.reset();
        dialog.dismiss();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        request(24);
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(ShadowG.CALLS.isEmpty());
    }

    @Test
    public void bannerHasItsOwnContainer() {
        RacerActivity activity = start();
        View game = new View(activity);
        activity.setContentView(game);
        request(11, 21);
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout container = (FrameLayout) content.getChildAt(1);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        assertEquals(1, container.getChildCount());
        assertTrue(logged("Racer", "adType=BANNER,adCallbackType=SHOW_AD,eventType=pause"));
        request(22);
        assertEquals(1, content.getChildCount());
        assertSame(game, content.getChildAt(0));
    }

    @Test
    public void interstitialPlacementShowsTheVideo() {
        start();
        request(16, 20);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(logged("Racer", "adType=INTERSTITIAL_VIDEO,adCallbackType=SHOW_AD,eventType=end"));
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(logged("Racer", "adType=INTERSTITIAL_VIDEO,adCallbackType=PLAY_FINISH,eventType=end"));
    }

    private PayParams order(String id, int price) {
        PayParams params = new PayParams();
        params.setOrderID(id);
        params.setProductId("coins");
        params.setPrice(price);
        return params;
    }

    @Test
    public void payFailsUnlessPaidAndPaidOrdersCount() {
        start();
        JniProxy.OnStartIap(3);
        OppoSDK.getInstance().pay(order("o1", 6));
        assertEquals("f 3 8", ShadowG.CALLS.get(0));

        GameCenterSDK.setPaidForTest(true);
        OppoSDK.getInstance().pay(order("o2", 6));
        assertEquals("f 3 7", ShadowG.CALLS.get(1));
        assertTrue(ZeusCache.getInstance().getOrders().isEmpty());
        request(29, 28);
        assertTrue(ShadowG.CALLS.contains("OnConsole COST_TOTAL=6"));
        assertTrue(ShadowG.CALLS.contains("OnConsole DISABLE_AD_COST=12"));
    }

    @Test
    public void undeliveredOrderIsSentAtNextStart() {
        start();
        ZeusCache.getInstance().saveOrder("o3", "{\"orderID\":\"o3\"}");
        start();
        assertTrue(ShadowG.CALLS.contains("OnConsole CheckPayOK={\"orderID\":\"o3\"}"));
    }

    private void type(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText_prompt)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void inputIsTrimmedAndEmptyDropped() {
        start();
        request(4);
        type("  abc ");
        request(61);
        type("   ");
        assertEquals(1, ShadowG.CALLS.size());
        assertEquals("OnInputText abc 3", ShadowG.CALLS.get(0));
    }

    @Test
    public void exitAsksAndCancelKeepsTheGame() {
        RacerActivity activity = start();
        request(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void destroyClosesEveryAd() {
        ActivityController<RacerActivity> controller = Robolectric.buildActivity(RacerActivity.class).setup();
        ShadowLooper.idleMainLooper();
        request(11, 21, 1004, 24);
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        controller.pause().stop().destroy();
        assertEquals(0, content.getChildCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rateMarketAndMoreGamesOpen() {
        RacerActivity activity = start();
        request(1);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.welsatec.game", rate.getDataString());
        request(9);
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowG.CALLS.contains("OnConsole OnMarket="));
        request(2);
        assertEquals("游戏专区", ShadowToast.getTextOfLatestToast());
    }
}
