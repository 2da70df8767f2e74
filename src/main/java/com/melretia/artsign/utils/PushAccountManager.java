/*
 * Wraps the Alibaba Cloud push service so the app can bind the device to an account or unbind it.
 * getInstance creates the singleton and fetches the push service once. Binding and unbinding do
 * nothing if that service is null. Both report through one shared callback that only logs the
 * outcome.
 */
package com.melretia.artsign.utils;

import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

public class PushAccountManager {
    private static PushAccountManager instance;
    private static CloudPushService pushService;

    private PushAccountManager() {
    }

    public static PushAccountManager getInstance() {
        if (instance == null) {
            instance = new PushAccountManager();
            pushService = PushServiceFactory.getCloudPushService();
        }
        return instance;
    }

    public void bindAccount(String account) {
        if (pushService != null) {
            pushService.bindAccount(account, bindCallback);
        }
    }

    public void unbindAccount() {
        if (pushService != null) {
            pushService.unbindAccount(bindCallback);
        }
    }

    private CommonCallback bindCallback = new CommonCallback() {
        @Override
        public void onSuccess(String response) {
            Log.e("tag", "绑定或解绑成功");
        }

        @Override
        public void onFailed(String errorCode, String errorMessage) {
            Log.e("tag", "绑定或解绑失败");
        }
    };
}
