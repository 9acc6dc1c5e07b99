/*
 * Records each init and ad callback as a string, in order of arrival, in one list, so a test can
 * compare the list with an expected sequence. Errors are added through ECAdError's toString, which
 * tests match by prefix, such as onAdFailed ECAdError{code=-300.
 */
package com.ec.union.miad;

import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;
import com.ec.union.ad.sdk.platform.IECPlatformInitListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A host-side listener that notes, in order, each callback it hears.
 */
class Heard implements IECAdListener, IECPlatformInitListener {
    /**
     * Package-visible and mutable, so tests read and clear it directly between phases.
     */
    final List<String> heard = new ArrayList<>();

    @Override
    public void onSuccess() {
        heard.add("onSuccess");
    }

    @Override
    public void onFail(ECAdError error) {
        heard.add("onFail " + error);
    }

    @Override
    public void onAdReady() {
        heard.add("onAdReady");
    }

    @Override
    public void onAdShow() {
        heard.add("onAdShow");
    }

    @Override
    public void onAdClick() {
        heard.add("onAdClick");
    }

    @Override
    public void onAdReward() {
        heard.add("onAdReward");
    }

    @Override
    public void onAdFailed(ECAdError error) {
        heard.add("onAdFailed " + error);
    }

    @Override
    public void onAdDismissed() {
        heard.add("onAdDismissed");
    }
}
