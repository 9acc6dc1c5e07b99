/*
 * Stand-in for the host ad SDK's ad slot (an ad service, not served): it answers as the service
 * would, on its own, and logs the slot type and pos id of each request.
 */
package com.ec.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;

public class ECAd {
    private static final String TAG = "ECAd";
    private final IECAdListener mListener;
    private final ECAdType mType;
    private String mPosId;
    private boolean isReady;

    public ECAd(Activity activity, IECAdListener listener, ECAdType type) {
        mListener = listener;
        mType = type;
    }

    public void loadAd(String posId) {
        mPosId = posId;
        log("load " + posId);
        if (TextUtils.isEmpty(posId)) {
            mListener.onAdFailed(new ECAdError(1, "empty pos id"));
            return;
        }
        isReady = true;
        mListener.onAdReady();
    }

    public void showAd(String posId) {
        log("show " + posId);
        if (!isReady) {
            loadAd(posId);
            if (!isReady) {
                return;
            }
        }
        mListener.onAdShow();
        if (mType == ECAdType.BANNER || mType == ECAdType.FEED || mType == ECAdType.INFEED) {
            return;
        }
        if (mType == ECAdType.REWARDVIDEO) {
            mListener.onAdReward();
        }
        // Not ready from before the dismissal, so a reload made in onAdDismissed stands.
        isReady = false;
        mListener.onAdDismissed();
    }

    public boolean isReady() {
        return isReady;
    }

    public void setVisibility(boolean isVisible) {
        log("visibility " + isVisible + " for " + mPosId);
    }

    public void onStart() {
        log("onStart");
    }

    public void onRestart() {
        log("onRestart");
    }

    public void onResume() {
        log("onResume");
    }

    public void onPause() {
        log("onPause");
    }

    public void onStop() {
        log("onStop");
    }

    public void onDestroy() {
        log("onDestroy");
    }

    public void onNewIntent(Intent intent) {
        log("onNewIntent");
    }

    public void onSaveInstanceState(Bundle outState) {
        log("onSaveInstanceState");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        log("onConfigurationChanged");
    }

    private void log(String msg) {
        Log.i(TAG, mType + " " + msg);
    }
}
