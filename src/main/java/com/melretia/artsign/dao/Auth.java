/*
 * Login credentials and token, stored as JSON by Personalization.
 */
package com.melretia.artsign.dao;

public class Auth {

    public String user;
    public String pwd;
    public String token;
}
