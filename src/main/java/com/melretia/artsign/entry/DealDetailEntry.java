/*
 * Holds one order's detail under a code and a message, plus two cancel counters. The nesting goes
 * two levels down: DealDetailEntry holds an OrderDetailBean, which holds a list of OrderItemsBean.
 * Every member is a plain field behind a getter and setter; nothing is computed, validated or
 * copied, so lists are shared with whoever set them. Integer is used where a value may stay null,
 * and primitives where the default is 0.
 */
package com.melretia.artsign.entry;

import java.util.List;

public class DealDetailEntry {

    private int code;
    private String msg;
    /**
     * maxCancelTimes and remainCancelTimes are Integer, so their getters return null until a
     * setter runs. Unboxing that null into an int throws NullPointerException.
     */
    private Integer maxCancelTimes;
    private Integer remainCancelTimes;
    private OrderDetailBean orderDetail;

    public int getCode() {
        return code;
    }

    public Integer getMaxCancelTimes() {
        return maxCancelTimes;
    }

    public String getMsg() {
        return msg;
    }

    public OrderDetailBean getOrderDetail() {
        return orderDetail;
    }

    public Integer getRemainCancelTimes() {
        return remainCancelTimes;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * This takes a primitive int and autoboxes it into the Integer field. It can assign any number
     * but can never put the field back to null.
     */
    public void setMaxCancelTimes(int maxCancelTimes) {
        this.maxCancelTimes = maxCancelTimes;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrderDetail(OrderDetailBean orderDetail) {
        this.orderDetail = orderDetail;
    }

    /**
     * This boxes the value the same way as setMaxCancelTimes. Nothing keeps the remaining count
     * within the maximum, so 5 remaining against a maximum of 3 is stored as given.
     */
    public void setRemainCancelTimes(int remainCancelTimes) {
        this.remainCancelTimes = remainCancelTimes;
    }

    public static class OrderDetailBean {
        /**
         * amount is a primitive int, and nothing ties it to the sum of the items' itemAmount
         * values. A total of 300 stored next to items that sum to 250 is kept as is.
         */
        private int amount;
        /**
         * completeTime, expireTime and orderTime are unparsed strings, while timeout is a long.
         * Any comparison between these times is left to callers.
         */
        private String completeTime;
        private String expireTime;
        private int orderId;
        private String orderNum;
        private int orderStatus;
        /**
         * payPlatForm is the only Integer in this bean, so it alone among the numbers can read
         * null. The int and long fields read 0 until set.
         */
        private Integer payPlatForm;
        private String paySubject;
        private String subject;
        private String orderTime;
        private long timeout;
        private int userId;
        /**
         * This is null until setOrderItems runs, and it then holds the caller's own list.
         */
        private List<OrderItemsBean> orderItems;

        public int getAmount() {
            return amount;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public int getOrderId() {
            return orderId;
        }

        public List<OrderItemsBean> getOrderItems() {
            return orderItems;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public Integer getPayPlatForm() {
            return payPlatForm;
        }

        public String getPaySubject() {
            return paySubject;
        }

        public String getSubject() {
            return subject;
        }

        public long getTimeout() {
            return timeout;
        }

        public int getUserId() {
            return userId;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setCompleteTime(String completeTime) {
            this.completeTime = completeTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setOrderItems(List<OrderItemsBean> orderItems) {
            this.orderItems = orderItems;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public void setPayPlatForm(Integer payPlatForm) {
            this.payPlatForm = payPlatForm;
        }

        public void setPaySubject(String paySubject) {
            this.paySubject = paySubject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setTimeout(long timeout) {
            this.timeout = timeout;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * The class is static, so an item can be created without an OrderDetailBean instance.
         */
        public static class OrderItemsBean {

            /**
             * itemAmount, itemCount and itemPrice are set independently, and nothing computes
             * itemAmount from price times count. Three items at 100 each may carry any itemAmount.
             */
            private int itemAmount;
            private int itemCount;
            private int itemPrice;
            private String itemSummary;
            private String itemTitle;
            private int itemType;
            private int orderItemId;
            private int productId;

            public int getItemAmount() {
                return itemAmount;
            }

            public int getItemCount() {
                return itemCount;
            }

            public int getItemPrice() {
                return itemPrice;
            }

            public String getItemSummary() {
                return itemSummary;
            }

            public String getItemTitle() {
                return itemTitle;
            }

            public int getItemType() {
                return itemType;
            }

            public int getOrderItemId() {
                return orderItemId;
            }

            public int getProductId() {
                return productId;
            }

            public void setItemAmount(int itemAmount) {
                this.itemAmount = itemAmount;
            }

            public void setItemCount(int itemCount) {
                this.itemCount = itemCount;
            }

            public void setItemPrice(int itemPrice) {
                this.itemPrice = itemPrice;
            }

            public void setItemSummary(String itemSummary) {
                this.itemSummary = itemSummary;
            }

            public void setItemTitle(String itemTitle) {
                this.itemTitle = itemTitle;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public void setOrderItemId(int orderItemId) {
                this.orderItemId = orderItemId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }
        }
    }
}
