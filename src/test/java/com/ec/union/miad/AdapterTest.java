/*
 * Checks the adapter in Robolectric by recording callbacks in Heard listeners and reading
 * ShadowLog lines by tag: MiMo for the mediation SDK and ECAdSDK for the adapter's own messages.
 * setUp clears the static init flags, the saved splash pos id and the skip switch, because each of
 * them outlives a test and would change later ones. Helpers build a platform init from an app id,
 * load a reward video, idle the main looper and count SDK init attempts from the log.
 */
package com.ec.union.miad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        // SDK init is once per process; each test starts from a process that has not run it.
        ReflectionHelpers.setStaticField(Entry.class, "isInit", false);
        // Reset together with isInit, so that no test starts partway through an earlier test's
        // init.
        ReflectionHelpers.setStaticField(Entry.class, "isIniting", false);
        // Clears the splash slot that RewardVideo reuses, so an earlier test's splash-1 is not
        // shown before this test's videos.
        ReflectionHelpers.setStaticField(Splash.class, "mPosId", null);
        // A static switch in MMRewardVideoAd; left true, it would turn every later video into a
        // skip with no reward.
        MMRewardVideoAd.userSkips = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
    }

    /**
     * Configures an Entry with the given app id plus the debug and test-ad flags, runs
     * onApplicationCreate and returns the listener. An empty app id makes the listener hear one
     * onFail with code 111.
     */
    private Heard platformInit(String appId) throws Exception {
        Entry entry = new Entry();
        Heard heard = new Heard();
        entry.mContext = activity;
        entry.mInitParams = new JSONObject().put(Config.APP_ID, appId)
                .put(Config.IS_DEBUG, true).put(Config.IS_TEST_AD, true);
        entry.mInitListener = heard;
        entry.onApplicationCreate();
        return heard;
    }

    /**
     * Idles before returning, so the Heard list already holds whatever load answered.
     */
    private Heard load(RewardVideo rewardVideo, String posId, boolean splashBefore) throws Exception {
        Heard heard = new Heard();
        rewardVideo.load(activity, container, posId,
                new JSONObject().put(Config.IS_SHOW_SPLASH_BEFORE_REWARD, splashBefore), heard);
        idle();
        return heard;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> log(String tag) {
        List<String> msgs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            msgs.add(item.msg);
        }
        return msgs;
    }

    /**
     * Counts MiMo lines that start with "init ", one per SDK init attempt whether it succeeds or
     * fails: a failed init followed by a successful one gives 2.
     */
    private static int sdkInits() {
        int n = 0;
        for (String msg : log("MiMo")) {
            if (msg.startsWith("init ")) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void platformInitSucceedsWithAppIdAndFailsWith111WithoutOne() throws Exception {
        assertEquals(List.of("onSuccess"), platformInit("app-1").heard);
        load(new RewardVideo(), "reward-1", false);
        // The MiMo init line carries the app id, the app name and both flags, and it is checked
        // only after a load has been made.
        assertTrue(log("MiMo").contains("init appId=app-1 app=Union Game debug=true staging=true"));

        Heard heard = platformInit("");
        assertEquals(1, heard.heard.size());
        assertTrue(heard.heard.get(0).startsWith("onFail ECAdError{code=111"));
    }

    @Test
    public void sdkInitRunsOnceAndTellsQueuedCallersOnce() throws Exception {
        // A failed init tells the queued caller too, and a later init does not tell it again.
        platformInit("");
        Heard failed = new Heard();
        // The second load arrives while the first one's init is pending. Both fail, and the
        // mediation code -100 arrives wrapped as code -1.
        new RewardVideo().load(activity, container, "reward-1", new JSONObject(), new Heard());
        new RewardVideo().load(activity, container, "reward-2", new JSONObject(), failed);
        idle();
        assertEquals(List.of("onAdFailed ECAdError{code=-1, msg=mi init failed : -100}"), failed.heard);

        platformInit("app-1");
        Heard first = new Heard();
        Heard second = new Heard();
        new RewardVideo().load(activity, container, "reward-1", new JSONObject(), first);
        new RewardVideo().load(activity, container, "reward-2", new JSONObject(), second);
        // Nothing is heard before idling: init answers reach the listeners through the main
        // looper.
        assertTrue(first.heard.isEmpty());
        idle();
        assertEquals(List.of("onAdReady"), first.heard);
        assertEquals(List.of("onAdReady"), second.heard);
        // Two init lines: the failed one, and a single successful one shared by both pending
        // loads.
        assertEquals(2, sdkInits());
        // The successful init did not tell the failed listener a second time.
        assertEquals(1, failed.heard.size());
        // Once done, a later caller is answered without a new init.
        assertEquals(List.of("onAdReady"), load(new RewardVideo(), "reward-3", false).heard);
        assertEquals(2, sdkInits());
    }

    @Test
    public void rewardVideoLoadReportsReadyLoadErrorAndInitFailure() throws Exception {
        platformInit("");
        RewardVideo rewardVideo = new RewardVideo();
        assertEquals(List.of("onAdFailed ECAdError{code=-1, msg=mi init failed : -100}"),
                load(rewardVideo, "reward-1", false).heard);

        // After a failed init, the next call tries init again.
        platformInit("app-1");
        // Same RewardVideo object: after a platform init with an app id, load succeeds and isReady
        // turns true.
        assertEquals(List.of("onAdReady"), load(rewardVideo, "reward-1", false).heard);
        assertTrue(rewardVideo.isReady());

        // An empty pos id fails the load with code -300 and clears the ready state set by the
        // previous load.
        List<String> heard = load(rewardVideo, "", false).heard;
        assertEquals(1, heard.size());
        assertTrue(heard.get(0).startsWith("onAdFailed ECAdError{code=-300"));
        assertFalse(rewardVideo.isReady());
    }

    @Test
    public void rewardVideoShowsOnlyALoadedReadyVideo() throws Exception {
        platformInit("app-1");
        RewardVideo rewardVideo = new RewardVideo();
        Heard heard = new Heard();
        rewardVideo.show(activity, container, "reward-1", new JSONObject(), heard);
        // A show before any load fails at once with code 110, with no idling needed.
        assertTrue(heard.heard.get(0).startsWith("onAdFailed ECAdError{code=110"));

        load(rewardVideo, "reward-1", false);
        heard = new Heard();
        rewardVideo.show(activity, container, "reward-1", new JSONObject(), heard);
        assertEquals(List.of("onAdShow", "onAdReward", "onAdDismissed"), heard.heard);
        assertFalse(rewardVideo.isReady());

        heard = new Heard();
        rewardVideo.show(activity, container, "reward-1", new JSONObject(), heard);
        // A second show without a reload fails with code -1 and the not-ready message, not with
        // 110.
        assertEquals(List.of("onAdFailed ECAdError{code=-1, msg=The video is not ready.}"), heard.heard);

        // A skipped video earns no reward.
        MMRewardVideoAd.userSkips = true;
        load(rewardVideo, "reward-1", false);
        heard = new Heard();
        rewardVideo.show(activity, container, "reward-1", new JSONObject(), heard);
        // With the skip switch on, onAdReward is missing from the sequence.
        assertEquals(List.of("onAdShow", "onAdDismissed"), heard.heard);
    }

    @Test
    public void splashShowsBeforeRewardVideoWhetherItIsDismissedOrFails() throws Exception {
        platformInit("app-1");
        new Splash().show(activity, container, "splash-1", new JSONObject(), new Heard());
        idle();
        RewardVideo rewardVideo = new RewardVideo();
        load(rewardVideo, "reward-1", true);
        // Clearing the log leaves the MiMo list holding only the show's lines, in order: the
        // splash first, then the video.
        ShadowLog.clear();
        Heard heard = new Heard();
        rewardVideo.show(activity, container, "reward-1", new JSONObject().put(Config.IS_SHOW_SPLASH_BEFORE_REWARD, true), heard);
        idle();
        assertEquals(List.of("splash show splash-1", "reward video show reward-1"), log("MiMo"));
        assertEquals(List.of("onAdShow", "onAdReward", "onAdDismissed"), heard.heard);

        // The splash fails when SDK init fails, and the video is shown all the same.
        load(rewardVideo, "reward-1", true);
        // Setting isInit false makes the splash's Entry.adInit run SDK init again, this time with
        // the empty app id from the next platform init.
        ReflectionHelpers.setStaticField(Entry.class, "isInit", false);
        platformInit("");
        heard = new Heard();
        rewardVideo.show(activity, container, "reward-1", new JSONObject().put(Config.IS_SHOW_SPLASH_BEFORE_REWARD, true), heard);
        idle();
        // RewardVideo logs the splash failure under ECAdSDK and still shows the video with the
        // full callback sequence.
        assertTrue(log("ECAdSDK").contains("RewardVideo splash failed msg=ECAdError{code=-1, msg=mi init failed : -100}"));
        assertEquals(List.of("onAdShow", "onAdReward", "onAdDismissed"), heard.heard);
    }

    @Test
    public void splashKeepsItsSlotForRewardVideoAndReportsShowDismissAndErrors() throws Exception {
        platformInit("app-1");
        JSONObject showParam = new JSONObject();
        Heard heard = new Heard();
        new Splash().show(activity, container, "splash-1", showParam, heard);
        idle();
        assertEquals("splash-1", Splash.mPosId);
        // assertSame shows that the static field keeps the very JSONObject that was passed in.
        assertSame(showParam, Splash.mShowParam);
        assertEquals(List.of("onAdShow", "onAdDismissed"), heard.heard);

        heard = new Heard();
        new Splash().show(activity, container, "", showParam, heard);
        // An empty pos id reaches MMAdSplash after a successful init and fails once with code
        // -300; no show or dismissal follows.
        assertEquals(1, heard.heard.size());
        assertTrue(heard.heard.get(0).startsWith("onAdFailed ECAdError{code=-300"));
    }

    @Test
    public void analyticsReportsWithoutTheirPlugInsAreLoggedOnly() {
        // With no analytics plug-in classes on the classpath, each report logs one failure line
        // per plug-in, naming the class it looked for, and nothing is thrown.
        RewardVideo.onRewardVideoShow();
        RewardVideo.onRewardVideoClick();
        List<String> msgs = log("ECAdSDK");
        assertTrue(msgs.contains("巨量 onRewardVideoShow fail.com.ec.union.rangersapplogcn.Entry"));
        assertTrue(msgs.contains("火山 onRewardVideoShow fail.com.ec.union.toutiaorangersapplog.Entry"));
        assertTrue(msgs.contains("巨量 onRewardVideoClick fail.com.ec.union.rangersapplogcn.Entry"));
        assertTrue(msgs.contains("火山 onRewardVideoClick fail.com.ec.union.toutiaorangersapplog.Entry"));
    }

    @Test
    public void randomDelayTimesAndSuccessRateStayInTheirRanges() {
        Set<Integer> delays = new HashSet<>();
        for (int i = 0; i < 1000; i++) {
            // Over 1000 draws both bounds, 2 and 5, appear, so the range is inclusive at both
            // ends; set equality also proves that no value outside 2..5 came up.
            delays.add(Config.randomDelayTimes(2, 5));
            assertTrue(Config.randomSuccessRate(100));
        }
        assertEquals(Set.of(2, 3, 4, 5), delays);
        // A minimum of 0, or a maximum below the minimum, falls back to 100 rather than throwing.
        assertEquals(100, Config.randomDelayTimes(0, 5));
        assertEquals(100, Config.randomDelayTimes(2, -1));
        // randomSuccessRate is true on every draw at 100, and false at 0 and at 101.
        assertFalse(Config.randomSuccessRate(0));
        assertFalse(Config.randomSuccessRate(101));
    }
}
