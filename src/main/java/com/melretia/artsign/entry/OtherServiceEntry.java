/*
 * Holds a response listing offered products: a status code, a message and a list of product
 * records. Each record carries buy rules, a license text and flag, a validity period, descriptive
 * text, a provider and the related school and major. Both the wrapper and the nested record
 * implement Serializable, so the whole response can be serialized, provided the list stored in
 * dealProducts is itself serializable. There is no logic beyond getters and setters.
 */
package com.melretia.artsign.entry;

import java.io.Serializable;
import java.util.List;

public class OtherServiceEntry implements Serializable {

    private int code;
    private String msg;
    /**
     * Null until setDealProducts is called. The reference passed in is stored as is, so later
     * edits to that list are visible through getDealProducts.
     */
    private List<DealProductsBean> dealProducts;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DealProductsBean> getDealProducts() {
        return dealProducts;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setDealProducts(List<DealProductsBean> dealProducts) {
        this.dealProducts = dealProducts;
    }

    public static class DealProductsBean implements Serializable{

        /**
         * Both buy rules are bare ints defaulting to 0, and this class neither defines nor checks
         * what their values mean.
         */
        private int buyCountRule;
        private int buyRangeRule;
        private String license;
        private String majorName;
        /**
         * needLicense is an int flag kept next to the license text, but the two are set
         * independently and nothing here ties one to the other.
         */
        private int needLicense;
        /**
         * The period is plain text, and no date parsing happens here.
         */
        private String pastPeriod;
        private String productDetail;
        /**
         * productId is a primitive int, so an unset id reads as 0 rather than null.
         */
        private int productId;
        private String productName;
        private String productProvider;
        private String productSummary;
        private String schoolName;

        public int getBuyCountRule() {
            return buyCountRule;
        }

        public int getBuyRangeRule() {
            return buyRangeRule;
        }

        public String getLicense() {
            return license;
        }

        public String getMajorName() {
            return majorName;
        }

        public int getNeedLicense() {
            return needLicense;
        }

        public String getPastPeriod() {
            return pastPeriod;
        }

        public String getProductDetail() {
            return productDetail;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductProvider() {
            return productProvider;
        }

        public String getProductSummary() {
            return productSummary;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setBuyCountRule(int buyCountRule) {
            this.buyCountRule = buyCountRule;
        }

        public void setBuyRangeRule(int buyRangeRule) {
            this.buyRangeRule = buyRangeRule;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public void setMajorName(String majorName) {
            this.majorName = majorName;
        }

        public void setNeedLicense(int needLicense) {
            this.needLicense = needLicense;
        }

        public void setPastPeriod(String pastPeriod) {
            this.pastPeriod = pastPeriod;
        }

        public void setProductDetail(String productDetail) {
            this.productDetail = productDetail;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductProvider(String productProvider) {
            this.productProvider = productProvider;
        }

        public void setProductSummary(String productSummary) {
            this.productSummary = productSummary;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }
    }
}
