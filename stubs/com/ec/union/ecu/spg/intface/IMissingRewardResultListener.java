/*
 * Stand-in for the game services SDK (sign-in, billing and analytics; not served): missing order listener.
 */
package com.ec.union.ecu.spg.intface;

import com.ec.union.ecu.spg.model.PaymentResultInfo;

public interface IMissingRewardResultListener {

    void onSuccess(PaymentResultInfo result);

    void onFailure(String errMsg);
}
