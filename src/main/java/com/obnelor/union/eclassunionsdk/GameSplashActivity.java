/*
 * Shows a splash ad when the activity is created: it registers a listener with the shared
 * ECSplashMgr instance, gives it GameMainActivity's class name as the entry target, then requests
 * the splash slot from AdConstant. All three steps run inside onCreate in that fixed order, and
 * the listener keeps no state and only logs.
 */
package com.obnelor.union.eclassunionsdk;

import android.os.Bundle;
import android.util.Log;

import com.ec.union.ad.sdk.api.ECSplashActivity;
import com.ec.union.ad.sdk.api.ECSplashMgr;
import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;

/**
 * 开屏侵入式接入流程
 */

public class GameSplashActivity extends ECSplashActivity {
    private static final String TAG = "GameSplashActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires the base onCreate to run first; the platform throws if an override
        // skips it.
        super.onCreate(savedInstanceState);

        //设置开屏广告回调监听
        ECSplashMgr.getInstance().createSplash(new IECAdListener() {
            @Override
            public void onAdFailed(ECAdError error) {
                Log.i(TAG, "splash onAdFailed: " + error.toString());
            }

            //广告加载完毕并准备好进行展示
            @Override
            public void onAdReady() {
                Log.i(TAG, "splash onAdReady");
            }

            //广告点击回调
            @Override
            public void onAdClick() {
                Log.i(TAG, "splash onAdClick");
            }

            @Override
            public void onAdDismissed() {
                // Only logs; nothing in this callback starts GameMainActivity.
                Log.i(TAG, "splash onAdDismissed");
            }

            @Override
            public void onAdReward() {
                Log.i(TAG, "splash onAdReward");
            }

            //广告展示
            @Override
            public void onAdShow() {
                Log.i(TAG, "splash onAdShow");
            }
        });

        //重要！！！！！  这个必须在showSplash()之前
        ECSplashMgr.getInstance().setSplashEntryClsNm(GameMainActivity.class.getName());

        //展示开屏广告，必须在ECSplashMgr.getInstance().createSplash()之后调用
        showSplash();
    }

    //展示开屏广告,在ECSplashMgr.getInstance().createSplash()之后调用
    private void showSplash() {
        Log.i(TAG, "show splash");
        ECSplashMgr.getInstance().showSplash(AdConstant.SPLASH_ID);
    }
}
