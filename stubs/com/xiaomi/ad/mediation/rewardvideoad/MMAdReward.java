/*
 * Stand-in for the MiMo ad SDK (an ad service, not served): a reward.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
