/*
 * Holds a result code and a message with a list of ExamChinaMajorEntry records, one per exam item.
 * Each record carries ids, topic and description text, a score, shooting limits, time and date
 * windows, attempt counters and a status. Only the nested record is Serializable. Every member is
 * a stored field behind a getter and setter, and nothing is derived, so the counters and windows
 * are only as consistent as whatever set them.
 */
package com.melretia.artsign.entry;

import java.io.Serializable;
import java.util.List;

public class ExamChinaDetailEntry {

    private int code;
    private String msg;
    /**
     * This is null until set, and the setter stores the caller's list itself, not a copy.
     */
    private List<ExamChinaMajorEntry> majorItems;

    public int getCode() {
        return code;
    }

    public List<ExamChinaMajorEntry> getMajorItems() {
        return majorItems;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMajorItems(List<ExamChinaMajorEntry> majorItems) {
        this.majorItems = majorItems;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Unlike the outer class, this implements Serializable, so a single record can be serialized
     * without the wrapper's code and message.
     */
    public static class ExamChinaMajorEntry implements Serializable {

        /**
         * topicId and majorItmeId are primitive ints and read 0 until set.
         */
        private int topicId;
        private int majorItmeId;
        private String majorItemName;
        private String examTopic;
        private String examTime;
        private String itemDesc;
        /**
         * score and shootTime are Integer and may be null, so callers that unbox them must check
         * first. shootRequire is the free text that goes with them.
         */
        private Integer score;
        private Integer shootTime;
        private String shootRequire;
        /**
         * The time-of-day bounds and date bounds are separate strings, alongside a single examTime
         * string. None of them is parsed, and nothing checks that a start comes before its end.
         */
        private String examTimeStart;
        private String examTimeEnd;
        private String examDateStart;
        private String examDateEnd;
        /**
         * remainTimes and maxExamTimes are independent ints. Nothing keeps remainTimes between 0
         * and maxExamTimes, so 4 remaining out of 3 is stored as given.
         */
        private int remainTimes;
        private int maxExamTimes;
        /**
         * examStatus is an Integer and may be null, unlike the int counters above it.
         */
        private Integer examStatus;
        /**
         * namePrefix is a separate string from majorItemName, and nothing here joins the two.
         */
        private String namePrefix;
        public String getNamePrefix() {
            return namePrefix;
        }

        public void setNamePrefix(String namePrefix) {
            this.namePrefix = namePrefix;
        }

        public int getTopicId() {
            return topicId;
        }

        public int getMajorItmeId() {
            return majorItmeId;
        }

        public String getMajorItemName() {
            return majorItemName;
        }

        public String getExamTopic() {
            return examTopic;
        }

        public String getExamTime() {
            return examTime;
        }

        public String getItemDesc() {
            return itemDesc;
        }

        public Integer getScore() {
            return score;
        }

        public Integer getShootTime() {
            return shootTime;
        }

        public String getShootRequire() {
            return shootRequire;
        }

        public String getExamTimeStart() {
            return examTimeStart;
        }

        public String getExamTimeEnd() {
            return examTimeEnd;
        }

        public String getExamDateStart() {
            return examDateStart;
        }

        public String getExamDateEnd() {
            return examDateEnd;
        }

        public int getRemainTimes() {
            return remainTimes;
        }

        public int getMaxExamTimes() {
            return maxExamTimes;
        }

        public Integer getExamStatus() {
            return examStatus;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }

        public void setMajorItmeId(int majorItmeId) {
            this.majorItmeId = majorItmeId;
        }

        public void setMajorItemName(String majorItemName) {
            this.majorItemName = majorItemName;
        }

        public void setExamTopic(String examTopic) {
            this.examTopic = examTopic;
        }

        public void setExamTime(String examTime) {
            this.examTime = examTime;
        }

        public void setItemDesc(String itemDesc) {
            this.itemDesc = itemDesc;
        }

        public void setScore(Integer score) {
            this.score = score;
        }

        public void setShootTime(Integer shootTime) {
            this.shootTime = shootTime;
        }

        public void setShootRequire(String shootRequire) {
            this.shootRequire = shootRequire;
        }

        public void setExamTimeStart(String examTimeStart) {
            this.examTimeStart = examTimeStart;
        }

        public void setExamTimeEnd(String examTimeEnd) {
            this.examTimeEnd = examTimeEnd;
        }

        public void setExamDateStart(String examDateStart) {
            this.examDateStart = examDateStart;
        }

        public void setExamDateEnd(String examDateEnd) {
            this.examDateEnd = examDateEnd;
        }

        public void setRemainTimes(int remainTimes) {
            this.remainTimes = remainTimes;
        }

        public void setMaxExamTimes(int maxExamTimes) {
            this.maxExamTimes = maxExamTimes;
        }

        public void setExamStatus(Integer examStatus) {
            this.examStatus = examStatus;
        }
    }
}
