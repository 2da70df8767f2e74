/*
 * Mutable holder for a reply carrying a numeric code, a message, a bizId and a verifyToken. The
 * strings are kept exactly as set, with no parsing or checks, and the class implements no
 * interface.
 */
package com.melretia.artsign.entry;

public class AliFaceTokenEntry {

    private String bizId;
    private int code;
    private String msg;
    private String verifyToken;

    public String getBizId() {
        return bizId;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getVerifyToken() {
        return verifyToken;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }
}
