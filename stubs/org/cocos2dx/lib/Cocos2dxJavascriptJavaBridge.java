/*
 * Stand-in for the Cocos2d-x engine's script bridge (a whole engine, not rebuilt here): it logs
 * the script that the engine would run.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String script) {
        Log.i("Cocos2dxJS", "evalString " + script);
    }
}
