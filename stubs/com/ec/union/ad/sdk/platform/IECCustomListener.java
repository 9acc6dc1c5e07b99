/*
 * Stand-in for the host ad SDK's custom data listener (the real SDK is not served).
 */
package com.ec.union.ad.sdk.platform;

public interface IECCustomListener {

    void onSuccess(String data);

    void onFail(String errMsg);
}
