/*
 * Stand-in for the game services SDK (sign-in, billing and analytics; not served): a guest
 * sign-in, billing that always answers unpaid, and analytics and lifecycle calls that are logged.
 */
package com.ec.union.ecu.pub;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.ec.union.ad.sdk.platform.IECCustomListener;
import com.ec.union.ecu.spg.intface.IECELoginResultListener;
import com.ec.union.ecu.spg.intface.IECEPayResultListener;
import com.ec.union.ecu.spg.intface.IECQuerySubsResultListener;
import com.ec.union.ecu.spg.intface.IECQuitResultListener;
import com.ec.union.ecu.spg.intface.IMissingRewardResultListener;
import com.ec.union.ecu.spg.model.EPSubscriptionInfo;
import com.ec.union.ecu.spg.model.PayInfo;
import com.ec.union.ecu.spg.model.UserInfo;

import java.util.ArrayList;
import java.util.Map;

public class ECUnionSDK {
    private static final String TAG = "ECUnionSDK";

    public static void onMainActivityCreate(Activity activity) {
        Log.i(TAG, "onMainActivityCreate " + activity.getClass().getSimpleName());
    }

    public static void login(Activity activity, IECELoginResultListener listener) {
        listener.onSuccess(new UserInfo("guest", "Guest"));
    }

    public static void pay(Activity activity, PayInfo payInfo, IECEPayResultListener listener) {
        listener.onFailure("unpaid: payCode=" + payInfo.getPayCode() + ", cpOrderId=" + payInfo.getCpOrderId());
    }

    public static void checkMissingOrders(Activity activity, IMissingRewardResultListener listener) {
        listener.onFailure("no missing orders");
    }

    public static void querySubscriptionStatus(Activity activity, IECQuerySubsResultListener listener) {
        listener.onSuccess(new ArrayList<EPSubscriptionInfo>());
    }

    public static void querySubscriptionRecords(Activity activity, IECQuerySubsResultListener listener) {
        listener.onSuccess(new ArrayList<EPSubscriptionInfo>());
    }

    public static void requestCustomData(Activity activity, IECCustomListener listener) {
        String data = System.getProperty("ecunion.customData");
        if (data == null) {
            listener.onFail("no custom data");
        } else {
            listener.onSuccess(data);
        }
    }

    public static void jumpSpecialArea(Activity activity) {
        Log.i(TAG, "jumpSpecialArea");
    }

    public static void reportUserGameInfoData(Activity activity, Map<String, String> extData) {
        Log.i(TAG, "reportUserGameInfoData " + extData);
    }

    public static void onEvent(Activity activity, String label) {
        Log.i(TAG, "onEvent " + label);
    }

    public static void onEventObject(Activity activity, String label, Map<String, String> extData) {
        Log.i(TAG, "onEventObject " + label + " " + extData);
    }

    public static void onEventValue(Activity activity, String label, Map<String, String> extData, int num) {
        Log.i(TAG, "onEventValue " + label + " " + extData + " " + num);
    }

    public static void quit(Activity activity, final IECQuitResultListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Quit the game?")
                .setPositiveButton("Quit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onQuit();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    public static void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public static void onRestart(Activity activity) {
        Log.i(TAG, "onRestart");
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public static void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public static void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        Log.i(TAG, "onNewIntent");
    }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
        Log.i(TAG, "onConfigurationChanged");
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult " + requestCode);
    }
}
