/*
 * Holds a response made of a status code, a message and a list of service phone entries. The
 * element type, ServicePhone, is nested in XKEntry, so this class depends on that class's
 * structure.
 */
package com.melretia.artsign.entry;

import java.util.List;

public class PhoneEntry {

    private int code;
    private String msg;
    /**
     * Null until setServicePhoneList is called, so callers should check it before iterating.
     */
    private List<XKEntry.ServicePhone> servicePhoneList;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<XKEntry.ServicePhone> getServicePhoneList() {
        return servicePhoneList;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setServicePhoneList(List<XKEntry.ServicePhone> servicePhoneList) {
        this.servicePhoneList = servicePhoneList;
    }

}
