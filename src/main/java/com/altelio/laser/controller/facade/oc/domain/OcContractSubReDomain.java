/*
 * fastjson binds it from the reply of oc.contractSub.getContractSubByCode; it carries the parent
 * contract's contractBillcode beside its own contractSubCode, and unset fields stay null.
 */
package com.altelio.laser.controller.facade.oc.domain;

import java.math.BigDecimal;

/**
 * A sub-order of a contract as the oc service answers it.
 */
public class OcContractSubReDomain {

    /**
     * contractSubCode with tenantCode is what getContractSubByCode and updateContracSubPate post
     * to pick the sub-order.
     */
    private String contractSubCode;
    private String contractBillcode;
    private String memberCode;
    private String memberBcode;
    private String memberBname;
    private String tenantCode;
    /**
     * Boxed Integer, so a reply without dataState leaves it null; check before unboxing.
     */
    private Integer dataState;
    /**
     * BigDecimal keeps the amount exact; unlike OcContractReDomain, a sub-order has a single
     * amount field and no contractBlance.
     */
    private BigDecimal contractSubGmoney;
    /**
     * Filled from the reply; updateContracSubPate posts a value under the same key.
     */
    private String ptradeSeqno;

    public String getContractSubCode() {
        return contractSubCode;
    }

    public void setContractSubCode(String contractSubCode) {
        this.contractSubCode = contractSubCode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public BigDecimal getContractSubGmoney() {
        return contractSubGmoney;
    }

    public void setContractSubGmoney(BigDecimal contractSubGmoney) {
        this.contractSubGmoney = contractSubGmoney;
    }

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno;
    }
}
