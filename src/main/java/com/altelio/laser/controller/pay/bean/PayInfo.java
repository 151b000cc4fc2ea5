/*
 * A plain bean whose fields share names with those of OcContractReDomain (contractBlance,
 * ptradeSeqno, contractBillcode, contractBbillcode, memberBcode) and with fchannelPmodeCode of the
 * pte domains, plus three BigDecimal amounts; every field starts null.
 */
package com.altelio.laser.controller.pay.bean;

import java.math.BigDecimal;

/**
 * Pay order answered by the pay jobs: its trade and the money to pay.
 */
public class PayInfo {

    /**
     * contractBlance is a String, as on OcContractReDomain, so it cannot be added to the
     * BigDecimal amounts without parsing.
     */
    private String contractBlance;
    private String ptradeSeqno;
    private String contractBillcode;
    private String contractBbillcode;
    private String fchannelPmodeCode;
    private String memberBcode;
    /**
     * orderMoney, contMoney and preMoney are independent, and nothing here derives one from the
     * others. Compare them with compareTo, since equals also checks scale and 10.0 and 10.00 are
     * unequal.
     */
    private BigDecimal orderMoney;
    private BigDecimal contMoney;
    private BigDecimal preMoney;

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

    public String getFchannelPmodeCode() {
        return fchannelPmodeCode;
    }

    public void setFchannelPmodeCode(String fchannelPmodeCode) {
        this.fchannelPmodeCode = fchannelPmodeCode;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public BigDecimal getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(BigDecimal orderMoney) {
        this.orderMoney = orderMoney;
    }

    public BigDecimal getContMoney() {
        return contMoney;
    }

    public void setContMoney(BigDecimal contMoney) {
        this.contMoney = contMoney;
    }

    public BigDecimal getPreMoney() {
        return preMoney;
    }

    public void setPreMoney(BigDecimal preMoney) {
        this.preMoney = preMoney;
    }
}
