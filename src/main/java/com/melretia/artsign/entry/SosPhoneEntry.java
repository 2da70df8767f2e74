/*
 * Holds the reply to saving an emergency contact: a code and a message, read through getters only.
 */
package com.melretia.artsign.entry;

/**
 * Reply of appuser/saveEmergentPerson.
 */
public class SosPhoneEntry {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
