package com.melretia.artsign.entry;

import java.util.List;

/**
 * The enrollModel JSON sent to xk/major/confirmEnroll: amount in fen, the major, its chosen
 * wills and the add-on products bought with it.
 */
public class XkEnrollJsonEntry {

    private int amount;
    private long majorId;
    private String majorWills;
    private List<OrderItemList> orderItemList;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setMajorId(long majorId) {
        this.majorId = majorId;
    }

    public void setMajorWills(String majorWills) {
        this.majorWills = majorWills;
    }

    public void setOrderItemList(List<OrderItemList> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public static class OrderItemList {

        private int productId;
        private int itemCount;

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setItemCount(int itemCount) {
            this.itemCount = itemCount;
        }
    }
}
