/*
 * Payload of the alipay endpoints, holding one request string.
 */
package com.melretia.artsign.dao;

public class AliData {
    public String request;
}
