package com.melretia.artsign.entry;

/**
 * One title/content row of a plain list.
 */
public class CommonListEntry {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
