package org.lanlelio.pay.module;

/**
 * 密匙集
 * 
 */
public class KeyLibs {
	// 支付宝合作者ID
	public static String ali_partner = null;
	// 支付宝收款账号
	public static String ali_sellerId = null;
	// 支付宝私钥
	public static String ali_privateKey = null;
	// 微信公众账号或开放平台APP的唯一标识
	public static String weixin_appId = null;
	// 微信支付商户号
	public static String weixin_mchId = null;
}
