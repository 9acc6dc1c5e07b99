/*
 * Stand-in for the host ad SDK's platform init listener (the real SDK is not served).
 */
package com.ec.union.ad.sdk.platform;

public interface IECPlatformInitListener {

    void onSuccess();

    void onFail(ECAdError error);
}
