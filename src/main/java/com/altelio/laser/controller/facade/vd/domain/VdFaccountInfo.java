/*
 * fastjson binds one instance per element of the array that vd.faccount.queryOuterFaccount
 * answers; fields missing from the reply stay null.
 */
package com.altelio.laser.controller.facade.vd.domain;

import java.math.BigDecimal;

/**
 * A member's outer account as the vd service answers it.
 */
public class VdFaccountInfo {

    /**
     * faccountType, memberCode and tenantCode use the same keys that queryOuterFaccount posts in
     * its request.
     */
    private String faccountType;
    /**
     * faccountOuterNo and faccountOuterName are plain text, with no format enforced here.
     */
    private String faccountOuterNo;
    private String faccountOuterName;
    /**
     * The three amounts are BigDecimal and keep their decimals exactly; use compareTo, not equals,
     * since 5.0 and 5.00 differ in scale and equals calls them unequal.
     */
    private BigDecimal faccountAmount;
    private BigDecimal faccountPortion;
    private BigDecimal faccountPrice;
    private String memberCode;
    private String tenantCode;

    public String getFaccountType() {
        return faccountType;
    }

    public void setFaccountType(String faccountType) {
        this.faccountType = faccountType;
    }

    public String getFaccountOuterNo() {
        return faccountOuterNo;
    }

    public void setFaccountOuterNo(String faccountOuterNo) {
        this.faccountOuterNo = faccountOuterNo;
    }

    public String getFaccountOuterName() {
        return faccountOuterName;
    }

    public void setFaccountOuterName(String faccountOuterName) {
        this.faccountOuterName = faccountOuterName;
    }

    public BigDecimal getFaccountAmount() {
        return faccountAmount;
    }

    public void setFaccountAmount(BigDecimal faccountAmount) {
        this.faccountAmount = faccountAmount;
    }

    public BigDecimal getFaccountPortion() {
        return faccountPortion;
    }

    public void setFaccountPortion(BigDecimal faccountPortion) {
        this.faccountPortion = faccountPortion;
    }

    public BigDecimal getFaccountPrice() {
        return faccountPrice;
    }

    public void setFaccountPrice(BigDecimal faccountPrice) {
        this.faccountPrice = faccountPrice;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
