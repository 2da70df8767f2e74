/*
 * Holds the service-phone reply; the phones stay one raw comma-separated string, so whoever shows
 * them must split it.
 */
package com.melretia.artsign.entry;

/**
 * Reply of appuser/passwordServicePhone: the service phones, comma-separated.
 */
public class HbPhoneEntry {

    private int code;
    private String msg;
    private String passwordServicePhone;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getPasswordServicePhone() {
        return passwordServicePhone;
    }
}
