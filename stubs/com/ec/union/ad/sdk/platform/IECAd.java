/*
 * Stand-in for the host ad SDK's ad slot interface, which an adapter implements (the real SDK is
 * not served).
 */
package com.ec.union.ad.sdk.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import org.json.JSONObject;

public interface IECAd {

    void entryAdScenario(String sceneId);

    void show(Activity activity, ViewGroup container, String posId, JSONObject showParam, IECAdListener listener);

    void load(Activity activity, ViewGroup container, String posId, JSONObject adParam, IECAdListener listener);

    boolean isReady();

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onRestart(Activity activity);

    void onStart(Activity activity);

    void setVisibility(boolean isVisible);

    void onConfigurationChanged(Activity activity, Configuration newConfig);

    void onNewIntent(Activity activity, Intent intent);

    void onSaveInstanceState(Activity activity, Bundle bundle);
}
