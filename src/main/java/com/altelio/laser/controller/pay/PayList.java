package com.altelio.laser.controller.pay;

/**
 * One item of a bank batch's payList: its status and the contract it pays.
 */
public class PayList {

    private String businessStatus;
    private String outerBusinessId;

    public String getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public String getOuterBusinessId() {
        return outerBusinessId;
    }

    public void setOuterBusinessId(String outerBusinessId) {
        this.outerBusinessId = outerBusinessId;
    }
}
