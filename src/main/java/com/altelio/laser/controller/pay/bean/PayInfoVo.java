/*
 * Holds one payment batch's query result, filled by fastjson from the JSON text that
 * PayStateRunnableImpl receives. Every scalar field is a String, including amounts and counts, so
 * any arithmetic needs parsing first. PayStateRunnableImpl reads only the batch status and the
 * item list.
 */
package com.altelio.laser.controller.pay.bean;

import com.altelio.laser.controller.pay.PayList;

import java.util.List;

public class PayInfoVo {

    private String totalAmount;

    private String batchNo;

    private String failTotalAmount;

    private String totalNo;

    private String outerBatchNo;

    /**
     * PayStateRunnableImpl compares this against "3" (paid), "1" (failed) and "0" (in progress);
     * any other value, or null, is neither acted on nor logged.
     */
    private String batchStatus;

    private String failTotalNo;

    /**
     * Iterated with no null check when the batch status is "3", so a missing list with that status
     * throws a NullPointerException in the runnable.
     */
    private List<PayList> payList;

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getFailTotalAmount() {
        return failTotalAmount;
    }

    public void setFailTotalAmount(String failTotalAmount) {
        this.failTotalAmount = failTotalAmount;
    }

    public String getTotalNo() {
        return totalNo;
    }

    public void setTotalNo(String totalNo) {
        this.totalNo = totalNo;
    }

    public String getOuterBatchNo() {
        return outerBatchNo;
    }

    public void setOuterBatchNo(String outerBatchNo) {
        this.outerBatchNo = outerBatchNo;
    }

    public String getBatchStatus() {
        return batchStatus;
    }

    public void setBatchStatus(String batchStatus) {
        this.batchStatus = batchStatus;
    }

    public String getFailTotalNo() {
        return failTotalNo;
    }

    public void setFailTotalNo(String failTotalNo) {
        this.failTotalNo = failTotalNo;
    }

    public List<PayList> getPayList() {
        return payList;
    }

    public void setPayList(List<PayList> payList) {
        this.payList = payList;
    }
}
