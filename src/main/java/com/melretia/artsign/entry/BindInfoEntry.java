package com.melretia.artsign.entry;

/**
 * Reply of the user-info and binding calls: code 1 ok, 0 not bound; userInfo is the profile.
 */
public class BindInfoEntry {

    private int code;
    private String msg;
    private MineInfoEntry userInfo;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public MineInfoEntry getUserInfo() {
        return userInfo;
    }
}
