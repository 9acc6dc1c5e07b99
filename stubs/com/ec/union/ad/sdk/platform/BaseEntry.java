/*
 * Stand-in for the host ad SDK's platform entry base (the real SDK is not served). The host sets
 * the public fields, then calls onApplicationCreate.
 */
package com.ec.union.ad.sdk.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import org.json.JSONObject;

public abstract class BaseEntry {
    public String sdkNm;
    public String sdkVer;
    public String[] sdkPermission;
    public Context mContext;
    public JSONObject mInitParams;
    public IECPlatformInitListener mInitListener;

    public abstract void onApplicationCreate();

    public abstract void onApplicationConfigurationChanged(Context context, Configuration configuration);

    public abstract void onApplicationTerminate(Context context);

    public abstract void onApplicationLowMemory(Context context);

    public abstract void onActivityCreate(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onStart(Activity activity);

    public abstract void onRestart(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract void onNewIntent(Activity activity, Intent intent);

    public abstract void onConfigurationChanged(Activity activity, Configuration configuration);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent);

    public abstract void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
