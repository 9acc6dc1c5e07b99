/*
 * Loads and plays a reward video through the Mi mediation SDK and passes its events to the host's
 * IECAdListener. load first waits for Entry.adInit, then requests an ad; on success the ad is kept
 * and isReady set. show works only in that state: it attaches the interaction listener, may play a
 * Splash first and start the video when the splash is dismissed or fails, and reports each show
 * and click by reflection to two optional reporting classes. mIECAdListener is replaced on every
 * load and show, so SDK callbacks go to the most recent caller.
 */
package com.ec.union.miad;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.ec.union.ad.sdk.Ut;
import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAd;
import com.ec.union.ad.sdk.platform.IECAdListener;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.json.JSONObject;

public class RewardVideo implements IECAd {
    private MMAdRewardVideo mAdRewardVideo;
    private IECAdListener mIECAdListener;
    /**
     * True from a successful load until the ad closes or errors, so a loaded ad can be shown once;
     * showing again needs a new load.
     */
    private boolean isReady;
    private MMRewardVideoAd mMMRewardVideoAd;
    private boolean isShowSplashBeforeReward;
    private Splash mSplash;
    /**
     * Guards against a second show starting another splash while one is in progress.
     */
    private boolean isShowingSplash;
    private boolean isFirstDelayedLoad;

    @Override
    public void entryAdScenario(String sceneId) {

    }

    @Override
    public void show(final Activity activity, ViewGroup container, String posId,
                     JSONObject showParam, final IECAdListener listener) {
        // Replacing the listener here makes load-time and show-time callbacks go to whoever called
        // last.
        mIECAdListener = listener;
        isShowSplashBeforeReward = showParam.optBoolean(Config.IS_SHOW_SPLASH_BEFORE_REWARD);

        // A null ad means no load ever succeeded (failure code 110); a non-null ad with isReady
        // false means it was already closed or errored.
        if (mMMRewardVideoAd != null) {
            if (isReady) {
                // Attached at show time so each show reports to the listener stored just above.
                mMMRewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                    @Override
                    public void onAdReward(MMRewardVideoAd rewardVideoAd, MMAdReward adReward) {
                        if (mIECAdListener != null) {
                            mIECAdListener.onAdReward();
                        }
                    }

                    @Override
                    public void onAdShown(MMRewardVideoAd rewardVideoAd) {
                        onRewardVideoShow();
                        if (mIECAdListener != null) {
                            mIECAdListener.onAdShow();
                        }

                    }

                    @Override
                    public void onAdClicked(MMRewardVideoAd rewardVideoAd) {
                        onRewardVideoClick();
                        if (mIECAdListener != null) {
                            mIECAdListener.onAdClick();
                        }
                    }

                    @Override
                    public void onAdClosed(MMRewardVideoAd rewardVideoAd) {
                        // The reward is reported from the SDK's own onAdReward above, so a
                        // skipped video is only dismissed.
                        isReady = false;
                        if (mIECAdListener != null) {
                            mIECAdListener.onAdDismissed();
                        }
                    }

                    @Override
                    public void onAdError(MMRewardVideoAd rewardVideoAd, MMAdError adError) {
                        isReady = false;
                        if (mIECAdListener != null) {
                            mIECAdListener.onAdFailed(new ECAdError(adError.errorCode, adError.toString()));
                        }
                    }

                    @Override
                    public void onAdVideoComplete(MMRewardVideoAd rewardVideoAd) {

                    }

                    @Override
                    public void onAdVideoSkipped(MMRewardVideoAd rewardVideoAd) {

                    }
                });
                // The splash runs only when the flag is set and Splash's static position id and
                // show parameters have both been filled in; otherwise the video plays directly.
                if (isShowSplashBeforeReward && (!TextUtils.isEmpty(Splash.mPosId))
                        && (Splash.mShowParam != null)) {
                    // A repeated show while the splash is running returns without calling the
                    // listener at all.
                    if (isShowingSplash) {
                        Ut.logI("RewardVideo 正在展示开屏中。");
                        return;
                    }
                    isShowingSplash = true;
                    if (mSplash == null) {
                        mSplash = new Splash();
                    }
                    // The video is started from the splash's dismiss or failure callback, so it
                    // plays after the splash is gone or when no splash could be shown.
                    mSplash.show(activity, container, Splash.mPosId, Splash.mShowParam, new IECAdListener() {
                        @Override
                        public void onAdReady() {

                        }

                        @Override
                        public void onAdShow() {
                            // The guard is cleared as soon as the splash is visible, so it blocks
                            // repeated shows only during the splash's own loading.
                            isShowingSplash = false;
                        }

                        @Override
                        public void onAdClick() {

                        }

                        @Override
                        public void onAdReward() {

                        }

                        @Override
                        public void onAdFailed(ECAdError msg) {
                            Ut.logI("RewardVideo splash failed msg=" + msg.toString());
                            if (mMMRewardVideoAd != null) {
                                mMMRewardVideoAd.showAd(activity);
                            }
                            isShowingSplash = false;
                        }

                        @Override
                        public void onAdDismissed() {
                            if (mMMRewardVideoAd != null) {
                                mMMRewardVideoAd.showAd(activity);
                            }
                            isShowingSplash = false;
                        }
                    });
                    return;
                }
                // Reached when no splash is wanted or the Splash parameters are missing.
                mMMRewardVideoAd.showAd(activity);
            } else {
                // The failure is reported only to the listener passed in, which was also stored as
                // mIECAdListener above.
                if (listener != null) {
                    listener.onAdFailed(new ECAdError("The video is not ready."));
                }
            }
        } else {
            if (listener != null) {
                listener.onAdFailed(new ECAdError(110, "The video has not been loaded."));
            }
        }
    }

    @Override
    public void load(final Activity activity, final ViewGroup container, final String posId,
                     final JSONObject adParam, final IECAdListener listener) {
        mIECAdListener = listener;
        isShowSplashBeforeReward = adParam.optBoolean(Config.IS_SHOW_SPLASH_BEFORE_REWARD);
        // The SDK is started, or the caller waits for a pending start, before any ad object is
        // created; an init failure reaches the listener as an ad failure.
        Entry.adInit(activity, new Entry.IAdInitListener() {
            @Override
            public void onSuccess() {
                load(activity, posId);
            }

            @Override
            public void onFailed(String msg) {
                if (listener != null) {
                    listener.onAdFailed(new ECAdError(msg));
                }
            }
        });
    }

    private void load(final Activity activity, String posId) {
        // 创建激励视频广告对象
        mAdRewardVideo = new MMAdRewardVideo(activity, posId);
        // A new MMAdRewardVideo is created on every load, replacing the previous one, and onCreate
        // is called on it before load.
        mAdRewardVideo.onCreate();

        // Fixed request values: a 1080x1920 image size and one reward with a fixed name and user
        // id.
        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.imageWidth = 1080;
        mmAdConfig.imageHeight = 1920;
        mmAdConfig.rewardCount = 1;
        mmAdConfig.rewardName = "金币";
        mmAdConfig.userId = "123";
        mmAdConfig.setRewardVideoActivity(activity);

        // Orientation follows the activity's current configuration; any orientation other than
        // landscape, including an undefined one, requests a vertical video.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mmAdConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
        } else {
            mmAdConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
        }

        //加载广告
        mAdRewardVideo.load(mmAdConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd mmMMRewardVideoAd) {
                // A null ad in a success callback is treated as a load failure, so isReady never
                // becomes true without an ad to show.
                if (null == mmMMRewardVideoAd) {
                    isReady = false;
                    if (mIECAdListener != null) {
                        mIECAdListener.onAdFailed(new ECAdError("null == mmMMRewardVideoAd"));
                    }
                } else {
                    mMMRewardVideoAd = mmMMRewardVideoAd;
                    isReady = true;
                    if (mIECAdListener != null) {
                        mIECAdListener.onAdReady();
                    }
                }

            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                // The SDK error code is passed through unchanged to ECAdError.
                isReady = false;
                if (mIECAdListener != null) {
                    mIECAdListener.onAdFailed(new ECAdError(error.errorCode, error.toString()));
                }
            }
        });
    }

    @Override
    public boolean isReady() {
        return isReady;
    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void setVisibility(boolean isVisible) {

    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {

    }


    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle bundle) {

    }

    /**
     * Looks up each reporting entry by class name and calls its static method by reflection; when
     * a class is absent, the exception is caught and only logged.
     */
    public static void onRewardVideoClick() {
        try {
            Class<?> c = Class.forName("com.ec.union.rangersapplogcn.Entry");
            Ut.invokeStaticMethod(c, "onRewardVideoClick", new Class[0]);
        } catch (Exception e) {
            e.printStackTrace();
            Ut.logD("巨量 onRewardVideoClick fail." + e.getMessage());
        }
        // Each class has its own try block, so a failure for the first still lets the second
        // receive the event.
        try {
            Class<?> c = Class.forName("com.ec.union.toutiaorangersapplog.Entry");
            Ut.invokeStaticMethod(c, "onRewardVideoClick", new Class[0]);
        } catch (Exception e) {
            e.printStackTrace();
            Ut.logD("火山 onRewardVideoClick fail." + e.getMessage());
        }
    }

    /**
     * Called from onAdShown before the host's onAdShow, with the same reflection and error
     * handling as the click report above.
     */
    public static void onRewardVideoShow() {
        try {
            Class<?> c = Class.forName("com.ec.union.rangersapplogcn.Entry");
            Ut.invokeStaticMethod(c, "onRewardVideoShow", new Class[0]);
        } catch (Exception e) {
            e.printStackTrace();
            Ut.logD("巨量 onRewardVideoShow fail." + e.getMessage());
        }

        try {
            Class<?> c = Class.forName("com.ec.union.toutiaorangersapplog.Entry");
            Ut.invokeStaticMethod(c, "onRewardVideoShow", new Class[0]);
        } catch (Exception e) {
            e.printStackTrace();
            Ut.logD("火山 onRewardVideoShow fail." + e.getMessage());
        }
    }
}
