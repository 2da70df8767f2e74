package com.melretia.artsign.entry.dbentry;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * A search text the user chose, per major type. Also a row of the search list: itemType 1 is
 * the history header, 0 a record; it is not stored, so rows read back are records (0).
 */
@Entity
public class DbSearchRecord implements MultiItemEntity {

    @Id(autoincrement = true)
    private Long id;
    private String record;
    private String majorType;
    @Transient
    private int itemType;

    @Generated
    public DbSearchRecord(Long id, String record, String majorType) {
        this.id = id;
        this.record = record;
        this.majorType = majorType;
    }

    @Generated
    public DbSearchRecord() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRecord() {
        return this.record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public String getMajorType() {
        return this.majorType;
    }

    public void setMajorType(String majorType) {
        this.majorType = majorType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
