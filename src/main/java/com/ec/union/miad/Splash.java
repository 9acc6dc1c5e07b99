/*
 * Wraps the mediation SDK's MMAdSplash as an IECAd splash slot. Both show and load first record
 * the listener, pos id and params, then wait on Entry.adInit. Load goes no further than marking
 * the slot ready and calling onAdReady. Show, once init succeeds, builds an MMAdSplash for the
 * container and relays its show, click, dismiss and error callbacks to the host listener. The
 * lifecycle, visibility and scenario methods have empty bodies.
 */
package com.ec.union.miad;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAd;
import com.ec.union.ad.sdk.platform.IECAdListener;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import org.json.JSONObject;

/**
 * Adapter for the splash slot. The last pos id and show params are kept in static fields, so
 * RewardVideo can show the same splash before a reward video.
 */
public class Splash implements IECAd {
    /**
     * Static, so every Splash instance shares one value: each show or load overwrites it, and the
     * latest call wins whichever instance made it.
     */
    static String mPosId;
    /**
     * Holds the caller's JSONObject reference itself, so later changes the caller makes to that
     * object show through here.
     */
    static JSONObject mShowParam;
    private MMAdSplash mAdSplash;
    /**
     * Replaced on each show or load. The MMAdSplash callbacks read this field when they fire, so a
     * later call on the same instance with another listener redirects the callbacks of a splash
     * already loading.
     */
    private IECAdListener mIECAdListener;
    /**
     * Set true only when load's init succeeds, and cleared by init failure, dismissal or error.
     * Show never sets it, so a splash shown without load leaves isReady false.
     */
    private boolean isReady;

    /**
     * The scene id is ignored.
     */
    @Override
    public void entryAdScenario(String sceneId) {

    }

    @Override
    public void show(final Activity activity, final ViewGroup container, final String posId,
                     JSONObject showParam, final IECAdListener listener) {
        // Stored before init starts, so the static slot is updated even when init later fails.
        mIECAdListener = listener;
        mPosId = posId;
        mShowParam = showParam;
        // Showing waits for SDK init. If init fails, the message is passed on as an ad failure.
        Entry.adInit(activity, new Entry.IAdInitListener() {
            @Override
            public void onSuccess() {
                // Calls the private three-argument overload. showParam is not passed on, because
                // the splash config uses only the container.
                show(activity, container, posId);
            }

            @Override
            public void onFailed(String msg) {
                // Reports through the listener captured here, not through mIECAdListener; with a
                // null listener the failure is dropped.
                if (listener != null) {
                    listener.onAdFailed(new ECAdError(msg));
                }
            }
        });
    }

    /**
     * Creates a new MMAdSplash on each call and shows it in the container.
     */
    private void show(Activity activity, ViewGroup container, String posId) {
        // Each call creates a new splash object, and it replaces the reference kept in mAdSplash.
        mAdSplash = new MMAdSplash(activity, posId);
        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.setSplashContainer(container);
        // The listener below is the only path from this splash back to the host, and each callback
        // checks mIECAdListener for null before using it.
        mAdSplash.load(mmAdConfig, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onAdShow() {
                if (mIECAdListener != null) {
                    mIECAdListener.onAdShow();
                }
            }

            @Override
            public void onAdClick() {
                if (mIECAdListener != null) {
                    mIECAdListener.onAdClick();
                }
            }

            @Override
            public void onAdDismissed() {
                isReady = false;
                if (mIECAdListener != null) {
                    mIECAdListener.onAdDismissed();
                }
            }

            @Override
            public void onError(MMAdError error) {
                isReady = false;
                if (mIECAdListener != null) {
                    // The host error takes MMAdError's errorCode as its code and the error's whole
                    // toString text as its message.
                    mIECAdListener.onAdFailed(new ECAdError(error.errorCode, error.toString()));
                }
            }
        });
    }

    @Override
    public void load(Activity activity, ViewGroup container, String posId,
                     JSONObject adParam, final IECAdListener listener) {
        mIECAdListener = listener;
        mPosId = posId;
        mShowParam = adParam;
        Entry.adInit(activity, new Entry.IAdInitListener() {
            @Override
            public void onSuccess() {
                // No ad is requested here: ready only means SDK init succeeded, and the splash
                // itself is created later by show.
                isReady = true;
                if (listener != null) {
                    listener.onAdReady();
                }
            }

            @Override
            public void onFailed(String msg) {
                isReady = false;
                if (listener != null) {
                    listener.onAdFailed(new ECAdError(msg));
                }
            }
        });
    }

    @Override
    public boolean isReady() {
        // Reflects the outcome of the last load, dismissal or error, not whether an MMAdSplash
        // exists.
        return isReady;
    }

    /**
     * The lifecycle, visibility and intent callbacks from here on have empty bodies, so the host's
     * pause, resume or destroy calls have no effect on the splash.
     */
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
}
