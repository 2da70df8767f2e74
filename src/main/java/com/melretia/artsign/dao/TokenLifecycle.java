package com.melretia.artsign.dao;

/**
 * Result of a token check; alive is false once the token is invalid.
 */
public class TokenLifecycle {
    public boolean alive;// true: token有效; false: token无效
}
