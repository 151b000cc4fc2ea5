/*
 * fastjson binds it from the reply of pte.ptrade.getPtradeByCode; besides these two fields it
 * takes every trade and part field it inherits.
 */
package com.altelio.laser.controller.facade.pte.domain;

/**
 * A saved pay trade as the pte service answers it.
 */
public class PtePtradeReDomain extends PtePtradeDomain {

    private String ptradeSeqno;
    private Integer dataState;

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
