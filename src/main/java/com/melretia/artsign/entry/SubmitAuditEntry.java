/*
 * Holds the response to an audit submission: a status code, a message and an order record. The
 * order record holds ids, an order number, order and expiry times, two subjects, an amount, and
 * order and delete statuses. The order record implements Serializable, but the wrapper does not.
 */
package com.melretia.artsign.entry;

import java.io.Serializable;

public class SubmitAuditEntry {

    private int code;
    private String msg;
    /**
     * Null until setOrder is called, so check the result of getOrder() before reading order
     * fields.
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

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public static class OrderBean implements Serializable{
        /**
         * orderId is a numeric id while orderNum is text. Both are kept, and nothing here links
         * one to the other.
         */
        private int orderId;
        private String orderNum;
        private int userId;
        /**
         * Order and expiry times are plain strings, so comparing them to test for expiry requires
         * parsing outside this class.
         */
        private String orderTime;
        private String expireTime;
        private String subject;
        /**
         * amount is an int with no unit stated in this class, and it defaults to 0 until set.
         */
        private int amount;
        /**
         * Both status fields are ints defaulting to 0, with no meaning assigned to their values
         * here.
         */
        private int orderStatus;
        private int deleteStatus;
        /**
         * paySubject is stored separately from subject and is set independently of it.
         */
        private String paySubject;

        public int getOrderId() {
            return orderId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public int getUserId() {
            return userId;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getSubject() {
            return subject;
        }

        public int getAmount() {
            return amount;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getDeleteStatus() {
            return deleteStatus;
        }

        public String getPaySubject() {
            return paySubject;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setDeleteStatus(int deleteStatus) {
            this.deleteStatus = deleteStatus;
        }

        public void setPaySubject(String paySubject) {
            this.paySubject = paySubject;
        }
    }
}
