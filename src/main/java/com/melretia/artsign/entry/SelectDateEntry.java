/*
 * Holds a response listing exam dates: a status code, a message and date records. Each record has
 * a day, weekday text, a reservable count, a batch and an exam id. Both classes implement
 * Serializable.
 */
package com.melretia.artsign.entry;

import java.io.Serializable;
import java.util.List;

public class SelectDateEntry implements Serializable {

    private int code;
    private String msg;
    private List<ExamDatesBean> examDates;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ExamDatesBean> getExamDates() {
        return examDates;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setExamDates(List<ExamDatesBean> examDates) {
        this.examDates = examDates;
    }

    public static class ExamDatesBean implements Serializable {
        /**
         * Day and week are separate strings, and nothing here derives one from the other.
         */
        private String examDay;
        private String week;
        /**
         * The count is a primitive int, so an unset value reads as 0 and cannot be told apart from
         * a real count of zero.
         */
        private int reservableNum;
        private String examBatch;
        /**
         * examId is a boxed Integer and may be null. Assigning getExamId() to an int unboxes it
         * and throws NullPointerException when it is null.
         */
        private Integer examId;

        public String getExamDay() {
            return examDay;
        }

        public String getWeek() {
            return week;
        }

        public int getReservableNum() {
            return reservableNum;
        }

        public String getExamBatch() {
            return examBatch;
        }

        public void setExamDay(String examDay) {
            this.examDay = examDay;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public void setReservableNum(int reservableNum) {
            this.reservableNum = reservableNum;
        }

        public void setExamBatch(String examBatch) {
            this.examBatch = examBatch;
        }

        public void setExamId(Integer examId) {
            this.examId = examId;
        }

        public Integer getExamId() {
            return examId;
        }
    }
}
