/*
 * Holds a response describing one school: a status code, a message and a school record. That
 * record holds location, exam point, audit state, enrollment and exam date ranges, admitted
 * provinces, picture URLs and a list of majors. The school record and each major implement
 * Serializable, so the record can be serialized without the wrapper, which does not implement it.
 * Each major also carries a boolean that starts false and changes only through setSelect.
 */
package com.melretia.artsign.entry;

import java.io.Serializable;
import java.util.List;

public class SchoolDetailEntry {

    private int code;
    private String msg;
    /**
     * Null until setSchoolInfo is called, so check the result of getSchoolInfo() before reading
     * school fields.
     */
    private SchoolInfoBean schoolInfo;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public SchoolInfoBean getSchoolInfo() {
        return schoolInfo;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSchoolInfo(SchoolInfoBean schoolInfo) {
        this.schoolInfo = schoolInfo;
    }

    public static class SchoolInfoBean implements Serializable {

        private String province;
        private String city;
        private String pointName;
        /**
         * Audit status is an int defaulting to 0, and this class gives its values no meaning.
         */
        private int auditStatus;
        /**
         * examTime and auditEndTime are raw strings, and no parsing or ordering checks happen
         * here.
         */
        private String examTime;
        private String auditEndTime;
        /**
         * Provinces arrive as one String rather than a list, so any splitting is left to the
         * caller.
         */
        private String enrollProvinces;
        private String zsjzUrl;
        private int schoolId;
        /**
         * The start and end of each range are independent strings, so nothing guarantees that
         * start precedes end or that both are set.
         */
        private String enrollDateStart;
        private String enrollDateEnd;
        private String examDateStart;
        private String examDateEnd;
        private String schoolName;
        /**
         * Both lists are null until their setters run and are stored by reference. Callers must
         * null-check them, and edits to a passed-in list show through the getters.
         */
        private List<String> picUrlList;
        private List<MajorListBean> majorList;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getPointName() {
            return pointName;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public String getExamTime() {
            return examTime;
        }

        public String getAuditEndTime() {
            return auditEndTime;
        }

        public String getEnrollProvinces() {
            return enrollProvinces;
        }

        public String getZsjzUrl() {
            return zsjzUrl;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public String getEnrollDateStart() {
            return enrollDateStart;
        }

        public String getEnrollDateEnd() {
            return enrollDateEnd;
        }

        public String getExamDateStart() {
            return examDateStart;
        }

        public String getExamDateEnd() {
            return examDateEnd;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public List<String> getPicUrlList() {
            return picUrlList;
        }

        public List<MajorListBean> getMajorList() {
            return majorList;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setExamTime(String examTime) {
            this.examTime = examTime;
        }

        public void setAuditEndTime(String auditEndTime) {
            this.auditEndTime = auditEndTime;
        }

        public void setEnrollProvinces(String enrollProvinces) {
            this.enrollProvinces = enrollProvinces;
        }

        public void setZsjzUrl(String zsjzUrl) {
            this.zsjzUrl = zsjzUrl;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setEnrollDateStart(String enrollDateStart) {
            this.enrollDateStart = enrollDateStart;
        }

        public void setEnrollDateEnd(String enrollDateEnd) {
            this.enrollDateEnd = enrollDateEnd;
        }

        public void setExamDateStart(String examDateStart) {
            this.examDateStart = examDateStart;
        }

        public void setExamDateEnd(String examDateEnd) {
            this.examDateEnd = examDateEnd;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public void setPicUrlList(List<String> picUrlList) {
            this.picUrlList = picUrlList;
        }

        public void setMajorList(List<MajorListBean> majorList) {
            this.majorList = majorList;
        }

        /**
         * A major is Serializable and nested in a Serializable record, and isSelect is not
         * transient. The selection flag is therefore written out with each major when the whole
         * school record is serialized.
         */
        public static class MajorListBean implements Serializable {

            private int majorId;
            private String majorName;
            /**
             * Enroll status is an int defaulting to 0, and no meaning is assigned to its values
             * here.
             */
            private int enrollStatus;
            // 判断选中项的状态使用
            private boolean isSelect;

            public int getMajorId() {
                return majorId;
            }

            public String getMajorName() {
                return majorName;
            }

            public int getEnrollStatus() {
                return enrollStatus;
            }

            public void setMajorId(int majorId) {
                this.majorId = majorId;
            }

            public void setMajorName(String majorName) {
                this.majorName = majorName;
            }

            public void setEnrollStatus(int enrollStatus) {
                this.enrollStatus = enrollStatus;
            }

            /**
             * The accessor pair is named setSelect/isSelect, not after the field, so bean
             * introspection sees the property as select.
             */
            public void setSelect(boolean select) {
                isSelect = select;
            }

            public boolean isSelect() {
                return isSelect;
            }
        }
    }
}
