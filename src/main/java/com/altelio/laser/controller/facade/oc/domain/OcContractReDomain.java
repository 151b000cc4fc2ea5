/*
 * fastjson binds it from the reply of oc.contract.getContractByCode, and it is the row type of
 * queryContractPage's result, with JSON keys matched to the setter names. Fields the reply lacks
 * stay null, since none has a default.
 */
package com.altelio.laser.controller.facade.oc.domain;

import java.math.BigDecimal;

/**
 * A contract as the oc service answers it.
 */
public class OcContractReDomain {

    private String contractBillcode;
    private String contractBbillcode;
    private String memberCode;
    private String memberBcode;
    private String memberBname;
    private String tenantCode;
    /**
     * Boxed, so a missing dataState reads as null; check for null before unboxing.
     */
    private Integer dataState;
    /**
     * The amounts are BigDecimal, so they keep their decimals exactly; compare them with
     * compareTo, because equals also weighs scale and 1.0 does not equal 1.00.
     */
    private BigDecimal contractMoney;
    private BigDecimal dataBmoney;
    private BigDecimal pricesetRefrice;
    /**
     * contractBlance is a String, unlike the BigDecimal amounts; PayInfo has a field of the same
     * name and type.
     */
    private String contractBlance;
    /**
     * ptradeSeqno shares its name with the field of PtePtradeReDomain and with what sendSavePtrade
     * answers.
     */
    private String ptradeSeqno;

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getContractBbillcode() {
        return contractBbillcode;
    }

    public void setContractBbillcode(String contractBbillcode) {
        this.contractBbillcode = contractBbillcode;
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

    public BigDecimal getContractMoney() {
        return contractMoney;
    }

    public void setContractMoney(BigDecimal contractMoney) {
        this.contractMoney = contractMoney;
    }

    public BigDecimal getDataBmoney() {
        return dataBmoney;
    }

    public void setDataBmoney(BigDecimal dataBmoney) {
        this.dataBmoney = dataBmoney;
    }

    public BigDecimal getPricesetRefrice() {
        return pricesetRefrice;
    }

    public void setPricesetRefrice(BigDecimal pricesetRefrice) {
        this.pricesetRefrice = pricesetRefrice;
    }

    public String getContractBlance() {
        return contractBlance;
    }

    public void setContractBlance(String contractBlance) {
        this.contractBlance = contractBlance;
    }

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno;
    }
}
