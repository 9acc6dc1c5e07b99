package com.obnelor.union.eclassunionsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameMainActivityTest {
    private ActivityController<Activity> controller;

    @Before
    public void setUp() throws Exception {
        controller = AppStart.launch();
    }

    @Test
    public void launchHandsOnToMainActivityWhichCreatesSlotsAndLogsIn() {
        assertSame(GameMainActivity.class, controller.get().getClass());
        assertSame(controller.get(), GameMainActivity.mGameMainActivity);
        assertTrue(log("GameSplashActivity").containsAll(List.of("splash onAdShow", "splash onAdDismissed")));
        assertTrue(log("ECUnionSDK").contains("onMainActivityCreate GameMainActivity"));
        assertEquals(10, count(log("ECAd"), " onStart"));
        assertTrue(log("GameMainActivity").contains("login onSuccess "));
    }

    private static List<String> log(String tag) {
        List<String> msgs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            msgs.add(item.msg);
        }
        return msgs;
    }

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
