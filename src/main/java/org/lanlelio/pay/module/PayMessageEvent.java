package org.lanlelio.pay.module;

import java.io.Serializable;

/**
 * 支付信息事件交换类
 */
public class PayMessageEvent implements Serializable {
	// 返回的错误码
	public String code;
	// 返回的提示消息
	public String message;
	// 支付的方式类型
	public PayType type;
}
