/*
 * Holds the reply to a bind request, its code and message, set only by parsing.
 */
package com.melretia.artsign.entry;

/**
 * Reply of appuser/bind.
 */
public class BindInfoSureEntry {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
