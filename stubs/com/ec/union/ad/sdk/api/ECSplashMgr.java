/*
 * Stand-in for the host ad SDK's splash manager (an ad service, not served): it answers the
 * splash, then starts the entry activity and finishes the splash activity.
 */
package com.ec.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;

public class ECSplashMgr {
    private static final ECSplashMgr INSTANCE = new ECSplashMgr();
    Activity mSplashActivity;
    private IECAdListener mListener;
    private String mEntryClsNm;

    public static ECSplashMgr getInstance() {
        return INSTANCE;
    }

    public void createSplash(IECAdListener listener) {
        mListener = listener;
    }

    public void setSplashEntryClsNm(String clsNm) {
        mEntryClsNm = clsNm;
    }

    public void showSplash(String posId) {
        Log.i("ECAd", "SPLASH show " + posId);
        if (TextUtils.isEmpty(posId)) {
            mListener.onAdFailed(new ECAdError(1, "empty pos id"));
        } else {
            mListener.onAdShow();
            mListener.onAdDismissed();
        }
        mSplashActivity.startActivity(new Intent().setClassName(mSplashActivity, mEntryClsNm));
        mSplashActivity.finish();
    }
}
