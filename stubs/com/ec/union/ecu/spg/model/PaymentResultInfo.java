/*
 * Stand-in for the game services SDK (sign-in, billing and analytics; not served): a payment result; the stand-in never pays, so it makes none.
 */
package com.ec.union.ecu.spg.model;

public class PaymentResultInfo {
}
