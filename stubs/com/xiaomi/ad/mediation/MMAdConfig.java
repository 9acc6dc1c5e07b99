/*
 * Stand-in for the MiMo ad SDK (an ad service, not served): the settings of one ad request.
 */
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

public class MMAdConfig {
    public int imageWidth;
    public int imageHeight;
    public int rewardCount;
    public String rewardName;
    public String userId;
    public Orientation videoOrientation;
    private Activity mRewardVideoActivity;
    private ViewGroup mSplashContainer;

    public enum Orientation {
        ORIENTATION_HORIZONTAL, ORIENTATION_VERTICAL
    }

    public void setRewardVideoActivity(Activity activity) {
        mRewardVideoActivity = activity;
    }

    public void setSplashContainer(ViewGroup container) {
        mSplashContainer = container;
    }
}
