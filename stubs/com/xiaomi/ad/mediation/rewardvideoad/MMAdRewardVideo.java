/*
 * Stand-in for the MiMo ad SDK (an ad service, not served): a reward video request. A pos id answers
 * an ad, an empty one a load error.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdRewardVideo {
    private final String mPosId;

    public interface RewardVideoAdListener {

        void onRewardVideoAdLoaded(MMRewardVideoAd rewardVideoAd);

        void onRewardVideoAdLoadError(MMAdError error);
    }

    public MMAdRewardVideo(Context context, String posId) {
        mPosId = posId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        Log.i("MiMo", "reward video load " + mPosId);
        if (TextUtils.isEmpty(mPosId)) {
            listener.onRewardVideoAdLoadError(new MMAdError(-300, "empty pos id"));
        } else {
            listener.onRewardVideoAdLoaded(new MMRewardVideoAd(mPosId));
        }
    }
}
