/*
 * Holder for a reply carrying a code, a message and a VideoUploadBean with four strings:
 * uploadAddress, videoId, requestId and uploadAuth. The strings are stored and returned as
 * received; nothing here decodes, checks or combines them. Neither class implements Serializable.
 */
package com.melretia.artsign.entry;

public class ChinaUploadEntry {

    private int code;
    private String msg;
    /**
     * Null until set, so callers must check it before reading the four strings.
     */
    private VideoUploadBean videoUpload;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public VideoUploadBean getVideoUpload() {
        return videoUpload;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setVideoUpload(VideoUploadBean videoUpload) {
        this.videoUpload = videoUpload;
    }

    /**
     * Static nested class, so it can be created without an instance of the outer class, for
     * example by reflection through its implicit no-argument constructor.
     */
    public static class VideoUploadBean {

        private String uploadAddress;
        private String videoId;
        private String requestId;
        private String uploadAuth;

        public String getRequestId() {
            return requestId;
        }

        public String getUploadAddress() {
            return uploadAddress;
        }

        public String getUploadAuth() {
            return uploadAuth;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public void setUploadAddress(String uploadAddress) {
            this.uploadAddress = uploadAddress;
        }

        public void setUploadAuth(String uploadAuth) {
            this.uploadAuth = uploadAuth;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }
    }
}
