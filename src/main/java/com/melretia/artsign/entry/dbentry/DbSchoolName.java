package com.melretia.artsign.entry.dbentry;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A school name kept for the search suggestions, per major type ("1", "2", ...).
 */
@Entity
public class DbSchoolName {

    @Id(autoincrement = true)
    private Long id;
    private String name;
    private String majorType;

    @Generated
    public DbSchoolName(Long id, String name, String majorType) {
        this.id = id;
        this.name = name;
        this.majorType = majorType;
    }

    @Generated
    public DbSchoolName() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMajorType() {
        return this.majorType;
    }

    public void setMajorType(String majorType) {
        this.majorType = majorType;
    }
}
