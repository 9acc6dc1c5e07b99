/*
 * Stand-in for the game services SDK (sign-in, billing and analytics; not served): subscription query listener.
 */
package com.ec.union.ecu.spg.intface;

import com.ec.union.ecu.spg.model.EPSubscriptionInfo;

import java.util.List;

public interface IECQuerySubsResultListener {

    void onSuccess(List<EPSubscriptionInfo> subInfos);

    void onFailure(String errMsg);
}
