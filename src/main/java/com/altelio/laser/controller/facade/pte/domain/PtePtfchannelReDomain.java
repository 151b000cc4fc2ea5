/*
 * fastjson binds one instance per element of the array that pte.ptfchannel.queryPtfchannelReList
 * answers; every field is a String and stays null when the reply lacks it.
 */
package com.altelio.laser.controller.facade.pte.domain;

/**
 * A pay channel as the pte service answers it.
 */
public class PtePtfchannelReDomain {

    private String fchannelCode;
    private String fchannelName;
    private String fchannelBankImgurl;
    private String fchannelModel;
    private String dicActorCode;
    private String fchannelType;
    /**
     * fchannelPmodeCode shares its name with fields of PtePtradeInfoDomain and PayInfo.
     */
    private String fchannelPmodeCode;
    /**
     * fchannelDr is text, not a number or enum, so a comparison against it must match case and
     * spelling exactly.
     */
    private String fchannelDr;
    /**
     * Each channel comes back with its tenantCode, so the rows of a list can be checked against
     * the tenant asked for.
     */
    private String tenantCode;

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }

    public String getFchannelName() {
        return fchannelName;
    }

    public void setFchannelName(String fchannelName) {
        this.fchannelName = fchannelName;
    }

    public String getFchannelBankImgurl() {
        return fchannelBankImgurl;
    }

    public void setFchannelBankImgurl(String fchannelBankImgurl) {
        this.fchannelBankImgurl = fchannelBankImgurl;
    }

    public String getFchannelModel() {
        return fchannelModel;
    }

    public void setFchannelModel(String fchannelModel) {
        this.fchannelModel = fchannelModel;
    }

    public String getDicActorCode() {
        return dicActorCode;
    }

    public void setDicActorCode(String dicActorCode) {
        this.dicActorCode = dicActorCode;
    }

    public String getFchannelType() {
        return fchannelType;
    }

    public void setFchannelType(String fchannelType) {
        this.fchannelType = fchannelType;
    }

    public String getFchannelPmodeCode() {
        return fchannelPmodeCode;
    }

    public void setFchannelPmodeCode(String fchannelPmodeCode) {
        this.fchannelPmodeCode = fchannelPmodeCode;
    }

    public String getFchannelDr() {
        return fchannelDr;
    }

    public void setFchannelDr(String fchannelDr) {
        this.fchannelDr = fchannelDr;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
