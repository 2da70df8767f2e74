/*
 * Holds an image path and a selection flag for one list item, both set by the constructor.
 */
package com.melretia.artsign.entry;

public class VideoAdapterEntry {
    private String imgPath;

    public VideoAdapterEntry(String imgPath, boolean isSelect) {
        this.imgPath = imgPath;
        this.isSelect = isSelect;
    }

    private boolean isSelect;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    /**
     * The accessors are named getIsSelect/setIsSelect, so bean introspection sees the property as
     * isSelect rather than select.
     */
    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean select) {
        isSelect = select;
    }
}
