/*
 * Registers this ad platform with the host's base entry and starts the ad SDK on demand.
 * onApplicationCreate only checks that the SDK class exists and that an appId was given, and
 * stores the debug and test flags; the SDK itself is started later by adInit, which ad classes
 * such as RewardVideo call before loading. The static fields are shared by every ad class, so init
 * runs once per process: callers that arrive while it is running are queued, and all results are
 * delivered on the UI thread. adInit relies on onApplicationCreate having stored appId and the
 * flags first.
 */
package com.ec.union.miad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.ec.union.ad.sdk.Ut;
import com.ec.union.ad.sdk.platform.BaseEntry;
import com.ec.union.ad.sdk.platform.ECAdError;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import java.util.ArrayList;
import java.util.HashSet;

public class Entry extends BaseEntry {

    /**
     * Result callback for adInit; both methods are invoked on the UI thread of the activity passed
     * to adInit.
     */
    interface IAdInitListener {

        void onSuccess();

        void onFailed(String msg);
    }

    private static boolean isDebug = false;
    private static boolean isTestAd = false;

    /**
     * isIniting is true only while MiMoNewSdk.init is pending; isInit stays true after a success,
     * so later adInit calls answer at once, while after a failure both are false and the next call
     * starts init again.
     */
    private static boolean isIniting;
    private static boolean isInit;
    private static String appId;
    /**
     * Callers that arrived while an init was pending; whichever SDK callback returns notifies them
     * all and then clears the list. The caller that started init is not in it and is notified
     * separately.
     */
    private static ArrayList<IAdInitListener> listeners = new ArrayList<>();
    static Banner adBanner;
    static HashSet<Feed> adFeeds =new HashSet<>();

    {
        // Set in the instance initializer so name and version are filled in before
        // onApplicationCreate builds its error messages from them.
        sdkNm = Config.PLATFORM_NAME;
        sdkVer = Config.PLATFORM_VER;
        sdkPermission = Config.PLATFORM_PERMISSION;
    }

    @Override
    public void onApplicationCreate() {
        // Checked first so that a missing SDK jar is reported as error 112 before the parameters
        // are looked at.
        if (Ut.getCls(mContext.getClassLoader(), Config.CLS_NM) == null) {
            if (mInitListener != null) {
                mInitListener.onFail(new ECAdError(112, sdkNm + ":" + sdkVer + Config.MAIN_CLS_NOT_EXIST));
            }
            return;
        }
        appId = mInitParams.optString(Config.APP_ID);
        if (Ut.isStringEmpty(appId)) {
            if (mInitListener != null) {
                mInitListener.onFail(new ECAdError(111, sdkNm + ":" + sdkVer + Config.PARAM_EMPTY));
            }
            return;
        }
        // The has() checks keep the earlier values when a key is absent instead of resetting them
        // to false.
        if (mInitParams.has(Config.IS_DEBUG)) {
            isDebug = mInitParams.optBoolean(Config.IS_DEBUG, false);
        }
        if (mInitParams.has(Config.IS_TEST_AD)) {
            isTestAd = mInitParams.optBoolean(Config.IS_TEST_AD, false);
        }
        // Reports success although the SDK has not started yet; the real start is deferred to
        // adInit on the first ad load.
        if (mInitListener != null) {
            mInitListener.onSuccess();
        }

    }

    @Override
    public void onApplicationConfigurationChanged(Context context, Configuration configuration) {

    }

    @Override
    public void onApplicationTerminate(Context context) {

    }

    @Override
    public void onApplicationLowMemory(Context context) {

    }

    /**
     * Starts the SDK once and tells listener the outcome. If init already succeeded, success is
     * posted at once; if one is pending, the listener is queued and gets the outcome of that same
     * init.
     */
    static void adInit(final Activity activity, final IAdInitListener listener) {
        if (isInit) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }
            });
            return;
        }
        if (isIniting) {
            listeners.add(listener);
            Ut.logI("正在初始化中。");
            return;
        }
        isIniting = true;
        MIMOAdSdkConfig.Builder configBuilder = new MIMOAdSdkConfig.Builder();
        // Both flags come from onApplicationCreate; isTestAd is passed as the staging switch.
        configBuilder.setDebug(isDebug).setStaging(isTestAd);
        MiMoNewSdk.init(activity, appId, Ut.getAppName(activity), configBuilder.build(), new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                Ut.logI("mi init success");
                isIniting = false;
                isInit = true;
                // Flags are updated on the SDK's callback thread before the hop, and listeners run
                // on the UI thread, the starting caller before the queued ones.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                        if (listeners != null && listeners.size() > 0) {
                            for (IAdInitListener l : listeners) {
                                l.onSuccess();
                            }
                            listeners.clear();
                        }
                    }
                });
            }

            @Override
            public void onFailed(final int code) {
                Ut.logI("mi init failed : " + code);
                isIniting = false;
                isInit = false;
                // isInit is reset to false so that a later adInit retries instead of reporting the
                // failure forever.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onFailed("mi init failed : " + code);
                        }
                        if (listeners != null && listeners.size() > 0) {
                            for (IAdInitListener l : listeners) {
                                l.onFailed("mi init failed : " + code);
                            }
                            listeners.clear();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onActivityCreate(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration configuration) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {

    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

    }


}
