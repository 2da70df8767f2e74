/*
 * Holds one province's cities as parsed from the reply; each CitysBean keeps a city's code and its
 * display name together.
 */
package com.melretia.artsign.entry;

import java.util.List;

/**
 * Reply of reguser/citys: the cities of one province.
 */
public class CityListEntry {

    private int code;
    private String msg;
    private List<CitysBean> citys;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null when the reply has no citys key, so check it before iterating.
     */
    public List<CitysBean> getCitys() {
        return citys;
    }

    /**
     * One city, with its code and name read through getters only.
     */
    public static class CitysBean {

        private String cityCode;
        private String cityName;

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }
    }
}
