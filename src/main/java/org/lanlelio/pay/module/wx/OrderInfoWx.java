/*
 * Plain WeChat Pay order fields extending the empty OrderInfo base.
 */
package org.lanlelio.pay.module.wx;

import org.lanlelio.pay.module.OrderInfo;

/**
 * 微信支付订单信息
 */
public class OrderInfoWx extends OrderInfo {
	public String appid;
	public String partnerid;
	public String prepayid;
	public String noncestr;
	public String timestamp;
	public String sign;
	/**
	 * The only preset field; all others start null.
	 */
	public String packagevalue = "Sign=WXPay";
}
