/*
 * Stand-in for the game services SDK (sign-in, billing and analytics; not served): a payment request.
 */
package com.ec.union.ecu.spg.model;

public class PayInfo {
    private String cpOrderId;
    private String payCode;

    public String getCpOrderId() {
        return cpOrderId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }
}
