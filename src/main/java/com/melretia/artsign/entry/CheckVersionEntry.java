/*
 * Serializable holder for a version check reply: a code, a message and a nested VersionBeanBean.
 * The nested bean holds the version string, a download URL, an integer updateFlag and an update
 * description. All members are plain field reads and writes.
 */
package com.melretia.artsign.entry;

import java.io.Serializable;

public class CheckVersionEntry implements Serializable {

    private int code;
    private String msg;
    /**
     * Null until set, so callers must check it before reading any version field.
     */
    private VersionBeanBean versionBean;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public VersionBeanBean getVersionBean() {
        return versionBean;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setVersionBean(VersionBeanBean versionBean) {
        this.versionBean = versionBean;
    }

    /**
     * Also Serializable, because it is a field of the outer Serializable object; otherwise
     * serializing the whole reply would fail.
     */
    public static class VersionBeanBean implements Serializable {

        private String version;
        private String downloadUrl;
        private int updateFlag;
        private String updateDesc;

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getUpdateDesc() {
            return updateDesc;
        }

        public int getUpdateFlag() {
            return updateFlag;
        }

        public String getVersion() {
            return version;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setUpdateDesc(String updateDesc) {
            this.updateDesc = updateDesc;
        }

        public void setUpdateFlag(int updateFlag) {
            this.updateFlag = updateFlag;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
