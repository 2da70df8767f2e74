/*
 * Parses the WeChat order reply into read-only values. Only getters exist, so parsing alone sets
 * them, and the code decides which other field a caller should read.
 */
package com.melretia.artsign.entry;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat order reply: code 1 → clientBody holds the PayReq fields; code 2 → an order exists
 * already (orderNum).
 */
public class WxPayEntry {

    private int code;
    private String msg;
    private String orderNum;
    /**
     * Null unless the reply carried a clientBody object, for example on code 2, so check it before
     * reading its fields.
     */
    private ClientBodyBean clientBody;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public ClientBodyBean getClientBody() {
        return clientBody;
    }

    /**
     * Apart from packageX, the field names are the JSON keys exactly, so renaming any of them
     * leaves that value null after parsing.
     */
    public static class ClientBodyBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * JSON key "package", a Java keyword.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * Parsed as a number, so a caller that needs it as text must convert it.
         */
        private long timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
