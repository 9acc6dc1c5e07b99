package com.obnelor.union.eclassunionsdk;

/**
 * Ad slot IDs kept as strings. GameSplashActivity and GameMainActivity request their slots by
 * these names, so editing one changes which slot is requested.
 */
public class AdConstant {

    /*
        广告位ID
    */
    public static final String SPLASH_ID = "1000001791";            //开屏1000001791

    public static final String BANNER_ID = "1000001790";            //BANNER广告1000001790
    public static final String INTERSTITIAL_ID = "1000001794";      //全屏插屏1000001794

    public static final String REWARDVIDEO_ID = "1000001793";       //激励视频1000001793
    public static final String INFEED_ID = "1000001792";            //信息流广告1000001792

    public static final String FEED_ID = "1000001789";
    public static final String FEED_ID_98 = "1000001798";
    public static final String FULLVIDEO_ID = "1000001788";
    public static final String INTERSTITIAL_ID_95 = "1000001795";
    public static final String INTERSTITIAL_ID_96 = "1000001796";
    public static final String INTERSTITIAL_ID_97 = "1000001797";

}
