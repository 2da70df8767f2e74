package org.lanlelio.pay.module;

/**
 * 订单信息基类。
 */
public abstract class OrderInfo {
}
