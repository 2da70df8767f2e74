/*
 * Nests data three levels deep. The outer entry holds a code, a message and one MajorInfoBean,
 * which holds scalar settings plus three lists of LimitsBean, MajorItemListBean and
 * MajorWillListBean records. Every class here implements Serializable, so the full tree can be
 * serialized as one object graph as long as the lists placed in it are serializable. All members
 * are plain field reads and writes; nothing validates, copies or derives a value, so each field
 * stays null or 0 until its setter is called.
 */
package com.melretia.artsign.entry;

import java.io.Serializable;
import java.util.List;

//专业详情
public class MajorInfoEntry implements Serializable {

    private int code;
    /**
     * Single nested bean, null until setMajorInfo runs. A chained call such as
     * getMajorInfo().getMajorName() throws NullPointerException if it was never set.
     */
    private MajorInfoBean majorInfo;
    private String msg;

    public int getCode() {
        return code;
    }

    public MajorInfoBean getMajorInfo() {
        return majorInfo;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMajorInfo(MajorInfoBean majorInfo) {
        this.majorInfo = majorInfo;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested, so it can be built, passed around and serialized on its own without an outer
     * MajorInfoEntry.
     */
    public static class MajorInfoBean implements Serializable {

        private int chooseType;
        /**
         * Held as a whole-number int. No unit, scale or formatting is applied in this class.
         */
        private int enrollMoney;
        private String enrollNotice;
        private int enrollType;
        private int examWay;
        /**
         * Each of the three lists (limits, majorItemList, majorWillList) is null until set and is
         * stored and returned by reference, so edits through a getter change this bean.
         */
        private List<LimitsBean> limits;
        private String majorDesc;
        private int majorId;
        private List<MajorItemListBean> majorItemList;
        private String majorName;
        private List<MajorWillListBean> majorWillList;
        private int reqSex;

        public int getChooseType() {
            return chooseType;
        }

        public int getEnrollMoney() {
            return enrollMoney;
        }

        public String getEnrollNotice() {
            return enrollNotice;
        }

        public int getEnrollType() {
            return enrollType;
        }

        public int getExamWay() {
            return examWay;
        }

        public List<LimitsBean> getLimits() {
            return limits;
        }

        public String getMajorDesc() {
            return majorDesc;
        }

        public int getMajorId() {
            return majorId;
        }

        public List<MajorItemListBean> getMajorItemList() {
            return majorItemList;
        }

        public String getMajorName() {
            return majorName;
        }

        public List<MajorWillListBean> getMajorWillList() {
            return majorWillList;
        }

        public int getReqSex() {
            return reqSex;
        }

        public void setChooseType(int chooseType) {
            this.chooseType = chooseType;
        }

        public void setEnrollMoney(int enrollMoney) {
            this.enrollMoney = enrollMoney;
        }

        public void setEnrollNotice(String enrollNotice) {
            this.enrollNotice = enrollNotice;
        }

        public void setEnrollType(int enrollType) {
            this.enrollType = enrollType;
        }

        public void setExamWay(int examWay) {
            this.examWay = examWay;
        }

        public void setLimits(List<LimitsBean> limits) {
            this.limits = limits;
        }

        public void setMajorDesc(String majorDesc) {
            this.majorDesc = majorDesc;
        }

        public void setMajorId(int majorId) {
            this.majorId = majorId;
        }

        public void setMajorItemList(List<MajorItemListBean> majorItemList) {
            this.majorItemList = majorItemList;
        }

        public void setMajorName(String majorName) {
            this.majorName = majorName;
        }

        public void setMajorWillList(List<MajorWillListBean> majorWillList) {
            this.majorWillList = majorWillList;
        }

        public void setReqSex(int reqSex) {
            this.reqSex = reqSex;
        }

        /**
         * Pairs a name with a list of strings and an int satisfy value. limitReq is kept by
         * reference like the other lists, and satisfy reads 0 when unset.
         */
        public static class LimitsBean implements Serializable {

            private String limitName;
            private List<String> limitReq;
            private int satisfy;

            public String getLimitName() {
                return limitName;
            }

            public List<String> getLimitReq() {
                return limitReq;
            }

            public int getSatisfy() {
                return satisfy;
            }

            public void setLimitName(String limitName) {
                this.limitName = limitName;
            }

            public void setLimitReq(List<String> limitReq) {
                this.limitReq = limitReq;
            }

            public void setSatisfy(int satisfy) {
                this.satisfy = satisfy;
            }
        }

        /**
         * Dates and the time are kept as Strings, so no parsing or format check happens here.
         * Comparing them with compareTo orders them character by character, not by calendar date.
         */
        public static class MajorItemListBean implements Serializable {

            private String examDateEnd;
            private String examDateStart;
            private String examTime;
            private String itemDesc;
            private String majorItemName;

            public String getExamDateEnd() {
                return examDateEnd;
            }

            public String getExamDateStart() {
                return examDateStart;
            }

            public String getExamTime() {
                return examTime;
            }

            public String getItemDesc() {
                return itemDesc;
            }

            public String getMajorItemName() {
                return majorItemName;
            }

            public void setExamDateEnd(String examDateEnd) {
                this.examDateEnd = examDateEnd;
            }

            public void setExamDateStart(String examDateStart) {
                this.examDateStart = examDateStart;
            }

            public void setExamTime(String examTime) {
                this.examTime = examTime;
            }

            public void setItemDesc(String itemDesc) {
                this.itemDesc = itemDesc;
            }

            public void setMajorItemName(String majorItemName) {
                this.majorItemName = majorItemName;
            }
        }

        public static class MajorWillListBean implements Serializable {

            /**
             * Defaults to false. The accessors isSelect()/setSelect describe a bean property named
             * "select", while field-based mapping sees "isSelect", so renaming one side splits the
             * two views.
             */
            private boolean isSelect;
            private int majorWillId;
            private String majorWillName;
            private int num;

            /**
             * Primitive int id, so an unset id reads as 0.
             */
            public int getMajorWillId() {
                return majorWillId;
            }

            public String getMajorWillName() {
                return majorWillName;
            }

            public int getNum() {
                return num;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setMajorWillId(int majorWillId) {
                this.majorWillId = majorWillId;
            }

            public void setMajorWillName(String majorWillName) {
                this.majorWillName = majorWillName;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }
        }
    }
}
