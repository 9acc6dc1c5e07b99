/*
 * Stand-in for the game services SDK (sign-in, billing and analytics; not served): login listener.
 */
package com.ec.union.ecu.spg.intface;

import com.ec.union.ecu.spg.model.UserInfo;

public interface IECELoginResultListener {

    void onSuccess(UserInfo userInfo);

    void onFailure(String errMsg);
}
