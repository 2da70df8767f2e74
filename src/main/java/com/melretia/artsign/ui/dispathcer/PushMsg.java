/*
 * Push payload: type selects the DisPatcher route, and content holds the JSON details.
 */
package com.melretia.artsign.ui.dispathcer;

public class PushMsg {

    public int type;
    public String content;

}
