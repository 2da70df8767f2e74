/*
 * Holds a code, a message, an int msg_count and a list of MsgDataBean records, each carrying ids,
 * a school name and picture string, a title, an unread_count and an uptime string. msg_count and
 * each unread_count are stored independently. Nothing ties msg_count to the list size or to the
 * sum of unread counts, so whoever fills the entry must set each one. Neither class implements
 * Serializable.
 */
package com.melretia.artsign.entry;

import java.util.List;

public class MsgEntry {

    private int code;
    private String msg;
    /**
     * The snake_case name is kept as is, and getMsg_count/setMsg_count follow it, so bean tools
     * report the property as msg_count.
     */
    private int msg_count;
    /**
     * Null until setMsg_data is called and returned by reference, so edits through the getter
     * change this entry.
     */
    private List<MsgDataBean> msg_data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getMsg_count() {
        return msg_count;
    }

    public List<MsgDataBean> getMsg_data() {
        return msg_data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsg_count(int msg_count) {
        this.msg_count = msg_count;
    }

    public void setMsg_data(List<MsgDataBean> msg_data) {
        this.msg_data = msg_data;
    }

    /**
     * Static nested record, usable without an outer MsgEntry. Its int fields read 0 when unset.
     */
    public static class MsgDataBean {

        private int relationId;
        private int roleType;
        private int schoolId;
        private String school_head_pic;
        private String school_name;
        private int systemInfoId;
        private String title;
        /**
         * Primitive int, so an unset count reads as 0, the same as an explicit zero.
         */
        private int unread_count;
        /**
         * Kept as a String here, whereas MineInfoEntry stores uptime as a long. Moving a value
         * between them needs parsing that this class does not do.
         */
        private String uptime;
        private int userId;

        public int getRelationId() {
            return relationId;
        }

        public int getRoleType() {
            return roleType;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public String getSchool_head_pic() {
            return school_head_pic;
        }

        public String getSchool_name() {
            return school_name;
        }

        public int getSystemInfoId() {
            return systemInfoId;
        }

        public String getTitle() {
            return title;
        }

        public int getUnread_count() {
            return unread_count;
        }

        public String getUptime() {
            return uptime;
        }

        public int getUserId() {
            return userId;
        }

        public void setRelationId(int relationId) {
            this.relationId = relationId;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setSchool_head_pic(String school_head_pic) {
            this.school_head_pic = school_head_pic;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public void setSystemInfoId(int systemInfoId) {
            this.systemInfoId = systemInfoId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUnread_count(int unread_count) {
            this.unread_count = unread_count;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
