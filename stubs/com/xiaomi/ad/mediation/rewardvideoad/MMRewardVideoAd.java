/*
 * Stand-in for the MiMo ad SDK (an ad service, not served): a loaded reward video. It draws nothing;
 * showing it answers shown, then reward and video complete, or skipped when the user skips, then closed.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;

public class MMRewardVideoAd {
    private final String mPosId;
    private RewardVideoAdInteractionListener mListener;
    /** Whether the user skips the videos shown: the user's part, which a test may play. */
    public static boolean userSkips;

    public interface RewardVideoAdInteractionListener {

        void onAdReward(MMRewardVideoAd rewardVideoAd, MMAdReward adReward);

        void onAdShown(MMRewardVideoAd rewardVideoAd);

        void onAdClicked(MMRewardVideoAd rewardVideoAd);

        void onAdClosed(MMRewardVideoAd rewardVideoAd);

        void onAdError(MMRewardVideoAd rewardVideoAd, MMAdError adError);

        void onAdVideoComplete(MMRewardVideoAd rewardVideoAd);

        void onAdVideoSkipped(MMRewardVideoAd rewardVideoAd);
    }

    MMRewardVideoAd(String posId) {
        mPosId = posId;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        mListener = listener;
    }

    public void showAd(Activity activity) {
        Log.i("MiMo", "reward video show " + mPosId);
        mListener.onAdShown(this);
        if (userSkips) {
            mListener.onAdVideoSkipped(this);
        } else {
            mListener.onAdReward(this, new MMAdReward());
            mListener.onAdVideoComplete(this);
        }
        mListener.onAdClosed(this);
    }
}
