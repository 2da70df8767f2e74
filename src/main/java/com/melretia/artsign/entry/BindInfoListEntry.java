/*
 * List row for an adapter built on MultiItemEntity. getItemType returns the stored itemType, which
 * the adapter uses to choose a row layout. The row also carries a title, content and a list of
 * majors.
 */
package com.melretia.artsign.entry;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BindInfoListEntry implements MultiItemEntity {

    /**
     * Values for itemType are 0 header, 1 list and 2 footer. A new instance reads itemType 0, the
     * header value, until setItemType is called.
     */
    public static int Type_Header = 0;
    public static int Type_list = 1;
    public static int Type_footer = 2;

    private int itemType;
    private String title;
    private String content;
    private List<String> majors;

    public String getContent() {
        return content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<String> getMajors() {
        return majors;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMajors(List<String> majors) {
        this.majors = majors;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
