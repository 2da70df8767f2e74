package com.melretia.artsign.presenter;

/**
 * Envelope of every server reply: statusCode (200 ok, 901/902 login expired, 505 appeal),
 * message, and the payload in datas.
 */
public class BaseResultEntry<T> {

    private Integer statusCode;
    private String message;
    private T datas;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public T getDatas() {
        return datas;
    }
}
