// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push.CommonCallback): only the members
// this app calls. The outcome of a register, bind or unbind call on CloudPushService.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
