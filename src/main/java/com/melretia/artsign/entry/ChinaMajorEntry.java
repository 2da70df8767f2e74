/*
 * Holder for a reply with a code, a message and a list of MajorWillListBean entries, each pairing
 * an int id with a name.
 */
package com.melretia.artsign.entry;

import java.io.Serializable;
import java.util.List;

public class ChinaMajorEntry {

    private int code;
    private String msg;
    private List<MajorWillListBean> majorWillList;

    public int getCode() {
        return code;
    }

    public List<MajorWillListBean> getMajorWillList() {
        return majorWillList;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMajorWillList(List<MajorWillListBean> majorWillList) {
        this.majorWillList = majorWillList;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Only this nested class is Serializable. A single entry can therefore be serialized on its
     * own, but the outer reply cannot, because it does not implement Serializable.
     */
    public static class MajorWillListBean implements Serializable{

        private int majorWillId;
        private String majorWillName;

        public int getMajorWillId() {
            return majorWillId;
        }

        public String getMajorWillName() {
            return majorWillName;
        }

        public void setMajorWillId(int majorWillId) {
            this.majorWillId = majorWillId;
        }

        public void setMajorWillName(String majorWillName) {
            this.majorWillName = majorWillName;
        }
    }
}
