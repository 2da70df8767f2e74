/*
 * Score lookup outcome: a status flag, a URL and a notice text.
 */
package com.melretia.artsign.dao;

public class ScoreResultData {

    public boolean status;
    public String url;
    public String notice;
}
