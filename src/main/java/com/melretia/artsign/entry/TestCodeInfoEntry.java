/*
 * Holds a response with a message, an email, a token, an integer code and an order number, and
 * provides a toString that prints part of it.
 */
package com.melretia.artsign.entry;

public class TestCodeInfoEntry {

    private String msg;
    private String email;
    private String token;
    private int code;
    private String orderNum;

    public String getMsg() {
        return msg;
    }

    public String getEmail() {
        return email;
    }

    public String getToken() {
        return token;
    }

    public int getCode() {
        return code;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    @Override
    public String toString() {
        // The output covers msg, code and token only; email and orderNum are left out, and code is
        // quoted like the strings. For example, with msg ok, code 0 and an unset token, the result
        // is msg='ok', code='0', token='null'.
        return "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", token='" + token + '\'';
    }
}
