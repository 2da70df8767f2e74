/*
 * Holds a result code and a message with a list of ExamChinaListEntry records, each describing one
 * exam major at a school. A record carries place and school names, ids, time strings, notice and
 * health-check texts, a status and a few int mode values. Only the nested record is Serializable.
 * All members are plain stored fields, and the list is reached through getExamMajorList and
 * setExamMajorList even though the field is named examMajors.
 */
package com.melretia.artsign.entry;

import java.io.Serializable;
import java.util.List;

public class ExamChinaEntry {

    private int code;
    private String msg;
    /**
     * The accessors call this property examMajorList while the field is named examMajors. Anything
     * that works from the field name and anything that works from the getter name therefore see
     * different property names.
     */
    private List<ExamChinaListEntry> examMajors;

    public int getCode() {
        return code;
    }

    public List<ExamChinaListEntry> getExamMajorList() {
        return examMajors;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setExamMajorList(List<ExamChinaListEntry> examMajors) {
        this.examMajors = examMajors;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Unlike the outer class, this implements Serializable, so one record can be serialized
     * without the wrapper.
     */
    public static class ExamChinaListEntry implements Serializable {

        private String cityName;
        private String enrollNotice;
        /**
         * examChooseWay, examSystemType and needUploadStatus are primitive ints that read 0 until
         * set. Their value meanings are not defined here.
         */
        private int examChooseWay;
        private int examSystemType;
        /**
         * examTime and its start and end strings are unparsed. Nothing checks their format or that
         * the start comes before the end.
         */
        private String examTime;
        private String examTimeEnd;
        private String examTimeStart;
        private String healthCheckExplain;
        private String healthCheckTitle;
        /**
         * majorId and schoolId are Long and status is Integer, so these three can be null while
         * the int fields cannot.
         */
        private Long majorId;
        private String majorName;
        /**
         * This msg belongs to the single record and is independent of the outer msg; either one
         * can be set while the other stays null.
         */
        private String msg;
        private int needUploadStatus;
        /**
         * otherExamSystemMessage, enrollNotice, studentNotice and the health-check title and
         * explanation are free text, stored exactly as given.
         */
        private String otherExamSystemMessage;
        private String picUrl;
        private Long schoolId;
        private String schoolName;
        private Integer status;
        private String studentNotice;

        public String getCityName() {
            return cityName;
        }

        public String getEnrollNotice() {
            return enrollNotice;
        }

        public int getExamChooseWay() {
            return examChooseWay;
        }

        public int getExamSystemType() {
            return examSystemType;
        }

        public String getExamTime() {
            return examTime;
        }

        public String getExamTimeEnd() {
            return examTimeEnd;
        }

        public String getExamTimeStart() {
            return examTimeStart;
        }

        public String getHealthCheckExplain() {
            return healthCheckExplain;
        }

        public String getHealthCheckTitle() {
            return healthCheckTitle;
        }

        public Long getMajorId() {
            return majorId;
        }

        public String getMajorName() {
            return majorName;
        }

        public String getMsg() {
            return msg;
        }

        public int getNeedUploadStatus() {
            return needUploadStatus;
        }

        public String getOtherExamSystemMessage() {
            return otherExamSystemMessage;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public Long getSchoolId() {
            return schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public Integer getStatus() {
            return status;
        }

        public String getStudentNotice() {
            return studentNotice;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setEnrollNotice(String enrollNotice) {
            this.enrollNotice = enrollNotice;
        }

        public void setExamChooseWay(int examChooseWay) {
            this.examChooseWay = examChooseWay;
        }

        public void setExamSystemType(int examSystemType) {
            this.examSystemType = examSystemType;
        }

        public void setExamTime(String examTime) {
            this.examTime = examTime;
        }

        public void setExamTimeEnd(String examTimeEnd) {
            this.examTimeEnd = examTimeEnd;
        }

        public void setExamTimeStart(String examTimeStart) {
            this.examTimeStart = examTimeStart;
        }

        public void setHealthCheckExplain(String healthCheckExplain) {
            this.healthCheckExplain = healthCheckExplain;
        }

        public void setHealthCheckTitle(String healthCheckTitle) {
            this.healthCheckTitle = healthCheckTitle;
        }

        public void setMajorId(Long majorId) {
            this.majorId = majorId;
        }

        public void setMajorName(String majorName) {
            this.majorName = majorName;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setNeedUploadStatus(int needUploadStatus) {
            this.needUploadStatus = needUploadStatus;
        }

        public void setOtherExamSystemMessage(String otherExamSystemMessage) {
            this.otherExamSystemMessage = otherExamSystemMessage;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setSchoolId(Long schoolId) {
            this.schoolId = schoolId;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setStudentNotice(String studentNotice) {
            this.studentNotice = studentNotice;
        }
    }
}
