/*
 * Pairs a token string with a nullable Long time, both set and read through plain accessors
 * without checks.
 */
package com.melretia.artsign.entry;

public class DbBaiDuTokenEntry {
    private Long time;

    private String token;

    public Long getTime() {
        return time;
    }

    public String getToken() {
        return token;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
