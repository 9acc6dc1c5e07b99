/*
 * Stand-in for the MiMo ad SDK (an ad service, not served): init answers later on the main thread, as a
 * network answer would come: success for an app id, a failure code for none.
 */
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {

    public static void init(Context context, final String appId, String appName, MIMOAdSdkConfig config,
                            final IMediationConfigInitListener listener) {
        Log.i("MiMo", "init appId=" + appId + " app=" + appName + " debug=" + config.isDebug
                + " staging=" + config.isStaging);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(appId)) {
                    listener.onFailed(-100);
                } else {
                    listener.onSuccess();
                }
            }
        });
    }
}
