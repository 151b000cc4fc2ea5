/*
 * Sent as a list by OcContractServiceRepository.saveContractSettlBatch and bound from the array
 * that queryContractSettlByContractCode answers.
 */
package com.altelio.laser.controller.facade.oc.domain;

/**
 * A settlement row of a contract.
 */
public class OcContractSettlDomain {

    /**
     * Held as a String, not a number; PayExample sets it to "1".
     */
    private String contractSettlBlance;
    /**
     * The same pair of keys that queryContractSettlByContractCode posts to look rows up.
     */
    private String contractBillcode;
    private String tenantCode;

    public String getContractSettlBlance() {
        return contractSettlBlance;
    }

    public void setContractSettlBlance(String contractSettlBlance) {
        this.contractSettlBlance = contractSettlBlance;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
