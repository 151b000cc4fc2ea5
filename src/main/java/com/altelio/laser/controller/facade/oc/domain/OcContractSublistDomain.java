/*
 * saveContractSublistBatch sends rows in one list; PayExample fills both of its fields,
 * contractBillcode and tenantCode.
 */
package com.altelio.laser.controller.facade.oc.domain;

/**
 * A sublist row of a contract.
 */
public class OcContractSublistDomain {

    private String contractBillcode;
    private String tenantCode;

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
