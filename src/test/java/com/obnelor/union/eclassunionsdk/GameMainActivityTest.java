/*
 * Tests GameMainActivity's static bridge methods and its lifecycle forwarding on an app started by
 * AppStart.launch. Effects are read from ShadowLog by tag: ECAd holds ad slot requests as type,
 * action and pos id, ECUnionSDK the union SDK calls, Cocos2dxJS the script evaluations and
 * GameMainActivity its callback results. Several bridge methods are found by reflection from names
 * built out of a table row, so each table entry must match a public static method exactly.
 */
package com.obnelor.union.eclassunionsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameMainActivityTest {
    private ActivityController<Activity> controller;

    @Before
    public void setUp() throws Exception {
        // The video throttle timestamps are static and survive between tests. Zeroing them puts
        // every test's first show outside the 3 s window.
        ReflectionHelpers.setStaticField(GameMainActivity.class, "mFullVideoTime", 0L);
        ReflectionHelpers.setStaticField(GameMainActivity.class, "mRewardVideoTime", 0L);
        // A fresh launch per test gives new activity and ad slot objects, while the static
        // activity field points to the latest activity.
        controller = AppStart.launch();
    }

    @Test
    public void launchHandsOnToMainActivityWhichCreatesSlotsAndLogsIn() {
        assertSame(GameMainActivity.class, controller.get().getClass());
        assertSame(controller.get(), GameMainActivity.mGameMainActivity);
        assertTrue(log("GameSplashActivity").containsAll(List.of("splash onAdShow", "splash onAdDismissed")));
        assertTrue(log("ECUnionSDK").contains("onMainActivityCreate GameMainActivity"));
        // Ten onStart lines mean ten ad slots were created and started; the lifecycle test expects
        // the same count for each event.
        assertEquals(10, count(log("ECAd"), " onStart"));
        assertTrue(log("GameMainActivity").contains("login onSuccess "));
    }

    @Test
    public void visibilityFollowsEachCallAndOnlyEveryFifthVisibleCallAsksForAnAd() throws Exception {
        // Each row gives the bridge method, the ad type it logs under and the pos id it must use.
        String[][] slots = {
                {"showBannerAdForVisibility", "BANNER", "1000001790"},
                {"showFeedAdForVisibility", "FEED", "1000001789"},
                {"showFeedAdForVisibility98", "FEED", "1000001798"},
                {"showInfeedAdForVisibility", "INFEED", "1000001792"},
        };
        for (String[] slot : slots) {
            // A new launch for each slot, so calls made for the previous row do not count toward
            // this one.
            AppStart.launch();
            ShadowLog.clear();
            for (int i = 0; i < 6; i++) {
                GameMainActivity.class.getMethod(slot[0], boolean.class).invoke(null, true);
            }
            GameMainActivity.class.getMethod(slot[0], boolean.class).invoke(null, false);
            List<String> ads = log("ECAd");
            String type = slot[1] + " ";
            // Six visible calls must log exactly two show lines for the pos id.
            assertEquals(slot[0], 2, count(ads, type + "show " + slot[2]));
            // onAdReady applies the visibility asked for before the ad loaded.
            assertEquals(slot[0], type + "visibility true for " + slot[2],
                    ads.get(ads.indexOf(type + "load " + slot[2]) + 1));
            // The final false call only changes visibility: the last ECAd line is the hidden
            // state, not a show.
            assertEquals(slot[0], type + "visibility false for " + slot[2], ads.get(ads.size() - 1));
        }
    }

    @Test
    public void eachInterstitialAsksForItsOwnSlot() {
        ShadowLog.clear();
        GameMainActivity.showInterstitialAd();
        GameMainActivity.showInterstitialAd95();
        GameMainActivity.showInterstitialAd96();
        GameMainActivity.showInterstitialAd97();
        List<String> shows = new ArrayList<>();
        for (String msg : log("ECAd")) {
            if (msg.contains(" show ")) {
                shows.add(msg);
            }
        }
        // Each of the four interstitial methods shows its own pos id, in call order, and nothing
        // else logs a show.
        assertEquals(List.of("INTERSTITIAL show 1000001794", "INTERSTITIAL show 1000001795",
                "INTERSTITIAL show 1000001796", "INTERSTITIAL show 1000001797"), shows);
    }

    @Test
    public void videosLoadWhenNotReadyIgnoreRepeatsWithin3sAndReloadAfterDismissal() throws Exception {
        String[][] videos = {
                {"FullVideo", "FULLVIDEO", "1000001788", "mFullVideoTime"},
                {"RewardVideo", "REWARDVIDEO", "1000001793", "mRewardVideoTime"},
        };
        for (String[] video : videos) {
            String load = video[1] + " load " + video[2];
            String show = video[1] + " show " + video[2];
            ShadowLog.clear();
            GameMainActivity.class.getMethod("show" + video[0] + "Ad").invoke(null);
            GameMainActivity.class.getMethod("show" + video[0] + "Ad").invoke(null);
            // The first call only loads, since nothing is ready yet, and the second call, within 3
            // s, logs nothing.
            assertEquals(video[0], List.of(load), log("ECAd"));

            long last = ReflectionHelpers.getStaticField(GameMainActivity.class, video[3]);
            // Moving the stamp back 3001 ms puts the next call just past the 3 s window.
            ReflectionHelpers.setStaticField(GameMainActivity.class, video[3], last - 3001);
            ShadowLog.clear();
            GameMainActivity.class.getMethod("show" + video[0] + "Ad").invoke(null);
            // Past the window, the call shows the video, and the dismissal then triggers a new
            // load.
            assertEquals(video[0], List.of(show, load), log("ECAd"));
            GameMainActivity.class.getMethod("load" + video[0] + "Ad").invoke(null);
            // An explicit load logs the third line, after the show and the reload.
            assertEquals(video[0], load, log("ECAd").get(2));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Only the reward video makes a script call, once, after the main looper runs.
        assertEquals(List.of("evalString cc.Global.ecRewardVideoFinish()"), log("Cocos2dxJS"));
    }

    @Test
    public void customDataReachesTheScriptEscapedAndItsAbsenceIsOnlyLogged() {
        // The value holds a quote, a backslash and a newline, and each must reach the script in
        // escaped form inside the single-quoted argument.
        System.setProperty("ecunion.customData", "it's a\\b\nc");
        try {
            GameMainActivity.requestCustomData();
        } finally {
            System.clearProperty("ecunion.customData");
        }
        // With the property cleared, the call logs a failure and makes no script call, so only one
        // evalString is seen.
        GameMainActivity.requestCustomData();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("evalString cc.Global.setEcADVal('it\\'s a\\\\b\\nc')"), log("Cocos2dxJS"));
        assertTrue(log("GameMainActivity").contains("requestCustomData fail: "));
    }

    @Test
    public void payAndMissingOrdersTakeTheUnpaidAnswerAndSubscriptionsTheirList() {
        ShadowLog.clear();
        GameMainActivity.pay();
        GameMainActivity.checkMissingOrders();
        GameMainActivity.querySubscriptionStatus();
        GameMainActivity.querySubscriptionRecords();
        List<String> msgs = log("GameMainActivity");
        // The two subscription queries add nothing under this tag, while pay and
        // checkMissingOrders each log one failure.
        assertEquals(2, msgs.size());
        // The order id must be exactly 22 digits.
        assertTrue(msgs.get(0), msgs.get(0).matches("pay onFailure errMsg=unpaid: payCode=test1, cpOrderId=\\d{22}"));
        assertEquals("checkMissingOrders onFailure errMsg=no missing orders", msgs.get(1));
    }

    @Test
    public void specialAreaRoleDataAndEventsReachTheSdkWithTheirData() {
        ShadowLog.clear();
        GameMainActivity.jumpSpecialArea();
        GameMainActivity.reportUserGameInfoData();
        GameMainActivity.onEvent("level1");
        GameMainActivity.onEventObject("level2");
        GameMainActivity.onEventValue("level3", 7);
        List<String> msgs = log("ECUnionSDK");
        assertEquals("jumpSpecialArea", msgs.get(0));
        assertTrue(msgs.get(1), msgs.get(1).startsWith("reportUserGameInfoData {")
                && msgs.get(1).contains("roleId=") && msgs.get(1).contains("pointValue="));
        // onEventObject sends the map {ss=1}, and onEventValue sends an empty map together with
        // the value.
        assertEquals(List.of("onEvent level1", "onEventObject level2 {ss=1}", "onEventValue level3 {} 7"),
                msgs.subList(2, 5));
    }

    @Test
    public void backKeyOpensTheQuitDialogWhoseCancelKeepsTheAppRunning() {
        Activity activity = controller.get();
        // A true return means the back key was consumed, and it opened the quit dialog.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog without finishing the activity.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesTheSdkAndEveryAdSlot() {
        GameMainActivity activity = (GameMainActivity) controller.get();
        ShadowLog.clear();
        // newIntent and saveInstanceState run through the controller, while the configuration,
        // activity result and permission result calls go to the activity directly.
        controller.newIntent(new Intent()).saveInstanceState(new Bundle());
        activity.onConfigurationChanged(new Configuration(activity.getResources().getConfiguration()));
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        activity.onRequestPermissionsResult(2, new String[0], new int[0]);
        controller.pause().stop().restart().resume().destroy();
        for (String event : List.of("onNewIntent", "onSaveInstanceState", "onConfigurationChanged",
                "onPause", "onStop", "onRestart", "onStart", "onResume", "onDestroy")) {
            // Every event reaches all ten ad slots.
            assertEquals(event, 10, count(log("ECAd"), " " + event));
        }
        // The union SDK gets no onSaveInstanceState although the ad slots do, and it receives the
        // activity and permission results with their request codes.
        assertEquals(List.of("onNewIntent", "onConfigurationChanged", "onActivityResult 1",
                "onRequestPermissionsResult 2", "onPause", "onStop", "onRestart", "onStart", "onResume",
                "onDestroy"), log("ECUnionSDK"));
    }

    @Test
    public void metaDataIsReadWithItsDefaultAndWithoutAnyMetaData() throws Exception {
        Context context = controller.get();
        assertEquals("none", GameMainActivity.getMetaDataFromApplication(context, "channel", "none"));
        Bundle metaData = new Bundle();
        metaData.putString("channel", "store");
        metaData.putInt("version", 5);
        metaData.putString("empty", "");
        // Meta-data installed after launch is still seen, so it is read again on each call.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData = metaData;
        assertEquals("store", GameMainActivity.getMetaDataFromApplication(context, "channel", "none"));
        // An int comes back as its string form, 5 as "5". An absent key or an empty string gives
        // the default.
        assertEquals("5", GameMainActivity.getMetaDataFromApplication(context, "version", "none"));
        assertEquals("none", GameMainActivity.getMetaDataFromApplication(context, "absent", "none"));
        assertEquals("none", GameMainActivity.getMetaDataFromApplication(context, "empty", "none"));
    }

    private static List<String> log(String tag) {
        List<String> msgs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            msgs.add(item.msg);
        }
        return msgs;
    }

    /**
     * Counts by suffix, so " onStart" matches a line such as BANNER onStart whatever the ad type.
     */
    private static int count(List<String> msgs, String suffix) {
        int n = 0;
        for (String msg : msgs) {
            if (msg.endsWith(suffix)) {
                n++;
            }
        }
        return n;
    }
}
