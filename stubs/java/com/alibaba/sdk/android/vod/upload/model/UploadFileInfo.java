// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload.model.UploadFileInfo):
// one file queued on a VODUploadClientImpl, with the upload auth and address the app attaches to
// it in onUploadStarted.
package com.alibaba.sdk.android.vod.upload.model;

public class UploadFileInfo {

    private final String filePath;
    private String uploadAuth;
    private String uploadAddress;

    public UploadFileInfo(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }

    public void setUploadAuth(String uploadAuth) {
        this.uploadAuth = uploadAuth;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    public void setUploadAddress(String uploadAddress) {
        this.uploadAddress = uploadAddress;
    }
}
