// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push.CloudPushService): only the
// members this app calls. There is no Aliyun push channel here, so register, bind and unbind
// succeed locally: the service remembers the bound account and the intent service class that
// should handle pushes, and answers the callback with onSuccess at once. Pushes are delivered by
// starting that intent service with an Intent (see AliyunMessageIntentService).
package com.alibaba.sdk.android.push;

import android.content.Context;

public class CloudPushService {

    private Class<? extends AliyunMessageIntentService> pushIntentService;
    private String boundAccount;

    public void setPushIntentService(Class<? extends AliyunMessageIntentService> service) {
        pushIntentService = service;
    }

    public Class<? extends AliyunMessageIntentService> getPushIntentService() {
        return pushIntentService;
    }

    public void register(Context context, CommonCallback callback) {
        if (callback != null) {
            callback.onSuccess("registered");
        }
    }

    public void bindAccount(String account, CommonCallback callback) {
        if (account == null || account.isEmpty()) {
            if (callback != null) {
                callback.onFailed("InvalidAccount", "account is empty");
            }
            return;
        }
        boundAccount = account;
        if (callback != null) {
            callback.onSuccess(account);
        }
    }

    public void unbindAccount(CommonCallback callback) {
        boundAccount = null;
        if (callback != null) {
            callback.onSuccess("unbound");
        }
    }

    /** The account last bound, or null when none is bound. */
    public String getBoundAccount() {
        return boundAccount;
    }
}
