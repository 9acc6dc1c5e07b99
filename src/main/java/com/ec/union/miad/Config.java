/*
 * Holds the parameter key names this platform reads from the host's init and show parameters,
 * together with the platform name, version, the SDK class whose presence is checked, and the error
 * texts used when init checks fail. Entry reads APP_ID, IS_DEBUG, IS_TEST_AD, CLS_NM and the error
 * texts during application create, and RewardVideo reads IS_SHOW_SPLASH_BEFORE_REWARD on load and
 * show. The two static helpers turn configured numbers into random outcomes: a percentage roll and
 * a delay picked within a range.
 */
package com.ec.union.miad;

import com.ec.union.ad.sdk.Ut;

public class Config {

    /**
     * Empty, so this platform adds no permissions of its own; Entry copies it into the base
     * class's sdkPermission.
     */
    public static final String[] PLATFORM_PERMISSION = new String[]{};

    public static final String X_OFFSET_PERCENT = "XOffsetPercent";//横向偏移
    public static final String Y_OFFSET_PERCENT = "YOffsetPercent";//纵向偏移
    public static final String ALIGN_LEFT_OR_RIGHT = "alignLeftOrRight"; // 左右对齐方式
    public static final String WIDTH_SIZE_PERCENT = "widthSizePercent";  // 宽度大小百分比
    public static final String ASPECT_RATIO = "aspectRatio"; // 物料宽高比
    public static final String AD_CD_VERSION = "AdCDVersion"; //cd实现版本号
    public static final String AD_SPLIT_FLAG = ":"; // cd time split flag
    public static final String SHOW_INTERSTITIAL_CD = "showInterstitialCD"; // interstitial cd flag
    public static final String SHOW_BANNER_CD = "showBannerCD";  // banner cd flag
    public static final String PLATFORM_NAME = "miad"; //平台名简写
    public static final String PLATFORM_VER = "1.7.6";
    /**
     * Entry looks this class up by name on the app class loader before reading any parameter; if
     * the lookup returns null, init fails with code 112.
     */
    public static final String CLS_NM = "com.xiaomi.ad.mediation.mimonew.MiMoNewSdk";
    public static final String MISTOUCH_SWITCH = "ec_pul_mistouch_switch"; //是否展示误触位置开关key
    /**
     * Appended after "name:version" in the code 111 error that Entry raises when appId is missing
     * or empty.
     */
    public static final String PARAM_EMPTY = "参数未初始化...";
    public static final String MAIN_CLS_NOT_EXIST = "找不到jar关键类...";
    /**
     * The only required init parameter; IS_DEBUG and IS_TEST_AD below are optional and overwrite
     * their false defaults only when the key is present.
     */
    public static final String APP_ID = "appId";
    public static final String IS_DEBUG = "isDebug";
    public static final String IS_TEST_AD = "isTestAd";
    public static final String REWARD_VIDEO_INTER_ID = "rewardVideoInterPosId";
    public static final String PROBABILITY_OF_REWARD_VIDEO_INTER = "probabilityOfRewardVideoInter";
    public static final String REWARD_VIDEO_INTER_START_INTERVAL = "intervalOfRewardVideoInter";
    public static final String NUMBER_OF_REWARD_VIDEO_INTER = "numberOfRewardVideoInter";
    /**
     * Read with optBoolean in both load and show, so a missing key counts as false and the reward
     * video is shown without a splash first.
     */
    public static final String IS_SHOW_SPLASH_BEFORE_REWARD = "isShowSplashBeforeReward";
    public static final String IS_OPEN_FEED_STYLE_4 = "isOpenFeedStyle4";
    public static final String IS_OPEN_FEED_STYLE_3 = "isOpenFeedStyle3";
    public static final String IS_OPEN_FEED_STYLE_2 = "isOpenFeedStyle2";
    public static final String IS_OPEN_FEED_AD_INTER_STYLE = "isOpenFeedAdInterStyle";
    public static final String IS_CLICK_BLANK_AREA_OF_INTER_STYLE = "isClickBlankAreaInterStyle";
    public static final String IS_GAME_SELF_RENDERING = "isGameSelfRendering";
    public static final String IS_SELF_RENDERING = "isSelfRendering";
    public static final String FEED_EXTRA_CLICK_HEIGHT = "extraClickHeight";
    public static final String SCALING_RATIO_OF_INTER_STYLE = "scalingRatioInterStyle";
    public static final String IS_SHOW_FEED_BG_COLOR = "isShowFeedBgColor";
    public static final String NUMBER_OF_FALSE_TOUCH = "numberOfFalseTouch";
    public static final String PROBABILITY_OF_FALSE_TOUCH = "probabilityOfFalseTouch";
    public static final String INTERVAL_OF_FALSE_TOUCH = "intervalOfFalseTouch";
    public static final String INITIAL_INTERVAL_OF_FALSE_TOUCH = "initialIntervalOfFalseTouch";
    public static final String IS_OPEN_BANNER_NATIVE = "isOpenBannerNativeAd";
    public static final String IS_BANNER_NATIVE_COEXIST = "isBannerNativeAdCoexist";
    public static final String BANNER_NATIVE_POSID = "bannerNativeAdPosId";
    public static final String BANNER_NATIVE_LEFT_OFFSET_DP = "leftOffsetDp";
    public static final String BANNER_NATIVE_RIGHT_OFFSET_DP = "rightOffsetDp";
    public static final String BANNER_NATIVE_HEIGHT_DP = "bannerNativeHeightDp";
    public static final String BANNER_REFRESH_TIME = "bannerRefreshTime";
    public static final String IS_USE_INTERSTITIAL = "isUseInterstitial";
    public static final String IS_OPEN_BANNER_NATIVE_TEMPLETAD = "isOpenBannerNativeTempletAd";
    public static final String IS_BANNER_NATIVE_TEMPLETAD_COEXIST = "isBannerNativeTempletAdCoexist";
    public static final String BANNER_NATIVE_TEMPLETAD_POSID = "bannerNativeTempletAdPosId";
    public static final String IS_SHOW_FULL_VIDEO_BEFORE_BACK = "isShowFullVideoBeforeBack";
    public static final String DELAY_TO_SHOW_INTER_MAX = "delayToShowInterMax";
    public static final String DELAY_TO_SHOW_INTER_MIN = "delayToShowInterMin";
    public static final String FULL_VIDEO_POS_ID = "fullVideoPosId";
    public static final String NUMBER_OF_FULL_VIDEO = "numFullVideoShow";
    public static final String FULL_VIDEO_ADID_BEFORE_BACK="fullVideoAdIdBeforeBack";
    public static final String CLOSE_BTN_L_OR_R_DISPLAY_PR = "closeBtnLOrRDisplayPR";
    public static final String FEED_INTER_POS_ID = "feedInterPosId";
    public static final String NUMBER_OF_FEED_INTER = "numFeedInterShow";
    public static final String IS_OPEN_FEED_INTER = "isOpenFeedInter";
    public static final String FEED_ACTION_BTN_TEXT = "actionBtnText"; // 下载提示按钮的文案
    public static final String FEED_ACTION_BTN_BOTTOM_MARGIN = "actionBtnBottomMargin"; // 下载提示按钮的bottom margin
    public static final String FEED_ACTION_BTN_IMPRESSION_PROBABILITY = "actionBtnImpressionProbability";
    public static final String IS_CLOSE_FEED_ACTION_BTN = "isCloseFeedActionBtn";
    public static final String IS_OPEN_REWARD_VIDEO_INTER = "isOpenRewardVideoInter";
    public static final String IS_DOUBLE_DISPLAY = "isDoubleDisplay"; //双重展示
    public static final String PADDING_TOP_DP = "paddingTopDp"; //frame布局上padding
    public static final String PADDING_BOTTOM_DP = "paddingBottomDp"; //frame布局下padding
    public static final String PADDING_START_DP = "paddingStartDp"; //frame布局左padding
    public static final String PADDING_END_DP = "paddingEndDp"; //frame布局右padding
    public static final String IS_SHOW_SPLASH_BEFORE_FULL_VIDEO = "isShowSplashBeforeFullVideo"; //在视频广告之前展示开屏广告
    public static final String CLOSE_BTN_DELAY_DISPLAY_TIME = "closeBtnDelayDisplayTime"; //关闭按钮出现延迟时间


    /**
     * 1-100范围内，计算落在区间范围内，则成功
     */
    static boolean randomSuccessRate(int successRate) {
        // Rates outside 1..100 never succeed, so both 0 and anything above 100 return false rather
        // than being clamped.
        if (successRate <= 0 || successRate > 100) {
            return false;
        }
        // Math.random() is in [0, 1), so this yields an integer from 1 to 100 inclusive, each
        // equally likely.
        int resultRate = (int) (Math.random() * 100 + 1);
        Ut.logD("传入的成功概率是：" + successRate + ", 算是的结果为：" + resultRate);
        // Success covers the rolls 1..successRate, a chance of successRate/100; for example a rate
        // of 30 succeeds on rolls 1 to 30 and fails on 31 to 100.
        if (successRate >= resultRate) {
            return true;
        }
        return false;
    }

    /**
     * Picks an integer from Time_min to Time_max inclusive when Time_min <= Time_max: for 2 and 5,
     * 2 + [0, 4) truncates to 2, 3, 4 or 5. The +1 in the span is what lets Time_max itself be
     * returned.
     */
    public static int randomDelayTimes(int Time_min, int Time_max) {
        if (Time_min > 0 && Time_max > 0) {
            double random = Time_min + Math.random() * (Time_max - Time_min + 1);
            int ret = (int) random;
            Ut.logD("传入的Time_min：" + Time_min + ", Time_max：" + Time_max + " result :" + ret);
            return ret;
        }
        // Fallback when either bound is zero or negative; it is in whatever unit the caller uses
        // for the bounds.
        return 100;

    }
}
