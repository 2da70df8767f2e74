package com.melretia.artsign.entry;

/**
 * Reply of /idverify/needVerify: needVerify 1 means the real-person check is required.
 */
public class AliNeedVerifyEntry {

    private int code;
    private String msg;
    private int needVerify;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getNeedVerify() {
        return needVerify;
    }
}
