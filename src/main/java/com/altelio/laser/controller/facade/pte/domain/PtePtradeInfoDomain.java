/*
 * Superclass of PtePtradeDomain and so of PtePtradeReDomain, whose instances also carry these
 * fields at trade level; plain instances of this class fill ptePtradeInfoDomainList. The amounts
 * are BigDecimal, every other field is a String, and all are null until set.
 */
package com.altelio.laser.controller.facade.pte.domain;

import java.math.BigDecimal;

/**
 * One contract's part of a pay trade.
 */
public class PtePtradeInfoDomain {

    /**
     * orderOamount and orderAmount are separate values that nothing here keeps equal; compare them
     * with compareTo, since equals also weighs scale and 2.0 is not equal to 2.00.
     */
    private BigDecimal orderOamount;
    private BigDecimal orderAmount;
    private String partnerCode;
    /**
     * businessOrderno and businessOrder are two distinct fields with near-identical names; setting
     * one leaves the other null.
     */
    private String businessOrderno;
    private String businessOrder;
    /**
     * paymentMemo is the same key that DataInDataPinganServiceRepository.queryPaymentStatus posts
     * to look up a bank batch.
     */
    private String paymentMemo;
    private String opuserCode;
    private String opuserName;
    private String tenantCode;
    private String merchantCode;
    /**
     * fchannelPmodeCode has namesakes on PtePtfchannelReDomain and PayInfo.
     */
    private String fchannelPmodeCode;

    public BigDecimal getOrderOamount() {
        return orderOamount;
    }

    public void setOrderOamount(BigDecimal orderOamount) {
        this.orderOamount = orderOamount;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public String getBusinessOrderno() {
        return businessOrderno;
    }

    public void setBusinessOrderno(String businessOrderno) {
        this.businessOrderno = businessOrderno;
    }

    public String getBusinessOrder() {
        return businessOrder;
    }

    public void setBusinessOrder(String businessOrder) {
        this.businessOrder = businessOrder;
    }

    public String getPaymentMemo() {
        return paymentMemo;
    }

    public void setPaymentMemo(String paymentMemo) {
        this.paymentMemo = paymentMemo;
    }

    public String getOpuserCode() {
        return opuserCode;
    }

    public void setOpuserCode(String opuserCode) {
        this.opuserCode = opuserCode;
    }

    public String getOpuserName() {
        return opuserName;
    }

    public void setOpuserName(String opuserName) {
        this.opuserName = opuserName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getFchannelPmodeCode() {
        return fchannelPmodeCode;
    }

    public void setFchannelPmodeCode(String fchannelPmodeCode) {
        this.fchannelPmodeCode = fchannelPmodeCode;
    }
}
