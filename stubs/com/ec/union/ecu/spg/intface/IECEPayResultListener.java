/*
 * Stand-in for the game services SDK (sign-in, billing and analytics; not served): pay listener.
 */
package com.ec.union.ecu.spg.intface;

import com.ec.union.ecu.spg.model.PaymentResultInfo;

public interface IECEPayResultListener {

    void onSuccess(PaymentResultInfo result);

    void onFailure(String errMsg);

    void onCancel();
}
