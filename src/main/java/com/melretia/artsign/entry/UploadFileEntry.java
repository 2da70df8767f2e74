/*
 * Holds an upload response: an integer status code, a message and the URL of the stored file as a
 * String.
 */
package com.melretia.artsign.entry;

public class UploadFileEntry {

    private int code;
    private String msg;
    /**
     * Null until setFileUrl is called, so check it before use.
     */
    private String fileUrl;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
