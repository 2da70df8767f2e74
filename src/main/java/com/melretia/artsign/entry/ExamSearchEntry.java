/*
 * Holds a result code and a message with two lists, major types and sites. Each element is a small
 * bean with an id and a name. MajorTypesBean also carries a selected flag, which is stored on the
 * element itself.
 */
package com.melretia.artsign.entry;

import java.util.List;

public class ExamSearchEntry {

    private int code;
    private String msg;
    private List<MajorTypesBean> majorTypes;
    private List<SiteListBean> site_list;

    public int getCode() {
        return code;
    }

    public List<MajorTypesBean> getMajorTypes() {
        return majorTypes;
    }

    public String getMsg() {
        return msg;
    }

    public List<SiteListBean> getSite_list() {
        return site_list;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMajorTypes(List<MajorTypesBean> majorTypes) {
        this.majorTypes = majorTypes;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSite_list(List<SiteListBean> site_list) {
        this.site_list = site_list;
    }

    public static class MajorTypesBean {
        /**
         * The isSelected field is exposed as isSelected() and setSelected(boolean), the boolean
         * property named selected. It starts false. Because the flag lives on the list element,
         * toggling it changes the same object that every other holder of the list sees.
         */
        private boolean isSelected;
        private int majorTypeId;
        private String majorTypeName;

        public int getMajorTypeId() {
            return majorTypeId;
        }

        public String getMajorTypeName() {
            return majorTypeName;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setMajorTypeId(int majorTypeId) {
            this.majorTypeId = majorTypeId;
        }

        public void setMajorTypeName(String majorTypeName) {
            this.majorTypeName = majorTypeName;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    public static class SiteListBean {

        /**
         * site_id is a primitive int, so an id that was never set reads 0.
         */
        private int site_id;
        private String site_name;

        public int getSite_id() {
            return site_id;
        }

        public String getSite_name() {
            return site_name;
        }

        public void setSite_id(int site_id) {
            this.site_id = site_id;
        }

        public void setSite_name(String site_name) {
            this.site_name = site_name;
        }
    }
}
