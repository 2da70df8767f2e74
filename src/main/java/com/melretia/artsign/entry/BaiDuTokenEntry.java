package com.melretia.artsign.entry;

/**
 * Baidu OAuth token reply. On failure the reply carries error instead of access_token.
 */
public class BaiDuTokenEntry {

    private String access_token;
    private String error;

    public String getAccess_token() {
        return access_token;
    }

    public String getError() {
        return error;
    }
}
