/*
 * Carries two strings, msg and strRes, set and read through plain accessors with no checks or
 * defaults.
 */
package com.melretia.artsign.entry;

public class EventBusEntry {
    private String msg;
    private String strRes;

    public String getMsg() {
        return msg;
    }

    public String getStrRes() {
        return strRes;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStrRes(String strRes) {
        this.strRes = strRes;
    }
}
