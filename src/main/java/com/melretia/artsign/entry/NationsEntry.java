/*
 * Holds a response made of an integer status code, a message and a list of nations, each a pair of
 * code and name strings, with accessors only.
 */
package com.melretia.artsign.entry;

import java.util.List;

public class NationsEntry {

    private int code;
    private String msg;
    /**
     * Null until setNations is called. The setter stores the caller's list reference, so later
     * changes to that list show through getNations.
     */
    private List<NationsBean> nations;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<NationsBean> getNations() {
        return nations;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNations(List<NationsBean> nations) {
        this.nations = nations;
    }

    public static class NationsBean {

        /**
         * The nation code is a String, so compare it with equals rather than ==.
         */
        private String nationCode;
        private String nationName;

        public String getNationCode() {
            return nationCode;
        }

        public String getNationName() {
            return nationName;
        }

        public void setNationCode(String nationCode) {
            this.nationCode = nationCode;
        }

        public void setNationName(String nationName) {
            this.nationName = nationName;
        }
    }
}
