/*
 * Stand-in for the MiMo ad SDK (an ad service, not served): a splash request. It draws nothing; a pos
 * id answers shown then dismissed, an empty one an error.
 */
package com.xiaomi.ad.mediation.splashad;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdSplash {
    private final String mPosId;

    public interface SplashAdInteractionListener {

        void onAdShow();

        void onAdClick();

        void onAdDismissed();

        void onError(MMAdError error);
    }

    public MMAdSplash(Context context, String posId) {
        mPosId = posId;
    }

    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        Log.i("MiMo", "splash show " + mPosId);
        if (TextUtils.isEmpty(mPosId)) {
            listener.onError(new MMAdError(-300, "empty pos id"));
        } else {
            listener.onAdShow();
            listener.onAdDismissed();
        }
    }
}
