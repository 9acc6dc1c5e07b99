/*
 * Stand-in for the host ad SDK's utility class (the real SDK is not served): only the members
 * that the adapter calls, doing their small real work.
 */
package com.ec.union.ad.sdk;

import android.content.Context;
import android.util.Log;

public class Ut {
    private static final String TAG = "ECAdSDK";

    public static Class<?> getCls(ClassLoader loader, String clsNm) {
        try {
            return Class.forName(clsNm, false, loader);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static boolean isStringEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static void logD(String msg) {
        Log.d(TAG, msg);
    }

    public static void logI(String msg) {
        Log.i(TAG, msg);
    }

    public static String getAppName(Context context) {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }

    public static Object invokeStaticMethod(Class<?> cls, String methodNm, Class<?>[] paramTypes,
                                            Object... args) throws Exception {
        return cls.getMethod(methodNm, paramTypes).invoke(null, args);
    }
}
