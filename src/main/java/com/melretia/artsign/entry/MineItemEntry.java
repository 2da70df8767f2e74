/*
 * Holds a code, a message and a list of MenusBean records, each with a menu id, a name, an order
 * number and a parent id. The list keeps the order it was set in. Nothing here sorts it by orderNo
 * or groups it by parentId, so callers that need ordering or a tree must build it from these
 * fields themselves.
 */
package com.melretia.artsign.entry;

import java.util.List;

public class MineItemEntry {

    private int code;
    private String msg;
    /**
     * Null until setMenus is called and returned by reference, not copied.
     */
    private List<MenusBean> menus;

    public int getCode() {
        return code;
    }
    public String getMsg() {
        return msg;
    }

    public List<MenusBean> getMenus() {
        return menus;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMenus(List<MenusBean> menus) {
        this.menus = menus;
    }

    public static class MenusBean {

        private int menuId;
        private String menuName;
        private int orderNo;
        private int parentId;

        public int getMenuId() {
            return menuId;
        }

        public String getMenuName() {
            return menuName;
        }

        public int getOrderNo() {
            return orderNo;
        }

        public int getParentId() {
            return parentId;
        }

        public void setMenuId(int menuId) {
            this.menuId = menuId;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public void setOrderNo(int orderNo) {
            this.orderNo = orderNo;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }
    }
}
