/*
 * Extends PtePtradeInfoDomain, so a trade carries one part's fields itself and can also hold
 * further parts in ptePtradeInfoDomainList; PtePtradeReDomain extends it in turn, so a reply binds
 * all three levels. PtePtradeServiceRepository.sendSavePtrade posts an instance as the request
 * body.
 */
package com.altelio.laser.controller.facade.pte.domain;

import java.util.List;

/**
 * A pay trade to save: the fields of its parts, and those of the trade as a whole.
 */
public class PtePtradeDomain extends PtePtradeInfoDomain {

    /**
     * Null until set; its elements are plain PtePtradeInfoDomain, not trades, so parts nest no
     * deeper.
     */
    private List<PtePtradeInfoDomain> ptePtradeInfoDomainList;
    private String ptradeType;
    private String acquireSeqno;
    private String ptradpdeCode;
    private String extension;
    /**
     * paymentNotifyurl is held as plain text.
     */
    private String paymentNotifyurl;

    public List<PtePtradeInfoDomain> getPtePtradeInfoDomainList() {
        return ptePtradeInfoDomainList;
    }

    public void setPtePtradeInfoDomainList(List<PtePtradeInfoDomain> ptePtradeInfoDomainList) {
        this.ptePtradeInfoDomainList = ptePtradeInfoDomainList;
    }

    public String getPtradeType() {
        return ptradeType;
    }

    public void setPtradeType(String ptradeType) {
        this.ptradeType = ptradeType;
    }

    public String getAcquireSeqno() {
        return acquireSeqno;
    }

    public void setAcquireSeqno(String acquireSeqno) {
        this.acquireSeqno = acquireSeqno;
    }

    public String getPtradpdeCode() {
        return ptradpdeCode;
    }

    public void setPtradpdeCode(String ptradpdeCode) {
        this.ptradpdeCode = ptradpdeCode;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getPaymentNotifyurl() {
        return paymentNotifyurl;
    }

    public void setPaymentNotifyurl(String paymentNotifyurl) {
        this.paymentNotifyurl = paymentNotifyurl;
    }
}
