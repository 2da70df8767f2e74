/*
 * Holds a response for a single product: a status code, a message and one deal record with the
 * product's name, detail text, license text, license flag, validity period and id. Unlike the list
 * responses, deal is a single object, and neither class implements Serializable.
 */
package com.melretia.artsign.entry;

public class ProductItemEntry {

    private int code;
    /**
     * Null until setDeal is called, so check the result of getDeal() before reading product
     * fields.
     */
    private DealBean deal;
    private String msg;

    public int getCode() {
        return code;
    }

    public DealBean getDeal() {
        return deal;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDeal(DealBean deal) {
        this.deal = deal;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DealBean {

        private String productName;
        private String productDetail;
        private String license;
        /**
         * An int flag stored apart from the license text. It defaults to 0, and nothing here
         * checks it against license.
         */
        private int needLicense;
        private String pastPeriod;
        /**
         * A primitive int, so an absent id reads as 0.
         */
        private int productId;

        public String getProductName() {
            return productName;
        }

        public String getProductDetail() {
            return productDetail;
        }

        public String getLicense() {
            return license;
        }

        public int getNeedLicense() {
            return needLicense;
        }

        public String getPastPeriod() {
            return pastPeriod;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductDetail(String productDetail) {
            this.productDetail = productDetail;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public void setNeedLicense(int needLicense) {
            this.needLicense = needLicense;
        }

        public void setPastPeriod(String pastPeriod) {
            this.pastPeriod = pastPeriod;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }
    }
}
