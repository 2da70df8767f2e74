/*
 * Holds a response listing exam areas: a status code, a message and area records. Each record has
 * an id, a name, a description, an open state and two domain strings. Neither class implements
 * Serializable, and there is no logic beyond accessors.
 */
package com.melretia.artsign.entry;

import java.util.List;

public class SelectProvinceEntry {

    private int code;
    private String msg;
    private List<ExamareasBean> examareas;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ExamareasBean> getExamareas() {
        return examareas;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setExamareas(List<ExamareasBean> examareas) {
        this.examareas = examareas;
    }

    public static class ExamareasBean {

        /**
         * Every area field, including the id and the open state, is a String. Checks against them
         * must use equals, because == tests identity and can fail for equal text.
         */
        private String areaId;
        private String areaName;
        private String describe;
        private String openState;
        /**
         * The two domain values are stored as given, and nothing here checks them or builds
         * addresses from them.
         */
        private String apiDomain;
        private String fsDomain;

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getDescribe() {
            return describe;
        }

        public String getOpenState() {
            return openState;
        }

        public String getApiDomain() {
            return apiDomain;
        }

        public String getFsDomain() {
            return fsDomain;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setOpenState(String openState) {
            this.openState = openState;
        }

        public void setApiDomain(String apiDomain) {
            this.apiDomain = apiDomain;
        }

        public void setFsDomain(String fsDomain) {
            this.fsDomain = fsDomain;
        }
    }
}
