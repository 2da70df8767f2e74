/*
 * Holds the provinces as parsed from the reply; each ProvincesBean pairs a province code with its
 * display name, read through getters only.
 */
package com.melretia.artsign.entry;

import java.util.List;

/**
 * Reply of reguser/provinces.
 */
public class ExamProvinceListEntry {

    private int code;
    private String msg;
    private List<ProvincesBean> provinces;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null when the reply has no provinces key, so check it before iterating.
     */
    public List<ProvincesBean> getProvinces() {
        return provinces;
    }

    /**
     * One province: its code and its name.
     */
    public static class ProvincesBean {

        private String provinceCode;
        private String provinceName;

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }
    }
}
