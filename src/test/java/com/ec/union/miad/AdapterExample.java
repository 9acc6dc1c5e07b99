/*
 * Drives the adapter the way the host SDK would under Robolectric, and prints what each Heard
 * listener received instead of asserting. It runs platform init through Entry, then a splash show,
 * then a reward video loaded and shown with a splash in front of it. The main looper is idled
 * after each show so that callbacks queued there are recorded before printing.
 */
package com.ec.union.miad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Does the host ad SDK's part, and no more: platform init, a splash, then a reward video shown
 * with a splash before it. Prints the log and what each listener hears.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterExample {

    @Test
    public void run() throws Exception {
        // Sends android.util.Log output to stdout, so SDK log lines interleave with the printed
        // results.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);

        Entry entry = new Entry();
        Heard init = new Heard();
        entry.mContext = activity.getApplicationContext();
        entry.mInitParams = new JSONObject().put(Config.APP_ID, "example-app-id")
                .put(Config.IS_DEBUG, true).put(Config.IS_TEST_AD, true);
        entry.mInitListener = init;
        entry.onApplicationCreate();
        System.out.println("platform init heard " + init.heard);

        Heard splash = new Heard();
        new Splash().show(activity, container, "splash-1", new JSONObject(), splash);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("splash heard " + splash.heard);

        Heard reward = new Heard();
        RewardVideo rewardVideo = new RewardVideo();
        JSONObject param = new JSONObject().put(Config.IS_SHOW_SPLASH_BEFORE_REWARD, true);
        rewardVideo.load(activity, container, "reward-1", param, reward);
        System.out.println("reward video load heard " + reward.heard);
        // Cleared so that the next print lists only what show produced.
        reward.heard.clear();
        rewardVideo.show(activity, container, "reward-1", param, reward);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("reward video show heard " + reward.heard);
    }
}
