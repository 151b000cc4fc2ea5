/*
 * Holds one payment channel's data as a mutable bean: three channel fields, an outer account
 * number and name, three BigDecimal account values and a channel model string, each exposed
 * through a plain getter and setter. No constructor is declared, so every field starts null and is
 * filled through setters; nothing checks or links the values.
 */
package com.altelio.laser.controller.pay.bean;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.math.BigDecimal;

public class PayChannel {

	/**
	 * Only these three channel fields carry a ColumnName label; the outer account fields and the
	 * model field below have none.
	 */
	@ColumnName("渠道编码")
    private String fchannelCode;
	@ColumnName("渠道")
    private String fchannelName;
	@ColumnName("渠道图片路径")
    private String fchannelBankImgurl;

    private String faccountOuterNo;
    private String faccountOuterName;
    /**
     * Amount, portion and price are stored independently; nothing here derives one from the others
     * or checks their sign or scale.
     */
    private BigDecimal faccountAmount;
    private BigDecimal faccountPortion;
    private BigDecimal faccountPrice;
    
    /**
     * 支付渠道模型
     */
    private String fchannelModel;
    
    public String getFchannelModel() {
		return fchannelModel;
	}

	public void setFchannelModel(String fchannelModel) {
		this.fchannelModel = fchannelModel;
	}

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

    /**
     * Setters accept null and keep the given reference; because BigDecimal is immutable, the
     * caller cannot later change the stored value through it.
     */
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
   
}
