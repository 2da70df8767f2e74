/*
 * Holds one message-list response: an integer status code, a text message and a list of message
 * records. Each record carries user, message and school ids, a title and content, an update time,
 * a read value, a school name, an image URL and a role type. Both classes are plain holders with
 * one getter and one setter per field and no other logic.
 */
package com.melretia.artsign.entry;

import java.io.Serializable;
import java.util.List;

//消息列表
public class MsgListEntry {

    private int code;
    private String msg;
    /**
     * Stays null until setMsg_data is called, so callers must check for null before iterating. The
     * underscore in the field name is kept in getMsg_data and setMsg_data.
     */
    private List<MsgDataBean> msg_data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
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

    public void setMsg_data(List<MsgDataBean> msg_data) {
        this.msg_data = msg_data;
    }

    /**
     * Only this nested record implements Serializable, so a single record can be serialized on its
     * own. Serializing the outer MsgListEntry, which does not implement it, would throw
     * NotSerializableException.
     */
    public static class MsgDataBean implements Serializable {

        private int userId;
        private String title;
        private String content;
        /**
         * The time is kept as raw text, and nothing here parses or checks its format.
         */
        private String uptime;
        private int msg_id;
        /**
         * Read state is an int, not a boolean, and defaults to 0 until set. Nothing in this class
         * interprets particular values.
         */
        private int isRead;
        private String school_name;
        private String image_url;
        /**
         * roleType and schoolId are primitive ints, so unset values read as 0 rather than null.
         */
        private int roleType;
        private int schoolId;

        public int getUserId() {
            return userId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUptime() {
            return uptime;
        }

        public int getMsg_id() {
            return msg_id;
        }

        public int getIsRead() {
            return isRead;
        }

        public String getSchool_name() {
            return school_name;
        }

        public String getImage_url() {
            return image_url;
        }

        public int getRoleType() {
            return roleType;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public void setMsg_id(int msg_id) {
            this.msg_id = msg_id;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }
    }
}
