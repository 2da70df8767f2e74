package com.melretia.artsign.entry;

/**
 * Reply of appuser/login: code 1 ok (other codes ask for a captcha or a password reset),
 * token and the user's profile.
 */
public class LoginEntry {

    private int code;
    private String msg;
    private String token;
    private MineInfoEntry userInfo;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public MineInfoEntry getUserInfo() {
        return userInfo;
    }
}
