/*
 * Holds a response listing exam time slots: a status code, a message and slot records. Each record
 * has an exam id, a required sex value, time text, a maximum and a reservable count, plus a
 * selection flag. Both classes implement Serializable, so the flag is serialized along with its
 * slot.
 */
package com.melretia.artsign.entry;

import java.io.Serializable;
import java.util.List;

public class SelectTimeEntry implements Serializable {

    private int code;
    private String msg;
    private List<ExamTimesBean> examTimes;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ExamTimesBean> getExamTimes() {
        return examTimes;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setExamTimes(List<ExamTimesBean> examTimes) {
        this.examTimes = examTimes;
    }

    public static class ExamTimesBean implements Serializable {

        /**
         * Here examId is a primitive int, unlike the boxed Integer in
         * SelectDateEntry.ExamDatesBean, so an absent value reads as 0 instead of null.
         */
        private int examId;
        private int reqSex;
        private String examTime;
        /**
         * maxNum and reservableNum are set independently, and nothing enforces that reservableNum
         * stays at or below maxNum.
         */
        private int maxNum;
        private int reservableNum;
        /**
         * Starts false and changes only through setSelect. Because the accessor pair is
         * isSelect/setSelect, the bean property name is select.
         */
        private boolean isSelect;

        public int getExamId() {
            return examId;
        }

        public int getReqSex() {
            return reqSex;
        }

        public String getExamTime() {
            return examTime;
        }

        public int getMaxNum() {
            return maxNum;
        }

        public int getReservableNum() {
            return reservableNum;
        }

        public void setExamId(int examId) {
            this.examId = examId;
        }

        public void setReqSex(int reqSex) {
            this.reqSex = reqSex;
        }

        public void setExamTime(String examTime) {
            this.examTime = examTime;
        }

        public void setMaxNum(int maxNum) {
            this.maxNum = maxNum;
        }

        public void setReservableNum(int reservableNum) {
            this.reservableNum = reservableNum;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public boolean isSelect() {
            return isSelect;
        }
    }
}
