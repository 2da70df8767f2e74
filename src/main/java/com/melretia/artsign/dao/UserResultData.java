/*
 * User endpoint result: result text, message, existed flag and token.
 */
package com.melretia.artsign.dao;

public class UserResultData {

    public String result;
    public String msg;
    public boolean existed;
    public String token;

}
