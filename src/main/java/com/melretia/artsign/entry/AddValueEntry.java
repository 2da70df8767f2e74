/*
 * Holds a server reply made of a numeric code, a message and a list of extra products. Each
 * product is an ExtraProductListBean with an id, a name, an integer price, several text fields and
 * three integer rule values. Both classes are plain mutable beans: getters return the stored field
 * and setters overwrite it without checks. Both implement Serializable, so the whole reply can go
 * through Java serialization, provided the list instance is serializable too.
 */
package com.melretia.artsign.entry;

import java.io.Serializable;
import java.util.List;

public class AddValueEntry implements Serializable {

    private int code;
    private String msg;
    /**
     * Stores the list reference it is given, so later changes to the caller's list show up here.
     * The field is null until set.
     */
    private List<ExtraProductListBean> extraProductList;

    public int getCode() {
        return code;
    }

    public List<ExtraProductListBean> getExtraProductList() {
        return extraProductList;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setExtraProductList(List<ExtraProductListBean> extraProductList) {
        this.extraProductList = extraProductList;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Must stay Serializable because its instances sit inside the outer object's list. Otherwise,
     * serializing the outer object would fail with NotSerializableException.
     */
    public static class ExtraProductListBean implements Serializable {

        private int productId;
        private String productName;
        /**
         * Kept as a raw integer; no unit or currency conversion is done here.
         */
        private int productPrice;
        private String productSummary;
        private String productDetail;
        private String notPayNotice;
        private String pastPeriod;
        /**
         * The field name keeps the is prefix, while its accessors are isNotBuy and setNotBuy.
         * Mapping by field name sees isNotBuy; mapping by bean properties sees notBuy.
         */
        private boolean isNotBuy;
        private int buyRangeRule;
        private int buyCountRule;
        private int needLicense;

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public int getProductPrice() {
            return productPrice;
        }

        public String getProductSummary() {
            return productSummary;
        }

        public String getProductDetail() {
            return productDetail;
        }

        public String getNotPayNotice() {
            return notPayNotice;
        }

        public String getPastPeriod() {
            return pastPeriod;
        }

        public boolean isNotBuy() {
            return isNotBuy;
        }

        public int getBuyRangeRule() {
            return buyRangeRule;
        }

        public int getBuyCountRule() {
            return buyCountRule;
        }

        public int getNeedLicense() {
            return needLicense;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductPrice(int productPrice) {
            this.productPrice = productPrice;
        }

        public void setProductSummary(String productSummary) {
            this.productSummary = productSummary;
        }

        public void setProductDetail(String productDetail) {
            this.productDetail = productDetail;
        }

        public void setNotPayNotice(String notPayNotice) {
            this.notPayNotice = notPayNotice;
        }

        public void setPastPeriod(String pastPeriod) {
            this.pastPeriod = pastPeriod;
        }

        public void setNotBuy(boolean notBuy) {
            isNotBuy = notBuy;
        }

        public void setBuyRangeRule(int buyRangeRule) {
            this.buyRangeRule = buyRangeRule;
        }

        public void setBuyCountRule(int buyCountRule) {
            this.buyCountRule = buyCountRule;
        }

        public void setNeedLicense(int needLicense) {
            this.needLicense = needLicense;
        }
    }
}
