package com.obnelor.union.eclassunionsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android would, on Robolectric: the manifest's launcher activity, then the
 * activity that its splash hands on to. The app's log goes to stdout.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Sends the app's Log output to stdout.
        ShadowLog.stream = System.out;
        Activity main = launch().get();
        System.out.println("Started " + main.getClass().getName());
    }

    /**
     * Creates the launcher activity, lets its splash finish and sets up the activity it started.
     */
    static ActivityController<Activity> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // Assumes the manifest declares a launcher activity; without one the intent and its
        // component are null.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The splash finishes in its onCreate, so Android takes it no further.
        Activity splash = build(launcher).create().get();
        // Runs the splash's posted work, which starts the next activity.
        shadowOf(Looper.getMainLooper()).idle();
        // Sets up the activity the splash started; if it started none, the intent is null and
        // build fails.
        return build(shadowOf(splash).getNextStartedActivity()).setup();
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> build(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component name; the cast is unchecked and assumes an
        // Activity.
        Class<Activity> cls = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent);
    }
}
