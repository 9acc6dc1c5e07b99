/*
 * Stand-in for the game services SDK (sign-in, billing and analytics; not served): quit dialog listener.
 */
package com.ec.union.ecu.spg.intface;

public interface IECQuitResultListener {

    void onQuit();

    void onCancel();
}
