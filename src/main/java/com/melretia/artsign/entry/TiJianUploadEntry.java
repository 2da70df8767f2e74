/*
 * Represents one item of a multi-type adapter list, holding an item type and an image path.
 * getItemType returns the stored type so the adapter can choose a layout for each item.
 */
package com.melretia.artsign.entry;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TiJianUploadEntry implements MultiItemEntity {
    /**
     * The values 1 and 2 name the two item types. The constructor and setType accept any int
     * without checking it against them.
     */
    public static final int Type_Show_Img = 1;
    public static final int Type_Handle_Add = 2;

    public TiJianUploadEntry(int type, String imgPath) {
        this.type = type;
        this.imgPath = imgPath;
    }

    private int type;
    private String imgPath;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
