package com.melretia.artsign.entry;

/**
 * Reply of ticket/genTicketUrl: the address where the exam ticket can be downloaded.
 */
public class ExamTicketUrlEntry {

    private int code;
    private String msg;
    private String url;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }
}
