/*
 * Stand-in for the host ad SDK's ad listener (the real SDK is not served).
 */
package com.ec.union.ad.sdk.platform;

public interface IECAdListener {

    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onAdReward();

    void onAdFailed(ECAdError error);

    void onAdDismissed();
}
