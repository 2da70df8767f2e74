/*
 * Holds a result code, a message and a list of BaseMajorListBean records, each of them a flat set
 * of strings plus one int id. Every member is read and written through plain getters and setters,
 * with no checks and no derived values. The list setter stores the caller's reference itself, so
 * the caller and this object share one list instance.
 */
package com.melretia.artsign.entry;

import java.io.Serializable;
import java.util.List;

public class DKEntry {

    /**
     * This is a primitive int, so it reads 0 until set, and an unset code cannot be told apart
     * from a zero code.
     */
    private int code;
    private String msg;
    /**
     * This is null until set. Edits made through the caller's reference after setBase_major_list
     * also show here, because no copy is taken.
     */
    private List<BaseMajorListBean> base_major_list;

    public List<BaseMajorListBean> getBase_major_list() {
        return base_major_list;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setBase_major_list(List<BaseMajorListBean> base_major_list) {
        this.base_major_list = base_major_list;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Only this nested type implements Serializable; the outer class does not. A serialized record
     * therefore carries none of the wrapper's code or message.
     */
    public static class BaseMajorListBean implements Serializable {
        private String base_major_name;
        private String bmxz_url;
        /**
         * The start and end of the enrollment and exam windows are kept as raw strings. Nothing
         * parses them or checks their order, so an end that falls before its start is stored as
         * given.
         */
        private String enroll_date_end;
        private String enroll_date_start;
        private String exam_date_end;
        private String exam_date_start;
        /**
         * major_id is a primitive int and defaults to 0 when never set, while the String fields
         * here default to null.
         */
        private int major_id;
        private String major_pic_url;
        private String province;
        private String site_name;
        private String status;

        public String getBase_major_name() {
            return base_major_name;
        }

        public String getBmxz_url() {
            return bmxz_url;
        }

        public String getEnroll_date_end() {
            return enroll_date_end;
        }

        public String getEnroll_date_start() {
            return enroll_date_start;
        }

        public String getExam_date_end() {
            return exam_date_end;
        }

        public String getExam_date_start() {
            return exam_date_start;
        }

        public int getMajor_id() {
            return major_id;
        }

        public String getMajor_pic_url() {
            return major_pic_url;
        }

        public String getProvince() {
            return province;
        }

        public String getSite_name() {
            return site_name;
        }

        public String getStatus() {
            return status;
        }

        public void setBase_major_name(String base_major_name) {
            this.base_major_name = base_major_name;
        }

        public void setBmxz_url(String bmxz_url) {
            this.bmxz_url = bmxz_url;
        }

        public void setEnroll_date_end(String enroll_date_end) {
            this.enroll_date_end = enroll_date_end;
        }

        public void setEnroll_date_start(String enroll_date_start) {
            this.enroll_date_start = enroll_date_start;
        }

        public void setExam_date_end(String exam_date_end) {
            this.exam_date_end = exam_date_end;
        }

        public void setExam_date_start(String exam_date_start) {
            this.exam_date_start = exam_date_start;
        }

        public void setMajor_id(int major_id) {
            this.major_id = major_id;
        }

        public void setMajor_pic_url(String major_pic_url) {
            this.major_pic_url = major_pic_url;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setSite_name(String site_name) {
            this.site_name = site_name;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
