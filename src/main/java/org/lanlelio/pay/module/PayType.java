/*
 * Names the two payment channels; PayMessageEvent carries one as its type.
 */
package org.lanlelio.pay.module;

/**
 * 支付类型
 */
public enum PayType {
	AliPay, WeixinPay
}
