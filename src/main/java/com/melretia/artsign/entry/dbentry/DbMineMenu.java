package com.melretia.artsign.entry.dbentry;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A "mine" menu row from appuser/menu, kept in the local database. parentId 0 marks a top-level
 * menu; children point at their parent's menuId.
 */
@Entity
public class DbMineMenu {

    @Id(autoincrement = true)
    private Long id;
    private int menuId;
    private String menuName;
    private int orderNo;
    private int parentId;

    @Generated
    public DbMineMenu(Long id, int menuId, String menuName, int orderNo, int parentId) {
        this.id = id;
        this.menuId = menuId;
        this.menuName = menuName;
        this.orderNo = orderNo;
        this.parentId = parentId;
    }

    @Generated
    public DbMineMenu() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getMenuId() {
        return this.menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public String getMenuName() {
        return this.menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public int getOrderNo() {
        return this.orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public int getParentId() {
        return this.parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
