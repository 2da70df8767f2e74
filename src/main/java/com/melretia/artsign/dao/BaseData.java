/*
 * Response envelope with a status code, typed payload and message, where SUCCESS_CODE is zero.
 */
package com.melretia.artsign.dao;

public class BaseData<T> {

    public int code;
    public T data;
    public String msg;

    public static int SUCCESS_CODE = 0;
}
