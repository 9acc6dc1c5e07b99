/*
 * Stand-in for the host ad SDK's ad slot types (the real SDK is not served).
 */
package com.ec.union.ad.sdk.api;

public enum ECAdType {
    BANNER, INTERSTITIAL, REWARDVIDEO, FULLVIDEO, FEED, INFEED
}
