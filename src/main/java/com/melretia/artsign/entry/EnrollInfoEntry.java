/*
 * One row of a multi-type list. It implements the adapter library's MultiItemEntity, whose
 * getItemType lets the adapter choose a layout for each row from the itemType field. The three
 * static constants give names to the type values 0, 1 and 2.
 */
package com.melretia.artsign.entry;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class EnrollInfoEntry implements MultiItemEntity, Serializable {

    public static int Type_Head = 0;
    public static int Type_List = 1;
    public static int Type_Net = 2;

    private String title;
    private String content;
    private String url;
    /**
     * This holds the caller's list reference and is null until set.
     */
    private List<String> ids;
    private String specialCatagory;
    /**
     * It defaults to 0, which equals Type_Head, so a row whose type is never set reports itself as
     * a head row.
     */
    private int itemType;


    public String getContent() {
        return content;
    }

    public List<String> getIds() {
        return ids;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getSpecialCatagory() {
        return specialCatagory;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSpecialCatagory(String specialCatagory) {
        this.specialCatagory = specialCatagory;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
