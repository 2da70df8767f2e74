/*
 * Parses the order reply of the enroll and unlock calls; the nested OrderBean is both parsed and
 * built by hand through its setters, then passed on to the pay screen.
 */
package com.melretia.artsign.entry;

import java.io.Serializable;

/**
 * Reply of xk/major/confirmEnroll and xk/order/applyUnlock: the order to pay.
 */
public class XkEnrollOrderEntry {

    private int code;
    private String msg;
    /**
     * Null when the reply has no order object, so check it before reading the order.
     */
    private OrderBean order;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public OrderBean getOrder() {
        return order;
    }

    /**
     * Handed to the pay screen in a Bundle. amount is in fen, timeout in ms.
     */
    public static class OrderBean implements Serializable {

        /**
         * Every field is a String, a long or an Integer, all Serializable, which is what lets the
         * bean go into a Bundle; a field of a non-serializable type would break that.
         */
        private String orderNum;
        /**
         * Kept as text, so it must be parsed before any arithmetic; for example "1500" fen is
         * 15.00 yuan.
         */
        private String amount;
        /**
         * For example, 900000 means 15 minutes.
         */
        private long timeout;
        /**
         * Boxed values that are null when the reply leaves them out, so unboxing one without a
         * check throws NullPointerException.
         */
        private Integer remainCancelTimes;
        private Integer cancelTimesLimit;

        public String getOrderNum() {
            return orderNum;
        }

        public String getAmount() {
            return amount;
        }

        public long getTimeout() {
            return timeout;
        }

        public Integer getRemainCancelTimes() {
            return remainCancelTimes;
        }

        public Integer getCancelTimesLimit() {
            return cancelTimesLimit;
        }

        /**
         * These setters let the order be filled in code as well as parsed.
         */
        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setTimeout(long timeout) {
            this.timeout = timeout;
        }

        public void setRemainCancelTimes(Integer remainCancelTimes) {
            this.remainCancelTimes = remainCancelTimes;
        }

        public void setCancelTimesLimit(Integer cancelTimesLimit) {
            this.cancelTimesLimit = cancelTimesLimit;
        }
    }
}
