/*
 * Plain Alipay order data extending the empty OrderInfo base, with public fields and no methods,
 * so callers set and read every value directly.
 */
package org.lanlelio.pay.module.ali;

import org.lanlelio.pay.module.OrderInfo;

/**
 * 支付宝订单信息
 */
public class OrderInfoAli extends OrderInfo {
	public String partner;
	public String _input_charset;
	public String sign;
	public String out_trade_no;
	public String body;
	public String subject;
	public String total_fee;
	public String seller_id;
	public String payment_type;
	public String notify_url;
	public String return_url;
	public String service;
	/**
	 * The only primitive field, so it starts false while all the others start null.
	 */
	public boolean isSigned;
	public String signContent;
	public String extern_token;
	public String rn_check;// 是否发起实名校验
	public String it_b_pay;// 未付款交易的超时时间. m分钟,h小时,d天
	public String out_context;// 自定义参数.数字,字母,下划线
	public String signtype;// 签名方式
	public String good_type;
}
