/*
 * Mutable, Serializable description of one list entry. It holds hint and title text, a position,
 * list and input type codes, a requestParams string, an intentExtra string and the current value.
 * Getters and setters read and write fields directly, with no checks.
 */
package com.melretia.artsign.entry;

import java.io.Serializable;

/**
 * Because it is Serializable, a whole instance can be stored where Serializable is accepted, such
 * as an Android Bundle.
 */
public class BindStuListEntry implements Serializable {
    private String hintContent;
    /**
     * listPos, listType and inputType are ints and read back 0 until set; the String fields read
     * back null.
     */
    private int listPos;
    private String itemTitle;
    private String requestParams;
    private String intentExtra;
    private String value;
    private int listType;
    private int inputType;

    public String getHintContent() {
        return hintContent;
    }

    public int getInputType() {
        return inputType;
    }

    public String getIntentExtra() {
        return intentExtra;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public int getListPos() {
        return listPos;
    }

    public int getListType() {
        return listType;
    }

    public String getRequestParams() {
        return requestParams;
    }

    public String getValue() {
        return value;
    }

    public void setHintContent(String hintContent) {
        this.hintContent = hintContent;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public void setIntentExtra(String intentExtra) {
        this.intentExtra = intentExtra;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public void setListPos(int listPos) {
        this.listPos = listPos;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public void setRequestParams(String requestParams) {
        this.requestParams = requestParams;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
