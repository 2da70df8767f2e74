/*
 * Holds a result code and a list of OrderInfoListBean order summaries. All values are set and read
 * through plain accessors, with nothing computed or checked.
 */
package com.melretia.artsign.entry;

import java.util.List;

public class DealEntry {

    private int code;
    /**
     * This is null until set. The setter keeps the caller's list rather than a copy, so later
     * edits through either reference show in both.
     */
    private List<OrderInfoListBean> orderInfoList;

    public int getCode() {
        return code;
    }

    public List<OrderInfoListBean> getOrderInfoList() {
        return orderInfoList;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setOrderInfoList(List<OrderInfoListBean> orderInfoList) {
        this.orderInfoList = orderInfoList;
    }

    public static class OrderInfoListBean {

        private int amount;
        private int itemCount;
        private int orderId;
        private String orderNum;
        private int orderStatus;
        private String subject;
        /**
         * The field is named isRequest, but its accessors are isRequest() and setRequest(boolean),
         * which is the JavaBeans pattern for a boolean property named request. It reads false
         * until set.
         */
        private boolean isRequest;

        public int getAmount() {
            return amount;
        }

        public int getItemCount() {
            return itemCount;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getSubject() {
            return subject;
        }

        public boolean isRequest() {
            return isRequest;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setItemCount(int itemCount) {
            this.itemCount = itemCount;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setRequest(boolean request) {
            isRequest = request;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }
    }
}
