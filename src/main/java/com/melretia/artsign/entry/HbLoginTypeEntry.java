/*
 * Holds an int code, an int loginType and a String msg with plain getters and setters. The ints
 * read 0 and msg reads null until they are set.
 */
package com.melretia.artsign.entry;

public class HbLoginTypeEntry {

    private int code;
    private int loginType;
    private String msg;

    public int getCode() {
        return code;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
