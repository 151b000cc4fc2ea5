/*
 * Holds fixed constants for a payment unified-order request: account and merchant identifiers, API
 * key, notification callback URL, MD5 signature type, JSAPI trade type and endpoint URL.
 */
package com.altelio.laser.controller.pay.bean;

public class WxPayConfig {
	public static final String appid= "YOUR_APPID";
	public static final String mch_id="YOUR_MCH_ID"; 
	public static final String key="YOUR_API_KEY";
	public static final String notify_url="https://??/??/weixin/api/wxNotify";
	public static final String SIGNTYPE="MD5";
	public static final String TRADETYPE="JSAPI";
	public static final String pay_url="https://api.mch.weixin.qq.com/pay/unifiedorder";
	
}
