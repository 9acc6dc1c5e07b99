/*
 * Runs the game's Android activity and connects the Cocos JavaScript layer to the union SDK for
 * ads, login, payment, event statistics and subscription queries. onCreate stores the instance in
 * a static field, registers it with the SDK, builds the ad objects in initAd and then starts
 * login. The ad, payment and login methods are static and reach the activity only through that
 * field. Visibility requests are kept in per-kind flags that the ad listeners apply again on
 * onAdReady, and the video show calls are throttled by static timestamps. Results meant for the
 * game are sent back by evaluating JavaScript on the Cocos GL thread.
 */
package com.obnelor.union.eclassunionsdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.ec.union.ad.sdk.api.ECAd;
import com.ec.union.ad.sdk.api.ECAdType;
import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;
import com.ec.union.ad.sdk.platform.IECCustomListener;
import com.ec.union.ecu.pub.ECUnionSDK;
import com.ec.union.ecu.spg.intface.IECELoginResultListener;
import com.ec.union.ecu.spg.intface.IECEPayResultListener;
import com.ec.union.ecu.spg.intface.IECQuerySubsResultListener;
import com.ec.union.ecu.spg.intface.IECQuitResultListener;
import com.ec.union.ecu.spg.intface.IMissingRewardResultListener;
import com.ec.union.ecu.spg.model.EPSubscriptionInfo;
import com.ec.union.ecu.spg.model.PayInfo;
import com.ec.union.ecu.spg.model.PaymentResultInfo;
import com.ec.union.ecu.spg.model.UserInfo;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Holds one ECAd per ad slot together with its visibility flag and show counter; the static
 * methods act on the instance most recently stored in mGameMainActivity.
 */
public class GameMainActivity extends AppActivity {


    private static final String TAG = "GameMainActivity";
    /**
     * Time in milliseconds of the last accepted showRewardVideoAd call. The value 0 means no call
     * has been accepted yet, so the first call passes whatever the clock reads. The field is
     * static, so it survives a new activity instance.
     */
    private static long mRewardVideoTime;
    /**
     * Throttle timestamp for showFullVideoAd, kept apart from the reward one so a reward video and
     * a full video can be requested back to back without blocking each other.
     */
    private static long mFullVideoTime;
    /**
     * Assigned in onCreate and read by the static methods. Until onCreate runs it is null, and any
     * static method that dereferences it throws NullPointerException.
     */
    public static GameMainActivity mGameMainActivity;
    private ECAd rewardVideoAd;
    private ECAd fullVideoAd;
    private ECAd interstitialAd;
    /**
     * interstitialAd95 to interstitialAd97 are separate INTERSTITIAL instances, each shown with
     * its own AdConstant id by its own show method.
     */
    private ECAd interstitialAd95;
    private ECAd interstitialAd96;
    private ECAd interstitialAd97;
    private ECAd bannerAd;
    private ECAd feedAd;
    /**
     * A second FEED instance, shown with FEED_ID_98. It has no flag or counter of its own: it
     * shares mFeedIsShow and mFeedShowNum with feedAd.
     */
    private ECAd feedAd_98;
    private ECAd infeedAd;
    /**
     * Last banner visibility requested through setBannerShow. It is stored even while bannerAd is
     * null and is applied again by the banner listener's onAdReady.
     */
    private boolean mBannerIsShow;
    private boolean mFeedIsShow;
    private boolean mInfeedIsShow;
    /**
     * Counts visible requests made through showBannerAdForVisibility. showAd runs only when the
     * count, read before it is incremented, is a multiple of 5; hide requests leave it unchanged.
     */
    private long mBannerShowNum = 0;
    private long mFeedShowNum = 0;
    private long mInfeedShowNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before initAd and login. login() reads mGameMainActivity, and the ad
        // listeners call static setters that dereference it.
        mGameMainActivity = this;
        // The activity is handed to the SDK before any ad object is built and before login is
        // requested.
        ECUnionSDK.onMainActivityCreate(this);
        initAd();
        login();
    }

    /**
     * 请求自定义信息
     */
    public static void requestCustomData() {
        // Asks the SDK for custom data. On success the string is embedded in a call to
        // cc.Global.setEcADVal so the game receives it; on failure the message is not logged, only
        // a fixed line.
        ECUnionSDK.requestCustomData(mGameMainActivity, new IECCustomListener() {
            @Override
            public void onSuccess(String data) {
                Log.i(TAG, "requestCustomData success: " + data);
                // 转义后再拼入JS字符串字面量
                String safeData = data == null ? null : data.replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\n", "\\n").replace("\r", "\\r");
                // Backslashes are doubled before quotes are escaped, so the backslash added in
                // front of a quote is not doubled again. For example, it's\x becomes it\'s\\x
                // inside the single-quoted literal. If data is null, string concatenation writes
                // the word null, which gives cc.Global.setEcADVal('null').
                final String exes = "cc.Global.setEcADVal('" + safeData + "')";
                // evalString is posted to the Cocos GL thread instead of running on the listener's
                // thread, the same way the reward result is delivered further down.
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(exes);
                    }
                });
            }

            @Override
            public void onFail(String errMsg) {
                Log.i(TAG, "requestCustomData fail: ");
            }
        });

    }

    /**
     * 初始化广告
     */
    public void initAd() {
        // Each ad is built only while its field is null, so calling initAd again keeps the
        // existing instances and their listeners instead of replacing them.
        if (bannerAd == null) {
            bannerAd = new ECAd(this, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "banner onAdShow");
                }

                @Override
                public void onAdFailed(ECAdError error) {
                    Log.i(TAG, "banner onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "banner onAdReady");
                    // Applies the most recent banner visibility once the ad is ready, so a show or
                    // hide requested while it was still loading takes effect on the loaded ad.
                    setBannerShow(mBannerIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "banner onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "banner onAdDismissed");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner onAdReward");
                }
            }, ECAdType.BANNER);
        }

        if (interstitialAd == null) {
            // The interstitial listeners only log. This class keeps no interstitial state, and
            // readiness is not checked before showing.
            interstitialAd = new ECAd(this, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(ECAdError error) {
                    Log.i(TAG, "interstitial onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }
            }, ECAdType.INTERSTITIAL);
        }

        if (interstitialAd95 == null) {
            // Logs the same way as the interstitialAd listener but belongs to the instance shown
            // with INTERSTITIAL_ID_95. The log text is the same for all four interstitials.
            interstitialAd95 = new ECAd(this, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(ECAdError error) {
                    Log.i(TAG, "interstitial onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }
            }, ECAdType.INTERSTITIAL);
        }
        if (interstitialAd96 == null) {
            // Logging-only listener for the instance shown with INTERSTITIAL_ID_96.
            interstitialAd96 = new ECAd(this, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(ECAdError error) {
                    Log.i(TAG, "interstitial onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }
            }, ECAdType.INTERSTITIAL);
        }
        if (interstitialAd97 == null) {
            // Logging-only listener for the instance shown with INTERSTITIAL_ID_97.
            interstitialAd97 = new ECAd(this, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(ECAdError error) {
                    Log.i(TAG, "interstitial onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }
            }, ECAdType.INTERSTITIAL);
        }

        if (rewardVideoAd == null) {
            // The reward video listener does two things: dismissal starts loading the next video,
            // and onAdReward tells the game.
            rewardVideoAd = new ECAd(this, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "rewardVideo onAdShow");
                }

                @Override
                public void onAdFailed(ECAdError error) {
                    Log.i(TAG, "rewardVideo onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "rewardVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "rewardVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "rewardVideo onAdDismissed");
                    if (rewardVideoAd != null) {
                        // Loads the next reward video as soon as one closes, so a later
                        // showRewardVideoAd can find isReady true instead of falling back to
                        // loadAd.
                        rewardVideoAd.loadAd(AdConstant.REWARDVIDEO_ID);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                    Cocos2dxHelper.runOnGLThread(new Runnable() {//在GL线程中执行JS
                        @Override
                        public void run() {
                            // The game learns of a finished reward only from onAdReward;
                            // onAdDismissed only reloads and sends nothing to the game.
                            Cocos2dxJavascriptJavaBridge.evalString("cc.Global.ecRewardVideoFinish()");
                        }
                    });
                }
            }, ECAdType.REWARDVIDEO);
        }

        if (fullVideoAd == null) {
            // The full video reloads on dismissal like the reward video, but its onAdReward only
            // logs and sends nothing to the game.
            fullVideoAd = new ECAd(this, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "fullVideo onAdShow");
                }

                @Override
                public void onAdFailed(ECAdError error) {
                    Log.i(TAG, "fullVideo onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "fullVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "fullVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "fullVideo onAdDismissed");
                    if (fullVideoAd != null) {
                        // Preloads the next full video right after one closes, so the next
                        // showFullVideoAd can take the ready branch.
                        fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                }
            }, ECAdType.FULLVIDEO);
        }

        if (feedAd == null) {
            // The feed listener applies mFeedIsShow again on onAdReady, so a visibility change
            // made during loading is not lost.
            feedAd = new ECAd(this, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                }

                @Override
                public void onAdFailed(ECAdError error) {
                    Log.i(TAG, "feed onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");
                    // Goes through the static setter, which also writes mFeedIsShow back, leaving
                    // the flag unchanged.
                    setFeedShow(mFeedIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, ECAdType.FEED);
        }
        if (feedAd_98 == null) {
            // Listener for the second feed instance; its log text is the same as feedAd's.
            feedAd_98 = new ECAd(this, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                }

                @Override
                public void onAdFailed(ECAdError error) {
                    Log.i(TAG, "feed onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");
                    // This reapplies the shared feed visibility through setFeedShow98, so it acts
                    // on feedAd_98 only.
                    setFeedShow98(mFeedIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, ECAdType.FEED);
        }

        if (infeedAd == null) {
            // The infeed listener follows the banner pattern: it only logs, except onAdReady,
            // which applies mInfeedIsShow again.
            infeedAd = new ECAd(this, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "infeed onAdShow");
                }

                @Override
                public void onAdFailed(ECAdError error) {
                    Log.i(TAG, "infeed onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "infeed onAdReady");
                    // Applies the visibility most recently requested through setInfeedShow or
                    // showInfeedAdForVisibility.
                    setInfeedShow(mInfeedIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "infeed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "infeed onAdDismissed");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "infeed onAdReward");
                }
            }, ECAdType.INFEED);
        }
    }

    /**
     * 根据显示与否显示隐藏feed广告，每5次显示请求一次展示
     */
    public static void showFeedAdForVisibility(boolean visibility) {
        // Visibility is always applied first, and only visible calls count. Trace from a count of
        // 0: the first call shows, calls two to five only set visibility, and the sixth (count 5)
        // shows again. Calls with false neither show nor advance the count.
        setFeedShow(visibility);
        if (visibility) {
            // mFeedShowNum is also advanced by showFeedAdForVisibility98, so both feed instances
            // share one cycle of five. With alternating visible calls feed, feed98, feed, feed98,
            // feed, feed98, only the first (feedAd) and the sixth (feedAd_98) call showAd.
            if (mGameMainActivity.mFeedShowNum % 5 == 0) {
                showFeedAd();
            }
            mGameMainActivity.mFeedShowNum++;
        }
    }

    /**
     * 展示feed广告
     */
    public static void showFeedAd() {
        Log.i(TAG, "展示feed广告---->");
        // Calls showAd with FEED_ID directly, with no readiness check and no time throttle, unlike
        // the video methods.
        if (mGameMainActivity.feedAd != null) {
            mGameMainActivity.feedAd.showAd(AdConstant.FEED_ID);
        }
    }

    /**
     * 根据显示隐藏设置feed广告
     */
    public static void setFeedShow(boolean feedIsShow) {
        // The flag is stored even when feedAd is null, so the feed listener's onAdReady can apply
        // it later.
        mGameMainActivity.mFeedIsShow = feedIsShow;
        if (mGameMainActivity.feedAd != null) {
            Log.i(TAG, "设置feed广告Visibility：" + feedIsShow);
            mGameMainActivity.feedAd.setVisibility(feedIsShow);
        }
    }
    /**
     * 根据显示与否显示隐藏feed广告
     */
    public static void showFeedAdForVisibility98(boolean visibility) {
        // Uses the same visible-only, every-fifth counting as showFeedAdForVisibility and the same
        // shared counter and flag, but shows and hides feedAd_98.
        setFeedShow98(visibility);
        if (visibility) {
            if (mGameMainActivity.mFeedShowNum % 5 == 0) {
                showFeedAd98();
            }
            mGameMainActivity.mFeedShowNum++;
        }
    }

    /**
     * 展示feed广告
     */
    public static void showFeedAd98() {
        Log.i(TAG, "展示feed广告---->");
        // Shows the second feed slot with FEED_ID_98, again without a readiness check.
        if (mGameMainActivity.feedAd_98 != null) {
            mGameMainActivity.feedAd_98.showAd(AdConstant.FEED_ID_98);
        }
    }
    /**
     * 根据显示隐藏设置feed广告
     */
    public static void setFeedShow98(boolean feedIsShow) {
        // Writes the same mFeedIsShow as setFeedShow. Whichever setter ran last decides what both
        // feed listeners apply on onAdReady.
        mGameMainActivity.mFeedIsShow = feedIsShow;
        if (mGameMainActivity.feedAd_98 != null) {
            Log.i(TAG, "设置feed广告Visibility：" + feedIsShow);
            mGameMainActivity.feedAd_98.setVisibility(feedIsShow);
        }
    }

    /**
     * 加载全屏视频广告
     */
    public static void loadFullVideoAd() {
        // Explicit preload, so that a later showFullVideoAd finds the ad ready.
        if (mGameMainActivity.fullVideoAd != null) {
            Log.i(TAG, "加载全屏视频广告---->");
            mGameMainActivity.fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
        }
    }

    /**
     * 展示全屏视频广告，3秒内重复调用忽略
     */
    public static void showFullVideoAd() {
        long curTime = System.currentTimeMillis();
        // A call is accepted on the first use or when more than 3000 ms have passed. Example:
        // accepted at 10000; a call at 12000 is ignored because 2000 is not above 3000; a call at
        // 13001 is accepted. Ignored calls do not move the timestamp.
        boolean isLoad = (0L == mFullVideoTime) || (curTime - mFullVideoTime > 3000);
        if (isLoad) {
            // The timestamp is updated before the readiness check, so a call that only leads to
            // loadAd still opens a new 3-second window, and a retry within it is ignored.
            mFullVideoTime = curTime;
            if (mGameMainActivity.fullVideoAd != null) {
                // If the ad is not ready, a load is requested instead and nothing is queued. The
                // caller has to call again after the load to actually show the ad.
                if (mGameMainActivity.fullVideoAd.isReady()) {
                    Log.i(TAG, "展示全屏视频广告...");
                    mGameMainActivity.fullVideoAd.showAd(AdConstant.FULLVIDEO_ID);
                } else {
                    Log.i(TAG, "full video ad is not ready");
                    mGameMainActivity.fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
                }
            }
        }
    }

    /**
     * 加载激励视频广告
     */
    public static void loadRewardVideoAd() {
        if (mGameMainActivity.rewardVideoAd != null) {
            Log.i(TAG, "加载激励视频广告---->");
            mGameMainActivity.rewardVideoAd.loadAd(AdConstant.REWARDVIDEO_ID);
        }
    }

    /**
     * 展示激励视频广告，3秒内重复调用忽略
     */
    public static void showRewardVideoAd() {
        long curTime = System.currentTimeMillis();
        // Same 3000 ms throttle as showFullVideoAd, using its own static timestamp
        // mRewardVideoTime, so the two video kinds do not block each other.
        boolean isLoad = (0L == mRewardVideoTime) || (curTime - mRewardVideoTime > 3000);
        if (isLoad) {
            // Updated before the readiness check, so a call that only triggers a load also blocks
            // calls in the next 3 seconds.
            mRewardVideoTime = curTime;
            if (mGameMainActivity.rewardVideoAd != null) {
                if (mGameMainActivity.rewardVideoAd.isReady()) {
                    Log.i(TAG, "展示激励视频广告...");
                    mGameMainActivity.rewardVideoAd.showAd(AdConstant.REWARDVIDEO_ID);
                } else {
                    Log.i(TAG, "reward video ad is not ready");
                    // Requesting a load here, added to the reload in onAdDismissed, gives a later
                    // call a chance to find the video ready.
                    mGameMainActivity.rewardVideoAd.loadAd(AdConstant.REWARDVIDEO_ID);
                }
            }
        }
    }

    /**
     * 展示插屏广告
     */
    public static void showInterstitialAd() {
        // Interstitials are shown directly with their slot id, with no throttle or readiness
        // check.
        if (mGameMainActivity.interstitialAd != null) {
            Log.i(TAG, "展示插屏---->");
            mGameMainActivity.interstitialAd.showAd(AdConstant.INTERSTITIAL_ID);
        }
    }

    /**
     * 展示插屏广告
     */
    public static void showInterstitialAd95() {
        // Uses its own instance and INTERSTITIAL_ID_95, independent of the other interstitials.
        if (mGameMainActivity.interstitialAd95 != null) {
            Log.i(TAG, "展示插屏---->");
            mGameMainActivity.interstitialAd95.showAd(AdConstant.INTERSTITIAL_ID_95);
        }
    }

    /**
     * 展示插屏广告
     */
    public static void showInterstitialAd96() {
        // Uses its own instance and INTERSTITIAL_ID_96.
        if (mGameMainActivity.interstitialAd96 != null) {
            Log.i(TAG, "展示插屏---->");
            mGameMainActivity.interstitialAd96.showAd(AdConstant.INTERSTITIAL_ID_96);
        }
    }
    /**
     * 展示插屏广告
     */
    public static void showInterstitialAd97() {
        // Uses its own instance and INTERSTITIAL_ID_97.
        if (mGameMainActivity.interstitialAd97 != null) {
            Log.i(TAG, "展示插屏---->");
            mGameMainActivity.interstitialAd97.showAd(AdConstant.INTERSTITIAL_ID_97);
        }
    }

    /**
     * 根据显示与否显示隐藏banner广告，每5次显示请求一次展示
     */
    public static void showBannerAdForVisibility(boolean visibility) {
        // Same visible-only, every-fifth rule as the feed, counted in mBannerShowNum, which
        // belongs to the banner alone. A count of 0, 5, 10 and so on triggers showBanner.
        setBannerShow(visibility);
        if (visibility) {
            if (mGameMainActivity.mBannerShowNum % 5 == 0) {
                showBanner();
            }
            mGameMainActivity.mBannerShowNum++;
        }
    }

    /**
     * 展示banner广告
     */
    public static void showBanner() {
        if (mGameMainActivity.bannerAd != null) {
            Log.i(TAG, "展示banner---->");
            mGameMainActivity.bannerAd.showAd(AdConstant.BANNER_ID);
        }
    }

    /**
     * 根据显示隐藏设置banner广告
     */
    public static void setBannerShow(boolean bannerIsShow) {
        // Stored before the null check so the banner listener's onAdReady can apply it once
        // bannerAd exists and is ready.
        mGameMainActivity.mBannerIsShow = bannerIsShow;
        if (mGameMainActivity.bannerAd != null) {
            Log.i(TAG, "设置banner广告Visibility：" + bannerIsShow);
            mGameMainActivity.bannerAd.setVisibility(bannerIsShow);
        }
    }

    /**
     * 根据显示与否显示隐藏infeed广告，每5次显示请求一次展示
     */
    public static void showInfeedAdForVisibility(boolean visibility) {
        // Same every-fifth rule, counted in mInfeedShowNum, which is separate from the feed and
        // banner counters.
        setInfeedShow(visibility);
        if (visibility) {
            if (mGameMainActivity.mInfeedShowNum % 5 == 0) {
                showInfeedAd();
            }
            mGameMainActivity.mInfeedShowNum++;
        }
    }

    /**
     * 展示infeed广告
     */
    public static void showInfeedAd() {
        if (mGameMainActivity.infeedAd != null) {
            Log.i(TAG, "展示贴片广告---->");
            // Shows with INFEED_ID directly, with no readiness check.
            mGameMainActivity.infeedAd.showAd(AdConstant.INFEED_ID);
        }
    }

    /**
     * 根据显示隐藏设置infeed广告
     */
    public static void setInfeedShow(boolean infeedIsShow) {
        // Stored even when infeedAd is null; the infeed listener applies it again on onAdReady.
        mGameMainActivity.mInfeedIsShow = infeedIsShow;
        if (mGameMainActivity.infeedAd != null) {
            Log.i(TAG, "设置infeed广告Visibility：" + infeedIsShow);
            mGameMainActivity.infeedAd.setVisibility(infeedIsShow);
        }
    }

    /**
     * 支付
     */
    public static void pay() {
        // Builds a PayInfo with an order id from getOrderIdByTime and a fixed pay code. Success
        // and failure are only logged, and cancellation is ignored.
        PayInfo payInfo = new PayInfo();
        payInfo.setCpOrderId(getOrderIdByTime());
        payInfo.setPayCode("test1");
        ECUnionSDK.pay(mGameMainActivity, payInfo, new IECEPayResultListener() {
            @Override
            public void onSuccess(PaymentResultInfo result) {
                Log.i(TAG, "pay onSuccess " + result.toString());
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "pay onFailure errMsg=" + errMsg);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 时间戳加5位随机数生成订单号
     */
    public static String getOrderIdByTime() {
        // The pattern yields 17 digits (4+2+2+2+2+2+3) in the default time zone, to which five
        // random digits are added for 22 characters.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmssSSS");
        // nextInt covers the whole int range, and Java's % keeps the sign, so this gives a value
        // from -99999 to 99999.
        int rannum = new SecureRandom().nextInt() % 100000;
        // Negation brings the value into 0..99999. No overflow is possible, because the magnitude
        // of the remainder is at most 99999.
        rannum = rannum < 0 ? -rannum : rannum;
        // %05d pads to five digits, so 42 becomes 00042. Two ids from the same millisecond differ
        // only through the random suffix.
        return sdf.format(new Date()) + String.format("%05d", rannum);
    }

    /**
     * 丢单补发
     */
    public static void checkMissingOrders() {
        // Asks the SDK to deliver rewards for orders that were paid but not delivered; each result
        // is only logged.
        ECUnionSDK.checkMissingOrders(mGameMainActivity, new IMissingRewardResultListener() {
            @Override
            public void onSuccess(PaymentResultInfo result) {
                Log.i(TAG, "checkMissingOrders onSuccess " + result.toString());
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "checkMissingOrders onFailure errMsg=" + errMsg);
            }
        });
    }

    /**
     * 登录
     */
    public static void login() {
        // Starts SDK login on the stored activity. On success the user info is logged if present;
        // on failure the error message is logged.
        ECUnionSDK.login(mGameMainActivity, new IECELoginResultListener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(TAG, "login onSuccess ");
                if (userInfo != null) {
                    Log.i(TAG, userInfo.toString());
                    if (!TextUtils.isEmpty(userInfo.getUserId())) {
                        userInfo.getUserId();//登录用户的ID
                    }
                    if (!TextUtils.isEmpty(userInfo.getUserId())) {
                        userInfo.getUserName();//登录用户名称
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "login onFailure errMsg=" + errMsg);
            }
        });
    }

    /**
     * 跳转专区
     */
    public static void jumpSpecialArea() {
        // Passes the stored activity to the SDK's jump call.
        ECUnionSDK.jumpSpecialArea(mGameMainActivity);
    }

    /**
     * 上报游戏角色信息
     */
    public static void reportUserGameInfoData() {
        // Builds a map with eight fixed role and area keys and reports it to the SDK for the
        // stored activity.
        Map<String, String> extData = new HashMap<String, String>();
        extData.put("roleId", "");// 角色ID
        extData.put("roleName", "");// 角色名称
        extData.put("roleLevel", "");// 角色等级
        extData.put("areaId", "");// 区域ID
        extData.put("areaName", "");// 区域名称
        extData.put("chapter", "");// 关卡
        extData.put("combatValue", "");// 战斗力取值
        extData.put("pointValue", "");// 点券数值
        ECUnionSDK.reportUserGameInfoData(mGameMainActivity, extData);
    }

    /**
     * 事件统计
     */
    public static void onEvent(String label) {
        // Sends a single event label to the SDK.
        ECUnionSDK.onEvent(mGameMainActivity, label);
    }

    /**
     * 事件对象统计
     */
    public static void onEventObject(String label) {
        Map<String, String> extDataMap = new HashMap<>();
        // Always attaches the single pair ss=1 to the labelled event.
        extDataMap.put("ss", "1");
        ECUnionSDK.onEventObject(mGameMainActivity, label, extDataMap);
    }

    /**
     * 事件数值统计
     */
    public static void onEventValue(String label, int num) {
        // Sends the label and numeric value with an empty extra map.
        HashMap<String, String> extDataMap = new HashMap<>();
        ECUnionSDK.onEventValue(mGameMainActivity, label, extDataMap, num);
    }

    /**
     * 获取包月状态
     */
    public static void querySubscriptionStatus() {
        // Queries subscription status. On success it goes through each entry if the list is not
        // null; on failure errMsg is logged.
        ECUnionSDK.querySubscriptionStatus(mGameMainActivity, new IECQuerySubsResultListener() {
            @Override
            public void onSuccess(List<EPSubscriptionInfo> subInfos) {
                if (null != subInfos) {
                    for (int i = 0; i < subInfos.size(); i++) {
                        EPSubscriptionInfo ePSubscriptionInfo = subInfos.get(i);
                        // 支付代码
                        ePSubscriptionInfo.getPayCode();
                        // 包月状态
                        ePSubscriptionInfo.isSubsValid();
                        // 购买时间
                        ePSubscriptionInfo.getPurchaseTime();
                        // 过期时间
                        ePSubscriptionInfo.getExpirationDate();
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, errMsg);
            }
        });
    }

    /**
     * 获取包月记录
     */
    public static void querySubscriptionRecords() {
        // Queries the subscription records and goes through each entry in the same way as
        // querySubscriptionStatus.
        ECUnionSDK.querySubscriptionRecords(mGameMainActivity, new IECQuerySubsResultListener() {
            @Override
            public void onSuccess(List<EPSubscriptionInfo> subInfos) {
                if (null != subInfos) {
                    for (int i = 0; i < subInfos.size(); i++) {
                        EPSubscriptionInfo ePSubscriptionInfo = subInfos.get(i);
                        // 支付代码
                        ePSubscriptionInfo.getPayCode();
                        // 购买时间
                        ePSubscriptionInfo.getPurchaseTime();
                        // 过期时间
                        ePSubscriptionInfo.getExpirationDate();
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, errMsg);
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key's ACTION_DOWN is intercepted; the matching ACTION_UP and all other
        // keys go on to super.dispatchKeyEvent.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Log.i(TAG, "调用退出接口---->");
            // The SDK decides whether to quit. onQuit finishes the activity and ends the process;
            // onCancel does nothing, so the game keeps running.
            ECUnionSDK.quit(this, new IECQuitResultListener() {
                @Override
                public void onQuit() {
                    finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }

                @Override
                public void onCancel() {

                }
            });
            // Returning true consumes the back key-down, so the default back handling does not run
            // for it.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle override calls super, then the SDK, then every ad object that exists,
        // always in the same order: banner, the four interstitials, reward, full, both feeds,
        // infeed.
        ECUnionSDK.onStart(this);
        if (bannerAd != null) {
            bannerAd.onStart();
        }
        if (interstitialAd != null) {
            interstitialAd.onStart();
        }

        if (interstitialAd95 != null) {
            interstitialAd95.onStart();
        }

        if (interstitialAd96 != null) {
            interstitialAd96.onStart();
        }
        if (interstitialAd97 != null) {
            interstitialAd97.onStart();
        }

        if (rewardVideoAd != null) {
            rewardVideoAd.onStart();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onStart();
        }
        if (feedAd != null) {
            feedAd.onStart();
        }
        if (feedAd_98 != null) {
            feedAd_98.onStart();
        }
        if (infeedAd != null) {
            infeedAd.onStart();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Restart follows the same forwarding order as onStart.
        ECUnionSDK.onRestart(this);
        if (bannerAd != null) {
            bannerAd.onRestart();
        }
        if (interstitialAd != null) {
            interstitialAd.onRestart();
        }

        if (interstitialAd95 != null) {
            interstitialAd95.onRestart();
        }

        if (interstitialAd96 != null) {
            interstitialAd96.onRestart();
        }
        if (interstitialAd97 != null) {
            interstitialAd97.onRestart();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onRestart();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onRestart();
        }
        if (feedAd != null) {
            feedAd.onRestart();
        }
        if (feedAd_98 != null) {
            feedAd_98.onRestart();
        }
        if (infeedAd != null) {
            infeedAd.onRestart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume is forwarded to the SDK and then to each existing ad.
        ECUnionSDK.onResume(this);
        if (bannerAd != null) {
            bannerAd.onResume();
        }
        if (interstitialAd != null) {
            interstitialAd.onResume();
        }

        if (interstitialAd95 != null) {
            interstitialAd95.onResume();
        }

        if (interstitialAd96 != null) {
            interstitialAd96.onResume();
        }
        if (interstitialAd97 != null) {
            interstitialAd97.onResume();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onResume();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onResume();
        }
        if (feedAd != null) {
            feedAd.onResume();
        }
        if (feedAd_98 != null) {
            feedAd_98.onResume();
        }
        if (infeedAd != null) {
            infeedAd.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause is forwarded after super.onPause in the same order.
        ECUnionSDK.onPause(this);
        if (bannerAd != null) {
            bannerAd.onPause();
        }
        if (interstitialAd != null) {
            interstitialAd.onPause();
        }
        if (interstitialAd95 != null) {
            interstitialAd95.onPause();
        }

        if (interstitialAd96 != null) {
            interstitialAd96.onPause();
        }
        if (interstitialAd97 != null) {
            interstitialAd97.onPause();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onPause();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onPause();
        }
        if (feedAd != null) {
            feedAd.onPause();
        }
        if (feedAd_98 != null) {
            feedAd_98.onPause();
        }
        if (infeedAd != null) {
            infeedAd.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stop is forwarded the same way as pause.
        ECUnionSDK.onStop(this);
        if (bannerAd != null) {
            bannerAd.onStop();
        }
        if (interstitialAd != null) {
            interstitialAd.onStop();
        }
        if (interstitialAd95 != null) {
            interstitialAd95.onStop();
        }

        if (interstitialAd96 != null) {
            interstitialAd96.onStop();
        }

        if (interstitialAd97 != null) {
            interstitialAd97.onStop();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onStop();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onStop();
        }
        if (feedAd != null) {
            feedAd.onStop();
        }
        if (feedAd_98 != null) {
            feedAd_98.onStop();
        }
        if (infeedAd != null) {
            infeedAd.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // Unlike the other overrides, teardown goes to the SDK and every ad before super.onDestroy
        // runs.
        ECUnionSDK.onDestroy(this);
        if (bannerAd != null) {
            bannerAd.onDestroy();
        }
        if (interstitialAd != null) {
            interstitialAd.onDestroy();
        }
        if (interstitialAd95 != null) {
            interstitialAd95.onDestroy();
        }

        if (interstitialAd96 != null) {
            interstitialAd96.onDestroy();
        }
        if (interstitialAd97 != null) {
            interstitialAd97.onDestroy();
        }

        if (rewardVideoAd != null) {
            rewardVideoAd.onDestroy();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onDestroy();
        }
        if (feedAd != null) {
            feedAd.onDestroy();
        }
        if (feedAd_98 != null) {
            feedAd_98.onDestroy();
        }
        if (infeedAd != null) {
            infeedAd.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent reaches the SDK and each ad, after super has handled it.
        ECUnionSDK.onNewIntent(this, intent);
        if (bannerAd != null) {
            bannerAd.onNewIntent(intent);
        }
        if (interstitialAd != null) {
            interstitialAd.onNewIntent(intent);
        }
        if (interstitialAd95 != null) {
            interstitialAd95.onNewIntent(intent);
        }

        if (interstitialAd96 != null) {
            interstitialAd96.onNewIntent(intent);
        }
        if (interstitialAd97 != null) {
            interstitialAd97.onNewIntent(intent);
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onNewIntent(intent);
        }
        if (fullVideoAd != null) {
            fullVideoAd.onNewIntent(intent);
        }
        if (feedAd != null) {
            feedAd.onNewIntent(intent);
        }
        if (feedAd_98 != null) {
            feedAd_98.onNewIntent(intent);
        }
        if (infeedAd != null) {
            infeedAd.onNewIntent(intent);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the ads receive the outgoing state bundle; this override does not call the SDK.
        if (bannerAd != null) {
            bannerAd.onSaveInstanceState(outState);
        }
        if (interstitialAd != null) {
            interstitialAd.onSaveInstanceState(outState);
        }
        if (interstitialAd95 != null) {
            interstitialAd95.onSaveInstanceState(outState);
        }

        if (interstitialAd96 != null) {
            interstitialAd96.onSaveInstanceState(outState);
        }
        if (interstitialAd97 != null) {
            interstitialAd97.onSaveInstanceState(outState);
        }

        if (rewardVideoAd != null) {
            rewardVideoAd.onSaveInstanceState(outState);
        }
        if (fullVideoAd != null) {
            fullVideoAd.onSaveInstanceState(outState);
        }
        if (feedAd != null) {
            feedAd.onSaveInstanceState(outState);
        }
        if (feedAd_98 != null) {
            feedAd_98.onSaveInstanceState(outState);
        }
        if (infeedAd != null) {
            infeedAd.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration changes are forwarded to the SDK and then to each existing ad.
        ECUnionSDK.onConfigurationChanged(this, newConfig);
        if (bannerAd != null) {
            bannerAd.onConfigurationChanged(newConfig);
        }
        if (interstitialAd != null) {
            interstitialAd.onConfigurationChanged(newConfig);
        }

        if (interstitialAd95 != null) {
            interstitialAd95.onConfigurationChanged(newConfig);
        }

        if (interstitialAd96 != null) {
            interstitialAd96.onConfigurationChanged(newConfig);
        }
        if (interstitialAd97 != null) {
            interstitialAd97.onConfigurationChanged(newConfig);
        }

        if (rewardVideoAd != null) {
            rewardVideoAd.onConfigurationChanged(newConfig);
        }
        if (fullVideoAd != null) {
            fullVideoAd.onConfigurationChanged(newConfig);
        }
        if (feedAd != null) {
            feedAd.onConfigurationChanged(newConfig);
        }
        if (feedAd_98 != null) {
            feedAd_98.onConfigurationChanged(newConfig);
        }
        if (infeedAd != null) {
            infeedAd.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results go only to the SDK, not to the individual ads.
        ECUnionSDK.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results also go only to the SDK.
        ECUnionSDK.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public static String getMetaDataFromApplication(Context context, String key, String defValue) {
        // This returns "" when the context is null, the key is empty, or the lookup throws.
        // defValue is returned when the key is absent, including an application with no meta-data
        // at all, or maps to an empty string.
        String result = "";
        if (context != null && !TextUtils.isEmpty(key)) {
            try {
                // GET_META_DATA asks for the manifest meta-data bundle. A NameNotFoundException
                // from this call is caught by the generic catch, leaving the result as "".
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA);
                // If appInfo is null, the result stays "".
                if (null != appInfo) {
                    Object code = appInfo.metaData == null ? null : appInfo.metaData.get(key);
                    // Values that are not strings are converted with String.valueOf: an integer
                    // value 5 returns "5", and a boolean true returns "true".
                    if (code != null && (!(code instanceof String) || !((String) code).isEmpty())) {
                        result = String.valueOf(code);
                    } else {
                        result = defValue;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;

    }
}
