package com.melretia.artsign.entry;

/**
 * Alipay order reply: code 1 → clientBody is the signed order string for PayTask.payV2;
 * code 2 → an order exists already (orderNum).
 */
public class ZfbPayEntry {

    private int code;
    private String msg;
    private String orderNum;
    private String clientBody;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getClientBody() {
        return clientBody;
    }
}
