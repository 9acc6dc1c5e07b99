/*
 * Stand-in for the host ad SDK's splash activity base (the real SDK is not served): it hands
 * itself to the splash manager.
 */
package com.ec.union.ad.sdk.api;

import android.app.Activity;
import android.os.Bundle;

public class ECSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ECSplashMgr.getInstance().mSplashActivity = this;
    }
}
