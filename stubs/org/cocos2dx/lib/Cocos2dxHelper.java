/*
 * Stand-in for the Cocos2d-x engine's helper (a whole engine, not rebuilt here): with no GL
 * thread, the Runnable runs on the main thread.
 */
package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;

public class Cocos2dxHelper {

    public static void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
